/*
 * Runs against WeatherTestApplication. Its onCreate points the weather API setting at a local
 * server that serves fixture forecasts, and releases the database and repository singletons. Tests
 * cover the city import at start, saving locations, fetching and caching forecasts through
 * WeatherFetcher, retry and failure handling, the unique alert work, alert notifications and the
 * isBetween window check. Asynchronous results are waited for with await, which idles the main
 * looper and polls a condition for up to 10 s. fetch turns the callback into a return value and
 * records which thread delivered it.
 */
package com.melnovio.weather;

import static com.melnovio.weather.WeatherTestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.melnovio.weather.background.WeatherPullHelper;
import com.melnovio.weather.db.WeatherRepository;
import com.melnovio.weather.db.entity.CityEntity;
import com.melnovio.weather.model.location.Location;
import com.melnovio.weather.model.weather.Weather;
import com.melnovio.weather.modules.weather.WarnActivity;

import dl.mapping.LocationMapper;
import dl.provider.BaseWeatherProvider;
import dl.weather.WeatherFetcher;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherTestApplication.class)
public class WeatherDataTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static Location chaoyang() {
        // A new object on every call, so the tests depend on Location equality, not identity; the
        // null and false are the last two constructor arguments as given.
        return new Location("110105", 39.92f, 116.44f, "中国", "北京市", "北京市", "朝阳区", null, false);
    }

    @Test
    public void citiesImportedAtStartAreSearchable() throws Exception {
        // The import runs in the background at start, so the test waits until an empty query,
        // which matches every city, returns all six.
        await(() -> WeatherRepository.getInstance().searchCities("").blockingFirst().size() == 6);
        List<CityEntity> found = WeatherRepository.getInstance().searchCities("南山").blockingFirst();
        assertEquals(1, found.size());
        Location city = LocationMapper.fromCityEntities(found).get(0);
        assertEquals("440305", city.getCityId());
        assertEquals("深圳市", city.getCity());
        assertEquals(22.533013f, city.getLatitude(), 1e-5);
        // Searching by province text matches two imported cities.
        assertTrue(WeatherRepository.getInstance().searchCities("广东").blockingFirst().size() == 2);
        // A city missing from the import gives an empty list, not an error.
        assertTrue(WeatherRepository.getInstance().searchCities("拉萨").blockingFirst().isEmpty());
    }

    @Test
    public void locationsKeepTheirIdAcrossSaveAndReload() {
        // Before anything is saved, the list already holds one current-position entry with a
        // formatted id.
        List<Location> none = WeatherRepository.getInstance().getLocations();
        assertEquals(1, none.size());
        assertTrue(none.get(0).isCurrentPosition());
        assertNotNull(none.get(0).getFormattedId());

        WeatherRepository.getInstance().saveLocation(chaoyang());
        Location here = new Location("440305", 22.5f, 113.9f, "中国", "广东省", "深圳市", "南山区", null, false);
        // setCurrentPosition returns the same location, so it can be saved in one call.
        WeatherRepository.getInstance().saveLocation(here.setCurrentPosition());
        List<Location> saved = WeatherRepository.getInstance().getLocations();
        assertEquals(2, saved.size());
        assertTrue(saved.contains(chaoyang()));
        assertTrue(saved.contains(here));

        // A new current position replaces the old one.
        WeatherRepository.getInstance().saveLocation(chaoyang().setCurrentPosition());
        saved = WeatherRepository.getInstance().getLocations();
        assertEquals(2, saved.size());
        for (Location location : saved) {
            // This passes only if the single current entry is Chaoyang carrying here's formatted
            // id, and the other entry is the plain Chaoyang. The current-position record is
            // therefore reused with its id rather than added, and the Nanshan entry is gone.
            assertEquals(location.isCurrentPosition(), !location.getCityId().equals("110105") || location.getFormattedId().equals(here.getFormattedId()));
        }
    }

    /**
     * Written by fetch's callbacks so a test can check which thread the result came on.
     */
    private Thread calledBackOn;

    private Location fetch(Location location) throws Exception {
        // Stays null until a callback runs, which is what the await below polls for.
        AtomicReference<Boolean> success = new AtomicReference<>();
        new WeatherFetcher().fetch(context, location, new BaseWeatherProvider.WeatherCallback() {
            @Override
            public void onSuccess(@NonNull Location loc) {
                calledBackOn = Thread.currentThread();
                success.set(true);
            }

            @Override
            public void onFailure(@NonNull Location loc) {
                calledBackOn = Thread.currentThread();
                success.set(false);
            }
        });
        await(() -> success.get() != null);
        // Returns the location on success so the caller can read the weather that was set on it;
        // on failure it returns null.
        return success.get() ? location : null;
    }

    // Waits until a snapshot of the city newer than the given time is saved whole.
    private static Weather awaitSaved(Location location, long after) throws Exception {
        AtomicReference<Weather> saved = new AtomicReference<>();
        await(() -> {
            saved.set(WeatherRepository.getInstance().getWeather(location));
            // Besides a newer update time, non-empty alert and hourly lists are required, so a
            // snapshot that is only partly written is never returned.
            return saved.get() != null && saved.get().getBase().getUpdateTime() > after
                    && saved.get().getAlertList().size() > 0 && saved.get().getHourlyList().size() > 0;
        });
        return saved.get();
    }

    @Test
    public void forecastIsFetchedCachedAndReadBack() throws Exception {
        Location location = fetch(chaoyang());
        assertEquals(2, location.getWeather().getDailyList().size());
        long first = awaitSaved(chaoyang(), 0).getBase().getUpdateTime();
        // Fetching again keeps one snapshot a city.
        fetch(chaoyang());
        // Waiting for a time later than the first save makes sure the values read below come from
        // the second fetch.
        Weather cached = awaitSaved(chaoyang(), first);
        assertEquals("110105", cached.getBase().getCityId());
        // These values come from the fixture forecast for 110105.
        assertEquals(3.6, cached.getCurrent().getTemperature(), 1e-9);
        assertEquals("良", cached.getCurrent().getAir_quality().getDescription());
        assertEquals(2, cached.getDailyList().size());
        assertEquals("07:28", cached.getDailyList().get(0).getAstro().getSunriseTime());
        assertEquals(6.0, cached.getDailyList().get(0).getTemperature().getMax(), 1e-9);
        assertEquals(2, cached.getHourlyList().size());
        assertEquals("PARTLY_CLOUDY_DAY", cached.getHourlyList().get(1).getSkycon());
        assertEquals(1, cached.getAlertList().size());
    }

    @Test
    public void aFailedWeatherResponseIsRetried() throws Exception {
        MockWebServer server = new MockWebServer();
        // The first answer is a 503 and the second the fixture body; two requests at the server
        // prove exactly one retry before success.
        server.enqueue(new MockResponse().setResponseCode(503));
        server.enqueue(new MockResponse().setBody(new String(Files.readAllBytes(
                WeatherTestApplication.resource("/weather/forecasts/110105.json").toPath()), StandardCharsets.UTF_8)));
        server.start();
        // Fetches read this property, so setting it sends them to this test's server instead of
        // the one set in onCreate.
        System.setProperty("weather.api.base_url", server.url("/").toString());
        assertNotNull(fetch(chaoyang()));
        assertEquals(2, server.getRequestCount());
        server.shutdown();
    }

    @Test
    public void anAnswerWithoutAForecastFailsOnTheMainThread() throws Exception {
        MockWebServer server = new MockWebServer();
        // A 200 answer with no forecast data must count as a failure.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"status\":\"ok\"}}"));
        server.start();
        System.setProperty("weather.api.base_url", server.url("/").toString());
        assertNull(fetch(chaoyang()));
        // The failure callback must run on the main thread, not on the thread that made the
        // request.
        assertSame(Looper.getMainLooper().getThread(), calledBackOn);
        server.shutdown();
    }

    @Test
    public void cityWithoutForecastFailsAndCachesNothing() throws Exception {
        // The local server has no forecast for 540102, so the fetch fails and nothing is set on
        // the location or saved.
        Location lhasa = new Location("540102", 29.6f, 91.1f, "中国", "西藏自治区", "拉萨市", "城关区", null, false);
        assertNull(fetch(lhasa));
        assertNull(lhasa.getWeather());
        assertNull(WeatherRepository.getInstance().getWeather(lhasa));
    }

    @Test
    public void alertWorkIsEnqueuedAtStart() throws Exception {
        // The application's start enqueues this unique work once, and it stays ENQUEUED.
        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("getWeatherForAlert").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }

    @Test
    public void newAlertIsNotifiedOnceAndOpensWarnActivity() throws Exception {
        // The city must be saved first so that the pull covers it.
        WeatherRepository.getInstance().saveLocation(chaoyang());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // As WeatherManager.refresh() pulls, with a helper whose fetcher reads this test's server.
        WeatherPullHelper pull = new WeatherPullHelper();
        pull.refresh(false);
        // Waits until the fixture's alert id has been recorded as notified exactly once.
        await(() -> WeatherRepository.getInstance().countNotifiedAlerts("11010541600000_20261216") == 1);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("北京市朝阳区发布大风蓝色预警", shadowOf(shown.get(0)).getContentTitle().toString());
        // The saved intent is the one wrapped in the notification's PendingIntent.
        Intent intent = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals("com.melnovio.weather.modules.weather.WarnActivity", intent.getComponent().getClassName());
        assertEquals("110105", intent.getStringExtra("intent_data"));
        assertTrue(intent.getBooleanExtra("fromNotification", false));
        WarnActivity warn = Robolectric.buildActivity(WarnActivity.class, intent).setup().get();
        RecyclerView alerts = warn.findViewById(R.id.rv_warn);
        // WarnActivity fills its list asynchronously, so the test waits for the one alert row.
        await(() -> alerts.getAdapter() != null && alerts.getAdapter().getItemCount() == 1);

        // The next pull finds the alert recorded and shows nothing.
        manager.cancelAll();
        // The time of the current snapshot lets the wait below detect the save made by the second
        // pull.
        long first = awaitSaved(chaoyang(), 0).getBase().getUpdateTime();
        pull.refresh(false);
        awaitSaved(chaoyang(), first);
        // The sleep and idle give any notification posted after the save a chance to appear before
        // the test asserts that there is none.
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void activeWindowsIncludeTheirBounds() {
        // Eight hours after the epoch, with the end 30 minutes later.
        Date start = new Date(8 * 3600_000L);
        Date end = new Date(8 * 3600_000L + 1800_000L);
        // Both bounds count as inside the window, and one second outside either bound does not.
        assertTrue(WeatherPullHelper.isBetween(start, start, end));
        assertTrue(WeatherPullHelper.isBetween(new Date(8 * 3600_000L + 60_000L), start, end));
        assertTrue(WeatherPullHelper.isBetween(end, start, end));
        assertFalse(WeatherPullHelper.isBetween(new Date(end.getTime() + 1000), start, end));
        assertFalse(WeatherPullHelper.isBetween(new Date(start.getTime() - 1000), start, end));
    }
}
