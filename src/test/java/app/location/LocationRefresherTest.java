/*
 * Robolectric tests that drive LocationRefresher on a placeholder current position and check both
 * the callback result and what WeatherRepository saves. setUp starts a fake IP location server
 * from a JSON resource, points the base URL system property at it and turns location services on.
 * Each test then sets permissions, the SDK level or the network, and calls refresh(), which blocks
 * until the refresher reports back. A successful refresh is expected to leave exactly one saved
 * location, flagged as the current position; a failed one yields null and saves no city id.
 */
package app.location;

import static com.melnovio.weather.WeatherTestApplication.await;
import static com.melnovio.weather.WeatherTestApplication.resource;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.melnovio.weather.WeatherTestApplication;
import com.melnovio.weather.db.WeatherRepository;
import com.melnovio.weather.model.location.Location;

import app.refresh.RefreshCallback;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import servers.IpLocationServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherTestApplication.class)
public class LocationRefresherTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private IpLocationServer ipServer;

    @Before
    public void setUp() throws Exception {
        ipServer = new IpLocationServer(resource("/weather/ip_ranges.json"));
        // The failures test later replaces this property with its own mock server's URL.
        System.setProperty("ip_location.api.base_url", ipServer.getBaseUrl());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    }

    @After
    public void tearDown() {
        ipServer.stop();
    }

    // Refreshes the placeholder current position; the result is the located one, or null on failure.
    private Location refresh() throws Exception {
        return refresh(false);
    }

    private Location refresh(boolean inBackground) throws Exception {
        AtomicReference<Location> result = new AtomicReference<>();
        // Both callbacks set this flag, but only onLocationUpdated fills result, so a failure
        // returns null.
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        new LocationRefresher(context).refreshLocation(Location.buildLocal(), inBackground, new RefreshCallback() {
            @Override
            public void onLocationUpdated(Location location) {
                result.set(location);
                done.set(true);
            }

            @Override
            public void onLocationFailed(Location location) {
                done.set(true);
            }
        });
        await(done::get);
        return result.get();
    }

    private static Location savedCurrentPosition() {
        List<Location> saved = WeatherRepository.getInstance().getLocations();
        // A count of exactly one shows that the refresh updated the placeholder in place instead
        // of adding a second entry.
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).isCurrentPosition());
        return saved.get(0);
    }

    @Test
    public void amapFixIsSavedAsCurrentPosition() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        AMapLocation fix = new AMapLocation("lbs");
        fix.setAdCode("440305");
        fix.setLatitude(22.53);
        fix.setLongitude(113.93);
        fix.setCountry("中国");
        fix.setProvince("广东省");
        fix.setCity("深圳市");
        fix.setDistrict("南山区");
        // Sets the fix that the AMap client reports. This test grants both location permissions so
        // that the refresher takes this path and not the IP lookup.
        AMapLocationClient.setFix(fix);

        Location located = refresh();
        assertEquals("440305", located.getCityId());
        assertEquals("南山区", located.getDistrict());
        Location saved = savedCurrentPosition();
        assertEquals(located, saved);
        assertEquals("440305", saved.getCityId());
        // Latitude is stored as a float, so it is compared within a 1e-4 tolerance.
        assertEquals(22.53f, saved.getLatitude(), 1e-4);
    }

    @Test
    public void withoutPermissionTheIpServerLocates() throws Exception {
        // No permission is granted here, so the answer comes from the IP server and its ranges
        // resource.
        Location located = refresh();
        assertEquals("110105", located.getCityId());
        // The middle of the rectangle "116.0,39.6;116.8,40.2".
        assertEquals(39.9f, located.getLatitude(), 1e-4);
        // (116.0 + 116.8) / 2 = 116.4 and (39.6 + 40.2) / 2 = 39.9.
        assertEquals(116.4f, located.getLongitude(), 1e-4);
        assertEquals("北京市", located.getProvince());
        assertEquals("110105", savedCurrentPosition().getCityId());
    }

    @Test
    public void backgroundRefreshNeedsTheBackgroundPermissionFromAndroid10Only() throws Exception {
        // At the test's default SDK level, a background refresh without the background permission
        // fails and returns null.
        assertNull(refresh(true));
        // Android 9 has no background location permission to ask for.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            assertEquals("110105", refresh(true).getCityId());
        } finally {
            // Restoring SDK_INT in finally keeps the faked Android 9 level from leaking into other
            // tests.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void failuresReportTheLocationAndSaveNothing() throws Exception {
        // AMap without a fix reports its error code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The permissions are granted but no AMap fix is set, so the refresh fails.
        assertNull(refresh());
        // Revoking fine location makes the next refreshes use the IP service.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        // The IP service answers with a failed status, then with a rectangle that does not parse.
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"status\":\"0\",\"info\":\"INVALID_USER_KEY\"}"));
        server.enqueue(new MockResponse().setBody("{\"status\":\"1\",\"adcode\":\"110105\",\"rectangle\":\"116.0,39.6\"}"));
        server.start();
        System.setProperty("ip_location.api.base_url", server.url("/").toString());
        // The first refresh gets the status "0" reply and the second gets a rectangle with a
        // single corner. Both return null.
        assertNull(refresh());
        assertNull(refresh());
        // takeRequest returns the first recorded request, which shows that the IP lookup calls /ip
        // with a key and output=json.
        assertTrue(server.takeRequest().getPath().matches("/ip\\?key=.*&output=json"));
        server.shutdown();

        // Offline, nothing is asked.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(refresh());
        // After all these failures, the first saved location still has no city id.
        assertNull(WeatherRepository.getInstance().getLocations().get(0).getCityId());
    }
}
