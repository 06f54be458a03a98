/*
 * Builds the home screen and runs its actions. The screen holds a one-page pager with
 * MainCleanButtonFragment, a module list filled by ModuleListPresenter, and the weather card.
 * Boost and clean are reached from taps or, through handleFunction, from MainActivity's intent.
 * Boost rescans running packages into ProcessCache when that type's scan has expired, kills them,
 * and writes the kill count into the matching tips text. cleanJunk removes app caches and keeps
 * the total in cleanResult, so the clean page can show it even if it is created later; the weather
 * card reloads on resume and whenever the parent back stack empties.
 */
package com.vallelia.cleaner.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bf.bdfeeds.BdFeedsNativeFragment;
import com.express.relief.weather.clear.R;
import com.jaredrummler.android.processes.models.RunningAppProcessInfo;
import com.melnovio.weather.layout.CustomViewPager;
import com.melnovio.weather.model.location.Location;
import com.mf.mainfunctions.modules.allmodule.bean.ModuleBean;
import com.vallelia.cleaner.MainActivity;
import com.vallelia.cleaner.SettingActivity;
import com.vallelia.cleaner.adsense.mainpagenative.MainCleanButtonFragment;
import com.wx.widget.view.ColorChangeBackground;

import app.callback.ProcessCallback;
import app.module.contract.ModuleView;
import app.module.presenter.ModuleListPresenter;
import app.process.cache.ProcessCache;
import app.process.clean.CachingProcessCleaner;
import dl.cache.CacheCleaner;
import dl.junk.AppCacheJunk;
import dl.junk.JunkGroup;
import dl.junk.JunkItem;
import dl.junk.JunkOption;
import dl.listener.CleanListener;
import dl.scheduler.Schedulers;
import dl.weather.ForestWeather;
import dl.weatherdata.WeatherManager;
import dl.weathericon.WeatherIconUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The home: the clean button page, the boost buttons, the weather card and the settings action.
 * Its views are bound by CustomMainFragment_ViewBinding, and every bound click comes to onClick.
 */
public class CustomMainFragment extends Fragment implements ModuleView {

    /**
     * ButterKnife sets these views in onCreateView and unbind clears them in onDestroyView. That
     * is why the async callbacks below check isAdded or null before they touch any view.
     */
    Toolbar toolbar;
    TextView phoneBoostTips;
    TextView batterySaverTips;
    TextView cpuCoolerTips;
    CustomViewPager viewPager;
    LinearLayout llIndicator;
    LinearLayout llWrapper;
    TextView tvNotify;
    View redDot;
    RelativeLayout rlNotify;
    RelativeLayout rlRecommend;
    AppCompatImageView ivRecommend;
    TextView tvRecommend;
    AppCompatTextView tvRecommendPop;
    TextView tvBigTemp;
    RelativeLayout rlWeather;
    TextView tvLocationBig;
    ImageView ivWeatherBig;
    ColorChangeBackground background;
    AppCompatImageView ivNotifyOrWx;
    TextView txtNotifyOrWx;
    ViewGroup mBannerAdContainer;

    private Unbinder unbinder;
    private ModuleListPresenter modulePresenter;
    private LinearLayout moduleList;
    // The last clean's total, kept for a clean button page that is not there yet.
    private String cleanResult;
    // The home shows again when the weather section over it is left.
    private final FragmentManager.OnBackStackChangedListener backToHome = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            // A count of 0 means every pushed entry has been popped, such as the news feed added
            // by openModuleItem, so the home is showing again and its weather is refreshed.
            if (getParentFragmentManager().getBackStackEntryCount() == 0) {
                loadWeatherCard();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        // With getCount returning 1, the clean-button page is the only item and is created new for
        // position 0. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page currently shown.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return new MainCleanButtonFragment();
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        // The module list is built in code and appended to llWrapper, so showModuleList can clear
        // and refill it without touching the layout's other children.
        moduleList = new LinearLayout(getContext());
        moduleList.setOrientation(LinearLayout.VERTICAL);
        llWrapper.addView(moduleList);
        modulePresenter = new ModuleListPresenter(getContext());
        // attachView comes before loadModules so the presenter has a view to report to; detachView
        // in onDestroyView ends the pairing.
        modulePresenter.attachView(this);
        modulePresenter.loadModules();
        // Registered here and removed in onDestroyView, so each created view adds exactly one
        // listener.
        getParentFragmentManager().addOnBackStackChangedListener(backToHome);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The card is refreshed each time the home returns to the foreground.
        loadWeatherCard();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getParentFragmentManager().removeOnBackStackChangedListener(backToHome);
        modulePresenter.detachView();
        unbinder.unbind();
    }

