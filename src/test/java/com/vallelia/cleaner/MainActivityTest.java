/*
 * Robolectric tests of MainActivity's start-up. They check that it runs under CleanerApplication
 * with the home pager and its clean button bound, and that its weather card shows the cached
 * weather for the cached current city. They also check that the settings action and the settings
 * function extra both start SettingActivity. The main looper is idled after setup so that posted
 * view and fragment work has run before anything is looked up.
 */
package com.vallelia.cleaner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.express.relief.weather.clear.R;
import com.melnovio.weather.WeatherTestApplication;
import com.melnovio.weather.model.location.Location;
import com.vallelia.cleaner.adsense.mainpagenative.MainCleanButtonFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsToTheHomeWithItsCleanButtonPage() {
        // setup drives the activity through create, start and resume, so the home fragment is
        // attached by the time of the checks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();

        assertEquals(CleanerApplication.class, activity.getApplication().getClass());
        View home = activity.findViewById(R.id.main_container);
        assertNotNull(home.findViewById(R.id.custom_main_view_pager));
        // The pager's page is bound: its clean button is on screen.
        assertNotNull(home.findViewById(R.id.main_wave_btn));
        // The first child fragment of the "home" fragment is the clean button page, which shows
        // that the pager's page is bound.
        assertEquals(MainCleanButtonFragment.class, activity.getSupportFragmentManager()
                .findFragmentByTag("home").getChildFragmentManager().getFragments().get(0).getClass());
        // A plain launch with no function extra starts no other activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    @Config(application = WeatherTestApplication.class)
    public void weatherCardShowsTheCurrentCitysCachedWeather() throws Exception {
        // The cached location is the current city that the weather card shows; its district name
        // is what the location label must read.
        WeatherTestApplication.cache(new Location("110105", 39.92f, 116.44f, "中国", "北京市", "北京市", "朝阳区", null, false));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        TextView temperature = activity.findViewById(R.id.tv_big_temp);
        // The weather loads in the background, so the test waits for the card's temperature to
        // change to 4° before reading the other views.
        WeatherTestApplication.await(() -> temperature.getText().toString().equals("4°"));
        assertEquals("朝阳区", ((TextView) activity.findViewById(R.id.tv_location_big)).getText().toString());
        // The icon is checked by the drawable resource it came from, which is the clear-day sky
        // icon for this forecast.
        assertEquals(R.drawable.ic_skycon_clear_day, shadowOf(((ImageView) activity.findViewById(R.id.iv_weather_big))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void settingsActionOpensSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();

        activity.findViewById(R.id.action_setting).performClick();

        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsFunctionOpensSettingsAtStartOnceAndOnNewIntent() {
        // The function extra asks MainActivity to open settings, both at creation and when the
        // extra arrives through onNewIntent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_FUNCTION, MainActivity.FUNCTION_SETTINGS);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, intent).setup();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(first.get()).getNextStartedActivity().getComponent().getClassName());
        // Recreated (e.g. rotated), it does not open settings again.
        first.recreate();
        // After recreation the same intent is still present but no activity starts, so the request
        // is handled once per fresh start.
        assertNull(shadowOf(first.get()).getNextStartedActivity());

        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        // An activity already running with no extra opens settings when a new intent carrying the
        // extra is delivered.
        second.newIntent(intent);
        assertEquals(SettingActivity.class.getName(),
                shadowOf(second.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
