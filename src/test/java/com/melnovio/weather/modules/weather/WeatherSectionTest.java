/*
 * Drives the weather section of MainActivity from start to finish. Each test saves cities, opens
 * the section and records every LocationResource that SWeatherViewModel emits for the current
 * location as its status name, plus "+" when marked changed. It then checks the pager pages, card
 * contents, feed, refresh, failure and retry, the location dialogs and permission flow, GPS
 * settings, a city set by hand, the resident notification service and the settings link. Network
 * state is switched through the ConnectivityManager shadow, and the device's location fix is set
 * on the location client before locating.
 */
package com.melnovio.weather.modules.weather;

import static com.melnovio.weather.WeatherTestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.cc.service.CoreService;
import com.express.relief.weather.clear.R;
import com.melnovio.weather.WeatherTestApplication;
import com.melnovio.weather.db.WeatherRepository;
import com.melnovio.weather.model.location.Location;
import com.melnovio.weather.model.resource.Resource.Status;
import com.melnovio.weather.modules.citymanage.CityManageActivity;
import com.melnovio.weather.modules.weather.fragment.ChildFragment;
import com.melnovio.weather.modules.weather.fragment.SWeatherFragment;
import com.vallelia.cleaner.MainActivity;
import com.vallelia.cleaner.SettingActivity;
import com.vallelia.cleaner.fragment.MainFragment;

import com.bf.bdfeeds.BdFeedsNativeFragment;
import com.google.android.material.appbar.AppBarLayout;

import dl.model.LocationResource;
import dl.weatherdata.WeatherManager;
import weather.dialog.WeatherLocationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherTestApplication.class)
public class WeatherSectionTest {

    // The loopback weather server has a forecast for 110105 only.
    static Location city(String cityId, String district) {
        // Every city gets the same coordinates, so only the code and district differ between the
        // locations built here.
        return new Location(cityId, 39.92f, 116.44f, "中国", "北京市", "北京市", district, null, false);
    }

    private MainActivity activity;
    private SWeatherFragment section;
    /**
     * Filled in emission order by the observer in openWeather; tests read its order, such as the
     * LOADING that must come just before the first SUCCESS+.
     */
    private final List<String> states = new ArrayList<>();
    private final ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    /**
     * The network active when the test starts, kept so tests that switch it off with
     * setActiveNetworkInfo(null) can restore it later.
     */
    private final NetworkInfo online = connectivity.getActiveNetworkInfo();