    /**
     * Runs the function that MainActivity's intent asks for (MainActivity.EXTRA_FUNCTION).
     */
    public void handleFunction(@Nullable String function) {
        // Comparing from the constant side lets a null or unknown function pass every branch and
        // do nothing.
        if (MainActivity.FUNCTION_SETTINGS.equals(function)) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        } else if (MainActivity.FUNCTION_BOOST.equals(function)) {
            // The numbers passed to boost select the process type and the tips text that shows its
            // result.
            boost(1);
        } else if (MainActivity.FUNCTION_BATTERY.equals(function)) {
            boost(2);
        } else if (MainActivity.FUNCTION_CPU.equals(function)) {
            boost(3);
        } else if (MainActivity.FUNCTION_CLEAN.equals(function)) {
            cleanJunk();
        } else if (MainActivity.FUNCTION_WEATHER.equals(function)) {
            ((MainActivity) requireActivity()).showWeather();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // The notify row opens the settings, where the notification organizer's switch is, as
            // the resident notification's notify_manager action does.
            case R.id.rl_notify:
            case R.id.action_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.boost_btn_1:
                boost(1);
                break;
            case R.id.boost_btn_2:
                boost(2);
                break;
            case R.id.boost_btn_3:
                boost(3);
                break;
            // Three different views start the same clean.
            case R.id.cv_clean:
            case R.id.tv_set_data:
            case R.id.main_button_card_layout:
                cleanJunk();
                break;
            case R.id.rl_weather:
                ((MainActivity) requireActivity()).showWeather();
                break;
        }
    }

    /**
     * Kills the background processes of processType (1 phone boost, 2 battery saver, 3 CPU
     * cooler), scanning the running ones first when the type's last scan has expired, and shows how
     * many were killed in the type's tips.
     */
    void boost(final int processType) {
        ProcessCache cache = ProcessCache.getInstance();
        // Processes are rescanned only when this type's cached list has expired; otherwise the
        // cached list is killed again.
        if (cache.isScanExpired(processType)) {
            cache.saveProcesses(processType, scanProcesses());
        }
        // A one-element array lets the anonymous callback increase the count, since a captured
        // local must be effectively final.
        final int[] killed = new int[1];
        new CachingProcessCleaner(getContext(), processType).killProcesses(
                new ArrayList<>(cache.getProcesses(processType)), new ProcessCallback<RunningAppProcessInfo>() {
                    @Override
                    public void onKilled(RunningAppProcessInfo process) {
                        killed[0]++;
                    }

                    @Override
                    public void onComplete() {
                        // processType 1 picks the phone-boost tips and 2 the battery tips; any
                        // other value falls to the CPU tips.
                        TextView tips = processType == 1 ? phoneBoostTips
                                : processType == 2 ? batterySaverTips : cpuCoolerTips;
                        // The callback can arrive after the fragment is detached or its view
                        // unbound, so isAdded guards getString and the null check guards the view.
                        // For example, four kills give boost_result formatted with 4.
                        if (isAdded() && tips != null) {
                            tips.setText(getString(R.string.boost_result, killed[0]));
                        }
                    }
                });
    }

    /** The packages of the running app processes, other than this app's own. */
    private List<RunningAppProcessInfo> scanProcesses() {
        ActivityManager activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<String> packages = new ArrayList<>();
        // getRunningAppProcesses can return null, which is handled as an empty list, as is a
        // process with a null pkgList.
        List<ActivityManager.RunningAppProcessInfo> running = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : running == null
                ? Collections.<ActivityManager.RunningAppProcessInfo>emptyList() : running) {
            for (String packageName : info.pkgList == null ? new String[0] : info.pkgList) {
                // This app's own package is skipped, and a package listed by two processes is
                // added only once.
                if (!packageName.equals(getContext().getPackageName()) && !packages.contains(packageName)) {
                    packages.add(packageName);
                }
            }
        }
        List<RunningAppProcessInfo> processes = new ArrayList<>();
        for (String packageName : packages) {
            RunningAppProcessInfo process = new RunningAppProcessInfo();
            process.a = packageName;
            processes.add(process);
        }
        return processes;
    }

    /**
     * Deletes the cache folder of every installed app under external storage and shows the size
     * freed on the clean button page.
     */
    public void cleanJunk() {
        List<JunkOption> caches = new ArrayList<>();
        // Flag 0 asks for all installed applications; each gets one AppCacheJunk entry, and all of
        // them go into a single JunkGroup.
        for (ApplicationInfo app : getContext().getPackageManager().getInstalledApplications(0)) {
            caches.add(new AppCacheJunk(app.packageName, true));
        }
        // Sizes are summed as onFileCleaned reports each file. For example, files of 1,200 and 800
        // bytes give 2,000, which Formatter.formatFileSize then turns into readable text.
        final long[] cleaned = new long[1];
        CacheCleaner.getInstance(getContext())
                .setItems(Collections.<JunkItem>singletonList(new JunkGroup(caches)))
                .setListener(new CleanListener() {
                    @Override
                    public void onFileCleaned(String path, long size) {
                        cleaned[0] += size;
                    }

                    @Override
                    public void onComplete() {
                        // Once detached, getString and getContext have no context to use, so the
                        // result is dropped.
                        if (!isAdded()) {
                            return;
                        }
                        // cleanResult is stored before any view is updated, so a clean-button page
                        // created later can still read it through getCleanResult.
                        cleanResult = getString(R.string.clean_result, Formatter.formatFileSize(getContext(), cleaned[0]));
                        // The summary lives in the child page; when that view can't be found, only
                        // the stored text is kept.
                        TextView summary = getView() == null ? null
                                : (TextView) getView().findViewById(R.id.boost_tips_all_summary);
                        if (summary != null) {
                            summary.setText(cleanResult);
                        }
                    }
                }).build().clearAsync();
    }

    /** The last clean's total, or null before any clean. */
    public String getCleanResult() {
        return cleanResult;
    }

    /**
     * Fills the weather card with the current city's cached weather, read off the main thread. With
     * nothing cached the card keeps "--°".
     */
    private void loadWeatherCard() {
        Schedulers.ioSchedulerOrDefault().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // City and weather are read on the I/O scheduler, and the views are set later on
                // the main thread.
                final Location city = WeatherManager.getInstance().getCurrentCity();
                final ForestWeather weather = WeatherManager.getInstance().getWeather(city);
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        // A null tvBigTemp means the view was unbound in the meantime, so nothing
                        // is set. A null weather leaves the card as it was.
                        if (weather != null && tvBigTemp != null) {
                            // Only the first forecast is shown; a temperature of 23 displays as
                            // "23°".
                            tvBigTemp.setText(weather.forecasts.get(0).temperature + "°");
                            // The district name is used when present; if it is empty or null, the
                            // city name is shown instead.
                            tvLocationBig.setText(TextUtils.isEmpty(city.getDistrict()) ? city.getCity() : city.getDistrict());
                            ivWeatherBig.setImageResource(WeatherIconUtil.getIconRes(weather.forecasts.get(0).weather));
                        }
                    }
                });
            }
        });
    }

    @Override
    public void showModuleList(List<ModuleBean> modules) {
        // Clearing first makes each call replace the list instead of appending to it.
        moduleList.removeAllViews();
        for (ModuleBean module : modules) {
            TextView title = new TextView(getContext());
            title.setText(module.getTitle());
            // setPadding takes raw pixels, so these spacings do not scale with screen density.
            title.setPadding(16, 24, 16, 8);
            moduleList.addView(title);
            for (final ModuleBean.ItemBean item : module.getList()) {
                TextView itemView = new TextView(getContext());
                itemView.setText(item.getName());
                itemView.setPadding(32, 16, 16, 16);
                // A bgId of 0 means no background resource, so the default background is kept.
                if (item.getBgId() != 0) {
                    itemView.setBackgroundResource(item.getBgId());
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openModuleItem(item);
                    }
                });
                moduleList.addView(itemView);
            }
        }
    }

    /**
     * Opens the function the item's point names (the news feed in place of the home for
     * Baidu_SDK), and records its use for "最近使用".
     */
    private void openModuleItem(ModuleBean.ItemBean item) {
        // The use time is set before loadModules runs again, so the reloaded list can reflect this
        // use.
        item.setLastUsedTime(System.currentTimeMillis());
        // The news-feed point replaces the home in main_container and adds a back-stack entry.
        // Popping that entry empties the stack, and backToHome then refreshes the weather.
        if ("Baidu_SDK".equals(item.getPoint())) {
            getParentFragmentManager().beginTransaction()
                    .replace(R.id.main_container, BdFeedsNativeFragment.getInstance(false, true))
                    .addToBackStack(null).commit();
        } else {
            // Every other point is passed to handleFunction as a function name, and an unknown
            // name does nothing.
            handleFunction(item.getPoint());
        }
        modulePresenter.loadModules();
    }
}
