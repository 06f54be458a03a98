/*
 * Robolectric tests of SettingActivity's controls. The toggle switch stops CoreService, keeps it
 * from starting again through ToggleController, and starts it again when switched back on. The
 * organizer switch reflects NotificationSettings and writes back to it, and the privacy and terms
 * entries open WebActivity with their page address in the "webUrl" extra.
 */
package com.vallelia.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;

import com.cc.service.CoreService;
import com.express.relief.weather.clear.R;
import com.melnovio.weather.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dl.notification.NotificationSettings;
import dl.notify.ToggleController;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void toggleSwitchStopsAndStartsTheResidentNotification() {
        Application app = RuntimeEnvironment.getApplication();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchCompat toggle = activity.findViewById(R.id.switch_toggle);
        // The toggle starts out checked.
        assertTrue(toggle.isChecked());
        // Clears the services already started, so the later next-started check sees only what the
        // second click starts.
        shadowOf(app).clearStartedServices();

        // Unchecking stops CoreService.
        toggle.performClick();
        assertEquals(CoreService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // What ToggleController reads at the next start: nothing starts.
        ToggleController.getInstance().startToggleService(app);
        assertNull(shadowOf(app).getNextStartedService());

        // Checking the switch again starts CoreService right away.
        toggle.performClick();
        assertEquals(CoreService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void organizerSwitchShowsAndWritesTheOrganizerSetting() {
        // Sets the setting before the activity is built, so the switch's checked state must come
        // from NotificationSettings.
        NotificationSettings.INSTANCE.setOrgSwitch(true);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchCompat org = activity.findViewById(R.id.switch_notify_org);
        assertTrue(org.isChecked());

        // A click flips the switch and writes the new value back, turning the organizer off.
        org.performClick();

        assertFalse(NotificationSettings.INSTANCE.isOrgSwitchOpen());
    }

    @Test
    public void privacyAndTermsOpenTheirPagesInWebActivity() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        activity.findViewById(R.id.tv_privacy_policy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.tv_term_of_service).performClick();
        // Each click starts one activity, so reading the next started intent after each click
        // pairs the privacy page and the terms page with their own intents.
        Intent terms = shadowOf(activity).getNextStartedActivity();

        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("http://weather-app.example/privacy", privacy.getStringExtra("webUrl"));
        assertEquals("http://weather-app.example/service", terms.getStringExtra("webUrl"));
    }
}
