/*
 * Hosts a pager with one ChildFragment per saved location, plus a shared toolbar that shows the
 * current city and its update time. SWeatherViewModel drives the screen: initData observes the
 * current-location resource, and each emission sets the refresh indicator, redraws through drawUI
 * and toggles the retry button, while selecting a page tells the view model which location to
 * load. drawUI rebuilds the pages when the location count changes, fades the pager in after a
 * changed successful load, and picks which location dialog to show: IP result, permission or GPS.
 * Child fragments report feed mode through onAttachFragment, which swaps the toolbar look and
 * locks paging; onBackPressed and the back icon leave feed mode again. A result from city
 * management re-initialises the view model with the chosen id, and returning from location
 * settings triggers a refresh.
 */
package com.melnovio.weather.modules.weather.fragment;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.b.common.util.DimenUtil;
import com.b.common.util.StatusBarUtils;
import com.rallebex.lib.app_proxy.app.AppProxy;
import com.melnovio.weather.BaseWeatherFragment;
import com.melnovio.weather.R;
import com.melnovio.weather.layout.CustomViewPager;
import com.melnovio.weather.layout.IndicatorView;
import com.melnovio.weather.model.location.Location;
import com.melnovio.weather.model.resource.Resource;
import com.melnovio.weather.modules.citymanage.CityManageActivity;
import com.melnovio.weather.modules.weather.SWeatherViewModel;
import com.melnovio.weather.modules.weather.adapter.VpAdapter;

import com.vallelia.cleaner.SettingActivity;

