/*
 * Shows the anti-virus result layout and nothing more. The toolbar's navigation button is the only
 * action, and it finishes the activity, returning to whatever opened it.
 */
package com.mf.mainfunctions.modules.antivirus;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.express.relief.weather.clear.R;

/**
 * The anti-virus screen that the "app_safe" notification action opens: the phone was found safe.
 */
public class AntiVirusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anti_virus);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
