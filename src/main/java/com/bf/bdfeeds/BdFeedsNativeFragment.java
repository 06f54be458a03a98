/*
 * Hosts the Baidu feed: a tab bar and pager with one BdChannelFragment per channel from remote
 * config, plus a toolbar with a title and a return-to-top button. It drives each child's
 * auto-refresh timer. Selecting a tab starts that child's timer when autoRefresh is on, and
 * unselecting stops it. Visibility changes and allowAutoRefresh start or stop the current child's
 * timer. Tab positions index the fragments list directly, which works because titles and fragments
 * are built in the same loop.
 */
package com.bf.bdfeeds;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.b.common.util.UiUtils;
import com.baidu.mobads.AppActivity;
import com.baidu.mobads.MobadsPermissionSettings;
import com.google.android.material.tabs.TabLayout;
import com.re.co.b.RemoteConfig;

import dl.remote.RemoteConfigHolder;

import java.util.ArrayList;
import java.util.List;

public class BdFeedsNativeFragment extends BaseFeedFragment {

    /**
     * Argument key set by getInstance and read in initWidget.
     */
    private static final String AUTO_REFRESH = "autoRefresh";
    private TabLayout tabLayout;
    private ViewPager vpFeed;
    private View viewToolbar;
    private TextView tvTitle;
    private ImageView ivReturnTop;
    private List<Fragment> fragments;
    private List<String> tabTitles;
    private boolean autoRefresh;