    private SWeatherFragment openWeather(Location... saved) {
        // Locations are saved before the activity is built so the section finds them on its first
        // load.
        for (Location location : saved) {
            WeatherRepository.getInstance().saveLocation(location);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rl_weather).performClick();
        // Idling the main looper lets the fragment transactions triggered by the click run, so the
        // "weather" MainFragment and its SWeatherFragment in fl_content exist before they are
        // looked up.
        shadowOf(activity.getMainLooper()).idle();
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("weather");
        section = (SWeatherFragment) main.getChildFragmentManager().findFragmentById(R.id.fl_content);
        // observeForever is not bound to a lifecycle, so states keep being recorded until the test
        // ends.
        new ViewModelProvider(section).get(SWeatherViewModel.class).getCurrentLocation().observeForever(
                (LocationResource r) -> states.add(r.status + (r.isChanged() ? "+" : "")));
        return section;
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.vp_weather);
    }

    private ChildFragment page(int position) {
        // Assumes the section's child fragments are listed in pager order, so index n is the page
        // at position n.
        return (ChildFragment) section.getChildFragmentManager().getFragments().get(position);
    }

    // The current position with its forecast cached; locating it again fails (no network).
    private Location cachedCurrentPosition() throws Exception {
        Location here = WeatherTestApplication.cache(city("110105", "朝阳区").setCurrentPosition());
        // With no network, locating again fails, so the section has to fall back on the cached
        // current position.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        return here;
    }

    // The device's fix that the AMap stand-in reports, with the location permission granted.
    private static void deviceLocatesAt(String adCode, String city, String district) {
        AMapLocation fix = new AMapLocation("lbs");
        fix.setAdCode(adCode);
        fix.setCountry("中国");
        fix.setProvince(city);
        fix.setCity(city);
        fix.setDistrict(district);
        // The location client reports this fix; system location is switched on and both location
        // permissions are granted, so the section's locating step can succeed.
        AMapLocationClient.setFix(fix);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLocationEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void weatherCardShowsAPagePerSavedCityWithItsForecast() throws Exception {
        openWeather(city("110105", "朝阳区"));
        // SUCCESS+ means a load succeeded and marked the location changed, after which the page
        // and its card are filled.
        await(() -> states.contains("SUCCESS+"));

        assertEquals(1, pager().getAdapter().getCount());
        assertEquals("北京市  朝阳区", text(R.id.tv_local_name));
        // The update time is shown as HH:mm.
        assertTrue(text(R.id.tv_update_time).matches("\\d\\d:\\d\\d"));
        View card = page(0).getView();
        RecyclerView cards = card.findViewById(R.id.rv_main);
        assertEquals(7, cards.getAdapter().getItemCount());
        // The header temperature has no "C", unlike the hourly text.
        assertEquals("3˚", ((TextView) card.findViewById(R.id.tv_header_temp)).getText().toString());
        RecyclerView hourly = card.findViewById(R.id.rv_hourly);
        // The first hourly item reads 现在 instead of a clock time.
        assertEquals("现在", ((TextView) hourly.getChildAt(0).findViewById(R.id.tv_hourly_time)).getText().toString());
        // One page: no dots.
        assertEquals(0, ((android.view.ViewGroup) activity.findViewById(R.id.indicator)).getChildCount());
        // The emission just before the first success must be LOADING.
        assertEquals(Status.LOADING.name(), states.get(states.indexOf("SUCCESS+") - 1));
        // Tapping the alert header starts WarnActivity with this page's city code under
        // "intent_data".
        card.findViewById(R.id.tv_header_alert).performClick();
        Intent alerts = shadowOf(activity).getNextStartedActivity();
        assertEquals(WarnActivity.class.getName(), alerts.getComponent().getClassName());
        assertEquals("110105", alerts.getStringExtra("intent_data"));
    }

    @Test
    public void collapsedPageShowsItsFeedAndBackScrollsUpFirst() throws Exception {
        openWeather(city("110105", "朝阳区"));
        await(() -> states.contains("SUCCESS+"));
        View card = page(0).getView();
        // The page hosts its news feed fragment in fl_target.
        assertTrue(page(0).getChildFragmentManager().findFragmentById(R.id.fl_target) instanceof BdFeedsNativeFragment);

        ((AppBarLayout) card.findViewById(R.id.appbar_layout)).setExpanded(false, false);
        await(() -> activity.findViewById(R.id.iv_back).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, card.findViewById(R.id.rv_main).getVisibility());
        // The first back press re-expands the page instead of leaving, restoring the card list and
        // hiding the arrow.
        activity.onBackPressed();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(View.VISIBLE, card.findViewById(R.id.rv_main).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_back).getVisibility());
        // Only a second back press pops the weather fragment.
        activity.onBackPressed();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("weather"));
    }

    @Test
    public void refreshReloadsTheCurrentPage() throws Exception {
        openWeather(city("110105", "朝阳区"));
        await(() -> states.contains("SUCCESS+"));
        states.clear();

        // The refresh tap emits LOADING synchronously, checked without waiting, and starts the
        // page's swipe indicator, which stops once the load succeeds.
        activity.findViewById(R.id.fl_refresh).performClick();
        assertEquals("LOADING", states.get(states.size() - 1));
        assertTrue(((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) page(0).getView().findViewById(R.id.refresh_layout)).isRefreshing());
        await(() -> states.contains("SUCCESS+"));
        assertFalse(((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) page(0).getView().findViewById(R.id.refresh_layout)).isRefreshing());
    }

    @Test
    public void failedFetchToastsAndOffersRetry() throws Exception {
        // This code has no forecast, so the first fetch fails: a toast is shown and no page is
        // added.
        openWeather(city("310101", "黄浦区"));
        View retry = activity.findViewById(R.id.btn_test);
        await(() -> retry.getVisibility() == View.VISIBLE);

        assertEquals("请检查网络是否畅通，是否授予相关权限，然后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pager().getAdapter().getCount());
        states.clear();
        // The retry tap emits LOADING at once and then ERROR once the fetch fails again.
        retry.performClick();
        assertEquals("LOADING", states.get(0));
        await(() -> states.contains("ERROR"));
    }

    @Test
    public void currentPositionFromTheIpShowsItsDialogOnceAndSetByHandOpensTheCityManager() throws Exception {
        Location here = cachedCurrentPosition();
        // With a cached current position and no network, the section shows the dialog about the
        // position found by IP.
        openWeather(here);
        await(() -> ShadowDialog.getLatestDialog() instanceof WeatherLocationDialog);

        WeatherLocationDialog dialog = (WeatherLocationDialog) ShadowDialog.getLatestDialog();
        assertEquals("您当前的位置：北京市  朝阳区", ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
        // The secondary button opens the city manager with "add_city_self" set.
        dialog.findViewById(R.id.btn_dialog_secondary).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CityManageActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("add_city_self", false));

        // Shown again, the position asks for the location permission instead.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra("formattedId", here.getFormattedId()));
        await(() -> ShadowDialog.getLatestDialog() != dialog);
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.sw_open_location_permission),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString());
    }

    @Test
    public void gpsOffWithThePermissionOpensTheLocationSettingsAndRefreshesOnReturn() throws Exception {
        Location here = cachedCurrentPosition();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager gps = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Permission granted but GPS off: the section shows the GPS dialog, whose primary button
        // opens the system location settings.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        openWeather(here);
        await(() -> ShadowDialog.getLatestDialog() instanceof WeatherLocationDialog);

        WeatherLocationDialog dialog = (WeatherLocationDialog) ShadowDialog.getLatestDialog();
        assertEquals("GPS未开启", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_primary).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        states.clear();
        // Returning from the settings with GPS now on, even with RESULT_CANCELED, dismisses the
        // dialog and starts a reload at once.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertFalse(dialog.isShowing());
        assertEquals("LOADING", states.get(0));
    }

    @Test
    public void failedLocatingAsksForThePermissionAndLocatesAgainOnceGranted() throws Exception {
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // No saved cities and no network, so locating fails and the dialog offers manual setup as
        // its secondary button.
        openWeather();
        await(() -> ShadowDialog.getLatestDialog() instanceof WeatherLocationDialog);

        WeatherLocationDialog dialog = (WeatherLocationDialog) ShadowDialog.getLatestDialog();
        assertEquals("手动设置", ((TextView) dialog.findViewById(R.id.btn_dialog_secondary)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_primary).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The primary button requests both location permissions, fine location second, and clears
        // the pending IP-dialog flag.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[1]);
        assertFalse(dl.prefs.LocationPrefs.isIpDialogPending());
        assertFalse(dialog.isShowing());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        deviceLocatesAt("110105", "北京市", "朝阳区");
        // Granting the permissions with network and a fix back locates the device again and loads
        // 110105 as the current city.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        await(() -> states.contains("SUCCESS+"));
        assertEquals("北京市  朝阳区", text(R.id.tv_local_name));
        assertEquals("110105", WeatherManager.getInstance().getCurrentCity().getCityId());
    }

    @Test
    public void aCitySetByHandStaysTheCurrentPositionWithItsOwnForecast() throws Exception {
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openWeather();
        await(() -> ShadowDialog.getLatestDialog() instanceof WeatherLocationDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_secondary).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        // Locating again now would find 南山区, which has no forecast.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // A fresh locate would now find 南山区; the later success for 110105 shows the section does
        // not locate again after a city is chosen by hand.
        deviceLocatesAt("440305", "深圳市", "南山区");

        await(() -> WeatherRepository.getInstance().searchCities("").blockingFirst().size() == 6);
        CityManageActivity manager = Robolectric.buildActivity(CityManageActivity.class, request).setup().get();
        RecyclerView rows = manager.findViewById(R.id.rv_city_result);
        ((EditText) manager.findViewById(R.id.et_query)).setText("朝 阳");
        await(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        await(manager::isFinishing);
        states.clear();
        // The manager's result turns the chosen city into the current position, which then loads
        // its own forecast.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(manager).getResultIntent());

        await(() -> states.contains("SUCCESS+"));
        assertEquals("北京市  朝阳区", text(R.id.tv_local_name));
        Location current = WeatherManager.getInstance().getCurrentCity();
        assertTrue(current.isCurrentPosition());
        assertEquals("110105", current.getCityId());
    }

    @Test
    public void theCurrentCitysNewWeatherPostsTheResidentNotificationAgain() throws Exception {
        // Clearing started services first means the wait below only sees a service started by this
        // test's load.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        openWeather(city("110105", "朝阳区"));
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CoreService.class.getName(), started.getComponent().getClassName());
        // Creating the service and running its start command posts the foreground notification,
        // whose RemoteViews are inflated into a FrameLayout so its text can be read.
        CoreService service = Robolectric.buildService(CoreService.class, started).create().startCommand(0, 1).get();
        View shown = shadowOf(service).getLastForegroundNotification().contentView
                .apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("4", ((TextView) shown.findViewById(R.id.toggle_notification_checker_title)).getText().toString());
    }

    @Test
    public void settingsOpenTheAppSettings() {
        // Opened with no saved cities; the settings button still starts SettingActivity.
        openWeather();
        activity.findViewById(R.id.iv_settings).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
