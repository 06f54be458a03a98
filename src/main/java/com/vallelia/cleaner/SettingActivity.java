/*
 * Runs the settings screen and writes each switch's change straight through. The
 * resident-notification switch stores its state in PrefsStore and then starts or stops the service
 * at once, and the organizer switch writes to NotificationSettings. The two text rows open
 * WebActivity with a page address.
 */
package com.vallelia.cleaner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.cc.service.CoreService;
import com.express.relief.weather.clear.R;
import com.melnovio.weather.WebActivity;

import dl.notification.NotificationSettings;
import dl.notify.ToggleController;
import dl.prefs.PrefsStore;

/**
 * Settings: the resident notification ("switchToggle", read by ToggleController), the
 * notification organizer, and links to the privacy policy and the terms.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        SwitchCompat switchToggle = findViewById(R.id.switch_toggle);
        // The stored flag defaults to true, so a fresh install shows the switch on. It is set
        // before the listener is attached, so this first state neither writes prefs nor starts the
        // service.
        switchToggle.setChecked(PrefsStore.getBoolean("switchToggle", true));
        switchToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is saved before the service is started or stopped, so anything that
                // reads it afterwards already sees the new value.
                PrefsStore.putBoolean("switchToggle", isChecked);
                if (isChecked) {
                    ToggleController.getInstance().startToggleService(SettingActivity.this);
                } else {
                    // Turning off stops CoreService directly instead of going through
                    // ToggleController.
                    stopService(new Intent(SettingActivity.this, CoreService.class));
                }
            }
        });

        SwitchCompat switchNotifyOrg = findViewById(R.id.switch_notify_org);
        // As with the other switch, the current state is shown before the listener exists, so
        // showing it causes no write.
        switchNotifyOrg.setChecked(NotificationSettings.INSTANCE.isOrgSwitchOpen());
        switchNotifyOrg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                NotificationSettings.INSTANCE.setOrgSwitch(isChecked);
            }
        });

        findViewById(R.id.tv_privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWeb("http://weather-app.example/privacy");
            }
        });
        findViewById(R.id.tv_term_of_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWeb("http://weather-app.example/service");
            }
        });
    }

    private void openWeb(String url) {
        // WebActivity receives the address in the "webUrl" extra.
        startActivity(new Intent(this, WebActivity.class).putExtra("webUrl", url));
    }
}
