package com.vallelia.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;

import com.express.relief.weather.clear.R;
import com.melnovio.weather.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dl.notification.NotificationSettings;
import dl.prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void toggleSwitchWritesWhatToggleControllerReads() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchCompat toggle = activity.findViewById(R.id.switch_toggle);
        assertTrue(toggle.isChecked());

        toggle.performClick();

        assertFalse(PrefsStore.getBoolean("switchToggle", true));
    }

    @Test
    public void organizerSwitchShowsAndWritesTheOrganizerSetting() {
        NotificationSettings.INSTANCE.setOrgSwitch(true);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchCompat org = activity.findViewById(R.id.switch_notify_org);
        assertTrue(org.isChecked());

        org.performClick();

        assertFalse(NotificationSettings.INSTANCE.isOrgSwitchOpen());
    }

    @Test
    public void privacyAndTermsOpenTheirPagesInWebActivity() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        activity.findViewById(R.id.tv_privacy_policy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.tv_term_of_service).performClick();
        Intent terms = shadowOf(activity).getNextStartedActivity();

        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("http://weather-app.example/privacy", privacy.getStringExtra("webUrl"));
        assertEquals("http://weather-app.example/service", terms.getStringExtra("webUrl"));
    }
}