    /**
     * The child gets its channelId and the fromWhere that getInstance stored.
     */
    private BdChannelFragment getChannelFragment(int channel) {
        BdChannelFragment fragment = new BdChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("channelId", channel);
        bundle.putInt(BdChannelFragment.FROM_WHERE, getArguments() == null ? 0 : getArguments().getInt(BdChannelFragment.FROM_WHERE));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Always sets fromWhere to 111, which getChannelFragment passes on to each child.
     */
    public static BdFeedsNativeFragment getInstance(boolean hideTitleBar,boolean autoRefresh) {
        BdFeedsNativeFragment fragment = new BdFeedsNativeFragment();
        Bundle bundle = new Bundle();

        bundle.putBoolean("hide_title_bar", hideTitleBar);

        bundle.putBoolean(AUTO_REFRESH,autoRefresh);
        bundle.putInt(BdChannelFragment.FROM_WHERE,111);
        fragment.setArguments(bundle);

        return fragment;
    }




    private void makeFragments() {
        tabTitles = new ArrayList<>();

        fragments = new ArrayList<>();
        // The config's channel order sets the tab order; an empty list leaves no tabs or pages.
        List<RemoteConfig.BdChannelBean> bdChannels = RemoteConfigHolder.INSTANCE.getConfig().getBdChannels();
        if(bdChannels.size()>0){

            for (RemoteConfig.BdChannelBean bdChannelBean : bdChannels) {
                tabTitles.add(bdChannelBean.getName());

                BdChannelFragment channelFragment = getChannelFragment(bdChannelBean.getChannel());
                fragments.add(channelFragment);


            }
        }

        // Seven or more tabs scroll; up to six share the width in fixed mode.
        if(tabTitles.size()>6){
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        // With this behavior only the current page reaches RESUMED. So only its timer can refresh,
        // since handleMessage checks isResumed, and only it runs onResume's refresh.
        ChannelPagerAdapter pagerAdapter = new ChannelPagerAdapter(getChildFragmentManager(), tabTitles, fragments, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Keeps every channel page alive off screen, so lists and scroll state survive tab
        // switches.
        vpFeed.setOffscreenPageLimit(fragments.size());
        vpFeed.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(vpFeed);
    }

    private void startChildHandler(int position, boolean start) {
        // No range check on position; callers pass tab positions, which match fragment indexes.
        if (fragments != null && fragments.size() > 0) {
            Fragment fragment = fragments.get(position);
            if (fragment instanceof BdChannelFragment) {
                ((BdChannelFragment) fragment).startHandler(start);
            }
        }
    }

    /**
     * Stores the flag for later tab selections and starts or stops the current child's timer right
     * away.
     */
    public void allowAutoRefresh(boolean allow) {
        this.autoRefresh = allow;
        if (fragments != null && fragments.size() > 0) {
            if (vpFeed.getCurrentItem() < fragments.size()) {
                Fragment fragment = fragments.get(vpFeed.getCurrentItem());
                if (fragment instanceof BdChannelFragment) {
                    ((BdChannelFragment) fragment).startHandler(allow);
                }
            }

        }
    }

    @Override
    protected void findView(View view, Bundle savedInstanceState) {
        tabLayout = view.findViewById(R.id.tab_layout);
        vpFeed = view.findViewById(R.id.vp_bd_feed);
        viewToolbar = view.findViewById(R.id.view_toolbar);
        tvTitle = view.findViewById(R.id.tv_video_title);
        ivReturnTop = view.findViewById(R.id.iv_return_top);
    }

    public Fragment getCurrentFragment() {
        if (fragments != null) {
            // Returns null only before makeFragments has run.
            return fragments.get(vpFeed.getCurrentItem());
        }
        return null;
    }

    @Override
    protected int getLayoutResID() {
        // Runs before each new root is inflated, as a side effect of supplying the layout. It
        // calls canLpShowWhenLocked with true and passes whether READ_PHONE_STATE is granted to
        // setPermissionReadDeviceID.
        AppActivity.canLpShowWhenLocked(true);
        if (getActivity() != null) {
            boolean hasPermission = true;
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
            }
            // Without an attached activity the permission setting is left as it was.
            MobadsPermissionSettings.setPermissionReadDeviceID(hasPermission);
        }
        return R.layout.bd_fragment_bd_native_feeds;
    }

    public void hideToolbar() {
        if (viewToolbar != null) {
            viewToolbar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        if (getArguments() != null) {

            autoRefresh = getArguments().getBoolean(AUTO_REFRESH);
        }
        viewToolbar.setVisibility(hideTitleBar() ? View.GONE : View.VISIBLE);
        // Line breaks in the configured tab name are removed for the one-line title.
        tvTitle.setText(RemoteConfigHolder.INSTANCE.getConfig().getTabNames().baiduTab.replace("\n",""));
        ivReturnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the pager's current item as the index; an empty list yields null and
                // nothing scrolls.
                Fragment fragment = fragments.isEmpty() ? null : fragments.get(vpFeed.getCurrentItem());
                if (fragment instanceof BdChannelFragment) {
                    ((BdChannelFragment) fragment).returnTop();
                }
            }
        });


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (autoRefresh) {
                    startChildHandler(tab.getPosition(), true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                // Unselecting always stops the timer, whatever autoRefresh is.
                startChildHandler(tab.getPosition(), false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        if (getActivity() != null) {
            UiUtils.setup(getActivity());
        }

        // Runs last, once the views and the tab listener are in place, because it fills the
        // TabLayout and the pager.
        makeFragments();

    }

    @Override
    protected String getSdkName() {
        return "Baidu_SDK";
    }

    @Override
    public void onDestroyView() {
        if (vpFeed != null) {
            // The root view is cached and reused, so this pager survives. Its adapter is cleared
            // here, and the next makeFragments call sets a fresh one.
            vpFeed.setAdapter(null);
        }
        super.onDestroyView();
    }

    @Override
    public void refresh() {
        if(tabLayout==null){
            return;
        }
        int selectedTabPosition = tabLayout.getSelectedTabPosition();
        // With no channels no tab is selected (-1), and there is nothing to refresh.
        Fragment fragment = selectedTabPosition < 0 ? null : fragments.get(selectedTabPosition);
        if (fragment instanceof BdChannelFragment) {
            ((BdChannelFragment) fragment).onRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        if (tabLayout != null) {
            // Starts the current child's timer when shown and stops it when hidden, without
            // checking autoRefresh; tabLayout is null before the view exists.
            startChildHandler(tabLayout.getSelectedTabPosition(), isVisible);
        }

    }
}
