/*
 * Drives the persistent toggle notification under Robolectric. The application's start launches
 * CoreService, and the test inflates its foreground notification to read the text. Taps replay the
 * notification's pending intents back into the service. ToggleNotification's item selection,
 * layout choice and daily reset are also checked directly. setUp gives each test a fresh
 * ToggleNotification singleton, an in-memory WorkManager and empty location and weather tables.
 */
package dl.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.work.WorkManager;

import com.b.common.util.SingletonProvider;
import com.cc.service.CoreService;
import com.express.relief.weather.clear.R;
import com.melnovio.weather.db.WeatherDatabase;
import com.melnovio.weather.db.WeatherRepository;
import com.melnovio.weather.db.entity.CurrentEntity;
import com.melnovio.weather.db.entity.DailyEntity;
import com.melnovio.weather.model.location.Location;
import com.vallelia.cleaner.MainActivity;

import dl.prefs.PrefsStore;
import dl.schedule.TestWork;
import dl.toggle.ToggleItem;
import dl.weather.ForestWeather;
import dl.weatherdata.WeatherManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToggleNotificationTest {
    private Application app;

    @Before
    public void setUp() {
        // Robolectric builds a new application for each test, which is why the singleton and the
        // WorkManager delegate are replaced around every test.
        app = RuntimeEnvironment.getApplication();
        // The delegate has to be in place before the service starts, because the first test reads
        // its unique reminder work back through WorkManager.getInstance(app).
        TestWork.init(app);
        // a new notification for each test's application
        ToggleNotification.instanceHolder = new SingletonProvider<ToggleNotification>() {
            @Override
            protected ToggleNotification create() {
                return new ToggleNotification();
            }
        };
        // Only rows inserted by cacheWeather are then present; the table names are concatenated
        // straight into the DELETE statement.
        for (String table : new String[]{"location_list", "current_weather", "daily_weather"}) {
            WeatherDatabase.getInstance().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + table);
        }
    }

    /** Caches today's weather for the located city, as the weather pull leaves it. */
    private void cacheWeather(String skycon) {
        // The current and daily rows below carry the same city id 101010100 as this saved
        // location.
        WeatherRepository.getInstance().saveLocation(new Location("101010100", 39.9f, 116.4f, "中国", "北京", "北京", "东城", null, true));
        CurrentEntity current = new CurrentEntity();
        current.setCityId("101010100");
        current.setSkyCon(skycon);
        // The first test expects 21.6 to show as "22", and wind speed 10 with direction 45 to show
        // as "东北风2级" (northeast, level 2).
        current.setTemperature(21.6);
        current.setWindSpeed(10);
        current.setWindDirection(45);
        WeatherDatabase.getInstance().getCurrentDao().insert(current);
        DailyEntity today = new DailyEntity();
        today.setCityId("101010100");
        today.setSkyCon(skycon);
        // Expected on screen as "17-25".
        today.setTemperature_min(17.2);
        today.setTemperature_max(25.4);
        WeatherDatabase.getInstance().getDailyDao().insert(Collections.singletonList(today));
    }

    private CoreService startService(Intent intent) {
        // Runs onCreate and then onStartCommand with flags 0 and start id 1, returning the
        // instance so its shadow can report the foreground notification.
        return Robolectric.buildService(CoreService.class, intent).create().startCommand(0, 1).get();
    }

    private View shown(CoreService service) {
        // This is null if the service never went to the foreground, so a missing notification
        // surfaces as a NullPointerException on the next line.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // Inflates the RemoteViews into a throwaway parent so its text views can be found by id.
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    private static String text(View view, int id) {
        // Throws NullPointerException if the id is absent from the inflated layout, and
        // ClassCastException if it is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @After
    public void tearDown() {
        // Drops the delegate so the next test's init binds a new WorkManager to that test's
        // application.
        TestWork.reset();
    }

    @Test
    public void applicationStartsTheServiceShowingTheCachedWeatherAndAQuickAction() throws Exception {
        cacheWeather("LIGHT_RAIN");
        // The service start is queued by the application itself, so its intent is taken from the
        // shadow; cacheWeather runs first so the tables are filled before the service builds its
        // notification.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CoreService.class.getName(), started.getComponent().getClassName());

        View view = shown(startService(started));
        assertEquals("22", text(view, R.id.toggle_notification_checker_title));
        assertEquals("17-25", text(view, R.id.toggle_notification_checker_content));
        assertEquals("小雨", text(view, R.id.toggle_tv_weather_info));
        assertEquals("东北风2级", text(view, R.id.toggle_tv_notification_wind_level));
        // Clean comes first, matching the default order that the selection test checks.
        assertEquals("清理", text(view, R.id.toggle_tv_text_1));
        // the organizer's reminders are scheduled as the service starts
        assertFalse(WorkManager.getInstance(app).getWorkInfosForUniqueWork("notification_reminder_20001").get().isEmpty());
    }

    @Test
    public void switchedOffTheServiceIsNotStarted() {
        // Discards the start queued by the application's own launch, so only a start caused by
        // startToggleService would be seen.
        shadowOf(app).clearStartedServices();
        PrefsStore.putBoolean("switchToggle", false);
        ToggleController.getInstance().startToggleService(app);
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** Sends the notification's pending intent for this action, as a tap does. */
    private Intent tap(String action, int requestCode) throws Exception {
        // Must match the intent the notification registered: action is package name, "_" and the
        // action name, plus the package. PendingIntent lookup compares these and the request code,
        // not extras. With FLAG_NO_CREATE an unregistered action yields null, so send() then
        // throws.
        Intent intent = new Intent(app.getPackageName() + "_" + action).setPackage(app.getPackageName());
        PendingIntent.getService(app, requestCode, intent, PendingIntent.FLAG_NO_CREATE).send();
        // Sending a service pending intent is recorded as a started service; it is returned so the
        // test can deliver it.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void quickActionsReachTheServiceAndOpenTheirFunction() throws Exception {
        cacheWeather("CLEAR_DAY");
        startService(new Intent(app, CoreService.class));
        // Clears the startup intents so that tap returns the tap's own intent.
        shadowOf(app).clearStartedServices();

        // 2101 here and 10020 below must equal the request codes the notification used for these
        // actions.
        Intent action = tap("notification_clean", 2101);
        assertEquals(app.getPackageName() + "_notification_clean", action.getAction());
        // The intent has only an action and a package, so this resolves it through the manifest's
        // intent filters.
        assertEquals(CoreService.class.getName(), app.getPackageManager().resolveService(action, 0).serviceInfo.name);
        // Delivering the action opens MainActivity with the matching function extra and rebuilds
        // the notification; clean is now clicked, so boost ("加速") leads.
        CoreService service = startService(action);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(MainActivity.FUNCTION_CLEAN, opened.getStringExtra(MainActivity.EXTRA_FUNCTION));
        // the clicked action gives way to the next one
        assertEquals("加速", text(shown(service), R.id.toggle_tv_text_1));

        // The weather action's name comes from a string resource rather than a literal, and its
        // intent carries jumpFrom "notification".
        action = tap(app.getString(R.string.action_weatherInfo), 10020);
        assertEquals("notification", action.getStringExtra("jumpFrom"));
        startService(action);
        assertEquals(MainActivity.FUNCTION_WEATHER, shadowOf(app).getNextStartedActivity().getStringExtra(MainActivity.EXTRA_FUNCTION));
    }

    private static String types(List<ToggleItem> items) {
        // Reads only the first two items, so selectItems must return at least two or this throws
        // IndexOutOfBoundsException.
        return items.get(0).getType() + "," + items.get(1).getType();
    }

    @Test
    public void selectionPrefersUnclickedItemsAndTheManagerWhenOffline() {
        ToggleNotification toggle = ToggleNotification.getInstance();
        // Online with nothing clicked: clean, then boost. Once clean is marked clicked it drops
        // out and boost and cpu follow.
        assertEquals("notification_clean,notification_boost", types(toggle.selectItems()));
        PrefsStore.putBoolean(ToggleItem.clickedKey("notification_clean"), true);
        assertEquals("notification_boost,notification_cpu", types(toggle.selectItems()));

        // A null active network makes the device offline; the manager item then leads, and clean
        // stays out because it is still clicked.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("notification_notify_manager,notification_boost", types(toggle.selectItems()));
        // once the manager was opened from the notification, it is not offered again
        PrefsStore.putBoolean("toggle_noti_org_clicked", true);
        // With the manager's flag set, the result is the same as the online case.
        assertEquals("notification_boost,notification_cpu", types(toggle.selectItems()));
    }

    @Test
    public void nightWinsOverBadWeatherAndNoForecastGivesTheDayLayout() {
        ToggleNotification toggle = ToggleNotification.getInstance();
        cacheWeather("HEAVY_SNOW");
        ForestWeather snow = WeatherManager.getInstance().getCurrentWeather();
        // nightMode is set directly so the branch does not depend on the clock: heavy snow gives
        // the bad-weather layout by day, night overrides it, and null weather gives the default
        // layout.
        toggle.nightMode = false;
        assertEquals(R.layout.notification_tools_toggle_bad_weather, toggle.getLayoutId(snow));
        toggle.nightMode = true;
        assertEquals(R.layout.notification_tools_toggle_night, toggle.getLayoutId(snow));
        assertEquals(R.layout.notification_tools_toggle, toggle.getLayoutId(null));

        toggle.nightMode = false;
        // The current sky is still HEAVY_SNOW, so getting the default layout here shows the choice
        // follows today's forecast entry.
        snow.forecasts.get(0).weather = "多云";
        assertEquals(R.layout.notification_tools_toggle, toggle.getLayoutId(snow));
    }

    @Test
    public void clickedItemsAreResetOnceTheDayIsOver() {
        ToggleNotification toggle = ToggleNotification.getInstance();
        PrefsStore.putBoolean(ToggleItem.clickedKey("notification_clean"), true);
        // A timestamp from the same moment counts as the same day, so refreshItems keeps the
        // clicked flag.
        PrefsStore.putLong("last_toggle_t", System.currentTimeMillis());
        toggle.refreshItems();
        assertTrue(PrefsStore.getBoolean(ToggleItem.clickedKey("notification_clean")));

        // One day earlier, the clicked flag is expected to be cleared.
        long yesterday = System.currentTimeMillis() - 24 * 60 * 60 * 1000L;
        PrefsStore.putLong("last_toggle_t", yesterday);
        toggle.refreshItems();
        assertFalse(PrefsStore.getBoolean(ToggleItem.clickedKey("notification_clean")));
        // refreshItems also stores a fresh timestamp after the reset.
        assertTrue(PrefsStore.getLong("last_toggle_t") > yesterday);
    }
}