import weather.dialog.WeatherLocationDialog;
import dl.model.IndicatorState;
import dl.model.LocationResource;
import dl.prefs.LocationPrefs;
import app.analytics.Logger;
import dl.util.DateFormatter;
import dl.util.PermissionHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SWeatherFragment extends BaseWeatherFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Used by the add-city button and by manual city selection alike, so onActivityResult handles
     * both results the same way.
     */
    private static final int CITY_SELECT_REQ = 871;
    private static final int CITY_SET_BY_SELF_REQ = 872;
    /**
     * Passed with the callback form of requestPermissions in showPermissionDialog.
     */
    private static final int LOCATION_PERMISSION_REQ = 778;
    private Button btnRetry;
    private ImageView ivBack, ivCityAdd;
    private ProgressBar progressBar;
    private FrameLayout flRefresh;
    private TextView tvLocalName, tvUpdateTime;
    private Toolbar toolbar;
    private CustomViewPager vpWeather;
    private IndicatorView indicatorView;

    private VpAdapter adapter;
    private SWeatherViewModel viewModel;
    private List<Fragment> fragments;
    private WeatherLocationDialog ipLocationDialog;
    private WeatherLocationDialog gpsDialog;

    /**
     * Mirrors the feed mode of the current page, as reported by the child; onBackPressed reads it.
     */
    private boolean feedsTotalShown;

    /**
     * Read only when drawUI builds pages, so a change affects only pages created afterwards.
     */
    private boolean showFeeds = true;

    public void setShowFeeds(boolean showFeeds) {
        this.showFeeds = showFeeds;
    }

    private SettingsClickListener onSettingsClickListener;
    /**
     * 监听设置按钮点击
     */
    public interface SettingsClickListener {
        void onClick(View view);
    }

    public void setOnSettingsClickListener(SettingsClickListener listener) {
        this.onSettingsClickListener = listener;
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Runs for each ChildFragment that is attached, including pages the pager re-creates, so
        // every page reports refresh and feed changes here.
        if (childFragment instanceof ChildFragment) {
            ChildFragment childFg = (ChildFragment) childFragment;
            childFg.setOnRefreshListener(this);
            childFg.setOnFeedShowListener(new ChildFragment.FeedShowListener() {
                @Override
                public void onFeedShowChanged(boolean show) {
                    if(show){
                        showFeedsInfo();
                    }else {
                        showWeatherInfo();
                    }
                    // Paging is locked while the feed is shown, so horizontal swipes do not leave
                    // the page in feed mode.
                    vpWeather.setScroll(!show);
                }
            });
        }
    }

    // 显示资讯信息时顶栏
    private void showFeedsInfo() {
        // The back icon shown here calls scrollToTop on the current page.
        feedsTotalShown = true;
        toolbar.setBackgroundColor(Color.WHITE);
        tvLocalName.setTextColor(Color.BLACK);
        ivCityAdd.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);

    }

    // 显示天气信息时顶栏
    private void showWeatherInfo() {
        feedsTotalShown = false;
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        ivBack.setVisibility(View.GONE);
        ivCityAdd.setVisibility(View.VISIBLE);
        tvLocalName.setTextColor(Color.WHITE);
    }

    // return true 表示拦截掉 back 按键;
    // return false 表示继续处理返回键逻辑
    public boolean onBackPressed() {
        // scrollToTop reports false through the feed listener, which resets this flag and the
        // toolbar.
        if (feedsTotalShown) {
            // scroll to top
            getCurrentChildFragment(vpWeather.getCurrentItem()).scrollToTop();
            return true;
        } else {
            return false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sw_weather_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findView(view);
        initData();
        initView();

    }

    private void findView(View view) {
        // The status bar is made transparent when the views are looked up.
        StatusBarUtils.setStatusBarColor(getActivity(), Color.TRANSPARENT);
        ivCityAdd = view.findViewById(R.id.iv_city_add);
        btnRetry = view.findViewById(R.id.btn_test);
        indicatorView = view.findViewById(R.id.indicator);
        tvLocalName = view.findViewById(R.id.tv_local_name);
        tvUpdateTime = view.findViewById(R.id.tv_update_time);
        flRefresh = view.findViewById(R.id.fl_refresh);
        toolbar = view.findViewById(R.id.toolbar);
        ivBack = view.findViewById(R.id.iv_back);
        progressBar = view.findViewById(R.id.progress_bar);
        vpWeather = view.findViewById(R.id.vp_weather);
        view.findViewById(R.id.iv_settings).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onSettingsClickListener != null) {
                    onSettingsClickListener.onClick(v);
                } else {
                    // 如果无设置点击入口，尝试自己启动
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                }

            }
        });

        ivCityAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CityManageActivity.class);
                // The list is passed as a Serializable extra, so its runtime type must implement
                // Serializable or the cast throws.
                intent.putExtra("intent_data", (Serializable) viewModel.getLocationList());
                startActivityForResult(intent, CITY_SELECT_REQ);
                Logger.log("City_add_Click");
            }
        });

    }

    private void initData() {
        // NewInstanceFactory builds the view model with its no-argument constructor, scoped to
        // this fragment; init is called again with the chosen id after city management returns.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(SWeatherViewModel.class);
        viewModel.init(this, "");

        // The observer is bound to the fragment's lifecycle, not the view's, so it stays active
        // until the fragment is destroyed.
        viewModel.getCurrentLocation().observe(this, new Observer<LocationResource>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onChanged(LocationResource locationResource) {
                // The spinner goes to the current page, or to the progress bar while there are no
                // pages.
                setRefreshing(locationResource.status == Resource.Status.LOADING);
                drawUI(locationResource);
                if (locationResource.status == Resource.Status.ERROR) {
                    Toast.makeText(AppProxy.getContext(), "请检查网络是否畅通，是否授予相关权限，然后重试", Toast.LENGTH_LONG).show();
                    // On error, retry is offered only when no pages exist, so a failed refresh
                    // keeps the existing pages visible.
                    if (fragments == null || fragments.size() == 0) {
                        btnRetry.setVisibility(locationResource.status == Resource.Status.ERROR ? View.VISIBLE : View.GONE);
                    }
                } else {
                    btnRetry.setVisibility(View.GONE);
                }
            }
        });

        viewModel.getIndicator().observe(this, new Observer<IndicatorState>() {
            @Override
            public void onChanged(IndicatorState indicatorState) {
            }
        });

        // The pager starts empty, and drawUI adds pages once a location with weather arrives.
        fragments = new ArrayList<>();
        adapter = new VpAdapter(getChildFragmentManager(), fragments);
        vpWeather.setAdapter(adapter);
        indicatorView.setupWithViewPager(vpWeather);

        vpWeather.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page asks the view model for that location, whose emission then runs
                // drawUI again.
                viewModel.setLocation(SWeatherFragment.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

    }

    @SuppressLint("SetTextI18n")
    private void drawUI(LocationResource locationResource) {
        // Without weather data, the header and pages are left unchanged, but the dialog checks
        // below still run for this location.
        Location location = locationResource.data;
        if (location.getWeather() != null) {
            progressBar.setVisibility(View.GONE);
            tvLocalName.setText(location.getCity() + "  " + location.getDistrict());
            // The update time is shown in 24-hour hours and minutes.
            tvUpdateTime.setText(DateFormatter.format("HH:mm", location.getWeather().getBase().getUpdateTime()));

            List<Location> locations = viewModel.getLocationList();
            // Pages are rebuilt only when the location list changed size: 2 pages and 3 locations
            // rebuild all 3, and so do 3 pages and 2 locations. A list of equal size keeps the
            // existing pages.
            if (fragments.size() != locations.size()) {
                // 添加了新城市，重新创建碎片添加进去
                fragments = new ArrayList<>();
                for (Location lo : locations) {
                    fragments.add(ChildFragment.getNewInstance(lo, showFeeds));
                }
                // With the offscreen limit equal to the page count, every page stays alive, so
                // setRefreshing and updateData can reach any entry in fragments.
                vpWeather.setOffscreenPageLimit(fragments.size());
                adapter.setData(fragments);
                adapter.notifyDataSetChanged();
            } else {
                if (locationResource.status == Resource.Status.SUCCESS) {
                    if (locationResource.isChanged()) {

                        // Sizes are equal in this branch, so the location's index is expected to
                        // fall within fragments.
                        ChildFragment childFragment = getCurrentChildFragment(location.getIndex());
                        childFragment.updateData(location);
                    }
                }
            }
            int index = location.getIndex();
            // An index past the pages is ignored: index 3 with 3 pages leaves the selection
            // unchanged.
            if (index < adapter.getCount()) {
                vpWeather.setCurrentItem(location.getIndex());
            }

            if (locationResource.status == Resource.Status.SUCCESS && locationResource.isChanged()) {
                Logger.log("City_NUM", "Number=" + locations.size());
                // The pager starts invisible and 40 dp lower, then fades in and rises over 400 ms
                // after a 100 ms delay, using a deceleration factor of 2.
                vpWeather.setAlpha(0);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(ObjectAnimator.ofFloat(vpWeather, View.ALPHA, 0, 1), ObjectAnimator.ofFloat
                        (
                                vpWeather, View.TRANSLATION_Y, DimenUtil.dp2px(getContext(), 40), 0));
                animatorSet.setDuration(400);
                animatorSet.setInterpolator(new DecelerateInterpolator(2));
                animatorSet.setStartDelay(100);
                animatorSet.start();
            }
        }

        // True only when both coarse and fine location are granted.
        boolean permission = checkPermission();
        // Dialogs appear only for the current-position location when coarse or fine location
        // permission is missing, or once, when it is granted and GPS is off.
        if (location.isCurrentPosition() && !permission) {
            if (locationResource.status == Resource.Status.SUCCESS) {
                if (LocationPrefs.isIpDialogPending()) {
                    showIPDialog(location);
                    // Shown once: the next such success asks for the permission instead.
                    LocationPrefs.setIpDialogPending(false);
                } else {
                    // Closes any IP dialog still showing before the permission request replaces
                    // it.
                    if (ipLocationDialog != null) ipLocationDialog.dismiss();
                    showPermissionDialog(true);
                }
            } else if (locationResource.status == Resource.Status.ERROR) {
                // 已有城市页面时不再弹窗
                if (fragments != null && fragments.size() > 0) {
                    return;
                }
                showPermissionDialog(false);
            }
        } else if (location.isCurrentPosition() && locationResource.status == Resource.Status.SUCCESS
                && gpsDialog == null && !PermissionHelper.isGpsEnabled()) {
            // gpsDialog is never cleared after it is dismissed, which is what keeps this dialog to
            // once per fragment instance.
            showGpsDialog();
        }
    }

    private ChildFragment getCurrentChildFragment(int position) {
        // fragments holds only ChildFragments built in drawUI; a position outside the list throws.
        return (ChildFragment) fragments.get(position);
    }

    private void initView() {
        // The refresh button and the retry button both start the same manual refresh.
        flRefresh.setOnClickListener(v -> onRefresh());

        btnRetry.setOnClickListener(v -> onRefresh());

        ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getCurrentChildFragment(vpWeather.getCurrentItem()).scrollToTop();
            }
        });

    }

    private void showIPDialog(Location location) {
        WeatherLocationDialog.Builder ipDialog = new WeatherLocationDialog.Builder(getActivity());
        ipDialog.setLocation(location);
        ipDialog.setType(WeatherLocationDialog.TYPE_IP_LOCATION);
        ipDialog.setListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The primary button only closes the dialog, and the secondary one opens manual
                // city selection.
                if (which == WeatherLocationDialog.BUTTON_PRIMARY) {
                    dialog.dismiss();
                } else if (which == WeatherLocationDialog.BUTTON_SECONDARY) {
                    setCityBySelf();
                }
            }
        });
        ipLocationDialog = ipDialog.build();
        ipLocationDialog.show();
    }

    private void setCityBySelf() {
        Intent intent = new Intent(getActivity(), CityManageActivity.class);
        intent.putExtra("add_city_self", true);
        // Same request code as the add button, so the returned city re-initialises the view model.
        startActivityForResult(intent, CITY_SELECT_REQ);
    }

    private void showPermissionDialog(boolean permissionDialog) {
        // The permission variant (true) is gated by LocationPrefs and resets its count whenever it
        // is shown; the error variant (false) is always shown.
        if (permissionDialog && !LocationPrefs.canShowPermissionDialog()) return;
        if (permissionDialog) {
            LocationPrefs.resetPermissionDialogCount();
        }
        WeatherLocationDialog.Builder permissionDialogs = new WeatherLocationDialog.Builder(getActivity());
        permissionDialogs.setLocation(null);
        permissionDialogs.setType(WeatherLocationDialog.TYPE_PERMISSION);
        // The flag also changes the secondary button: it closes the dialog when true and opens
        // manual city selection when false.
        permissionDialogs.setPermission(permissionDialog);
        permissionDialogs.setListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == WeatherLocationDialog.BUTTON_PRIMARY) {
                    LocationPrefs.setIpDialogPending(false);
                    // Once granted, the current position is located again, now by the device.
                    requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                            LOCATION_PERMISSION_REQ, (requestCode, permissions, grantResults) -> {
                                if (checkPermission()) {
                                    onRefresh();
                                }
                            });
                    // A refresh also runs at once, before the user answers the system prompt, and
                    // runs again in the callback if the permission was granted.
                    onRefresh();
                    dialog.dismiss();
                } else if (which == WeatherLocationDialog.BUTTON_SECONDARY) {
                    if (permissionDialog) {
                        dialog.dismiss();
                    } else {
                        setCityBySelf();
                    }
                }
            }
        });
        permissionDialogs.build().show();
    }

    @Override
    public void onRefresh() {
        // Results arrive later through the getCurrentLocation observer, not through a return
        // value.
        viewModel.updateWeather(this);
        Logger.log("Refresh", "Action=ManualUpdate");
    }

    @Override
    public void onResume() {
        super.onResume();
        // When enabled, each resume logs whether storage, location and phone-state permissions are
        // granted.
        if (LocationPrefs.isMainLogEnabled()) {
            Logger.log("weather_main_show",
                    "Storage=" + (ContextCompat.checkSelfPermission(AppProxy.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(AppProxy.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) + "",
                    "Location=" + (checkPermission()) + "",
                    "Call=" + (ContextCompat.checkSelfPermission(AppProxy.getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) + ""
            );
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void setRefreshing(boolean refreshing) {
        // While pages exist, the spinner goes to the current page; otherwise this fragment's own
        // progress bar is used.
        if (fragments != null && vpWeather.getCurrentItem() < fragments.size()) {
            ChildFragment childFragment = (ChildFragment) fragments.get(vpWeather.getCurrentItem());
            childFragment.setRefreshing(refreshing);
        } else {
            progressBar.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        }

    }

    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(AppProxy.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(AppProxy.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void showGpsDialog() {
        WeatherLocationDialog.Builder gpsBuilder = new WeatherLocationDialog.Builder(getActivity());
        gpsBuilder.setType(WeatherLocationDialog.TYPE_GPS);
        gpsBuilder.setListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == WeatherLocationDialog.BUTTON_PRIMARY) {
                    // The primary button opens the location settings, and any other button falls
                    // back to manual city selection.
                    PermissionHelper.requestLocation(SWeatherFragment.this);
                } else {
                    setCityBySelf();
                }
            }
        });
        gpsDialog = gpsBuilder.build();
        gpsDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful city selection that returns data re-initialises the view model with
        // the returned formattedId.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CITY_SELECT_REQ) {
                if (data != null) {
                    String formatId = data.getStringExtra("formattedId");
                    viewModel.init(this, formatId);
                }

            }
        }
        // Checked whatever the result code, since only the GPS state decides whether to dismiss
        // the dialog and refresh.
        if (requestCode == PermissionHelper.REQUEST_LOCATION_SETTINGS) {
            // 从GPS设置界面返回
            if (PermissionHelper.isGpsEnabled()) {
                if (gpsDialog != null) gpsDialog.dismiss();
                onRefresh();
            }
        }
    }

}
