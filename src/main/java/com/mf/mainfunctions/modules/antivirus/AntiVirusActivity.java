package com.mf.mainfunctions.modules.antivirus;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The anti-virus screen that the "app_safe" notification action opens.
 */
public class AntiVirusActivity extends AppCompatActivity {
}
