/*
 * Shows one location's weather as a vertical list inside a collapsing app bar, with an optional
 * feed fragment below it. The arguments set by getNewInstance are read in onCreateView to pick the
 * layout, and initView wires up the list, the refresh layout and the app-bar offset listener.
 * Scrolling the bar fully collapsed switches to feed mode: the list is hidden, the refresh layout
 * stops scrolling and the FeedShowListener is told, and scrollToTop undoes all of this. The parent
 * can set its listeners before or after the view exists, so the refresh listener is stored and
 * applied whenever refreshLayout is available.
 */
package com.melnovio.weather.modules.weather.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bf.bdfeeds.BdFeedsNativeFragment;
import com.doads.utils.AdUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melnovio.weather.R;
import com.melnovio.weather.layout.VerticalSwipeRefreshLayout;
import com.melnovio.weather.model.location.Location;
import com.melnovio.weather.modules.weather.adapter.MainAdapter;

public class ChildFragment extends Fragment {

    /**
     * Argument key for the serialized Location; public so other code can use the same key.
     */
    public static final String DATA_LOCATION = "data_location";
    private Location location;

    private RecyclerView rvMain;

    private VerticalSwipeRefreshLayout refreshLayout;
    private AppBarLayout appBarLayout;

    /**
     * Created only when external ads are enabled and showFeeds is set, and null otherwise, so
     * every use checks for null first.
     */
    private BdFeedsNativeFragment channelFragment;

    /**
     * Kept so that initView can apply a listener that was set before the view existed.
     */
    private SwipeRefreshLayout.OnRefreshListener listener;
    private CollapsingToolbarLayout ctLayout;

    /**
     * True while feed mode is active; it is set only by the offset listener and cleared only by
     * scrollToTop, so the switch into feed mode runs once each time.
     */
    boolean feedsTotalShow = false;

    private FeedShowListener onFeedShowListener;
    private MainAdapter adapter;

    /**
     * Argument key for showFeeds; when the key is absent, getBoolean returns false.
     */
    private static final String SHOW_FEEDS = "showFeeds";
    // 是否在首页显示资讯数据
    private boolean showFeeds;

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // bindData must run before inflating, because the layout choice depends on showFeeds; with
        // no arguments, location stays null and the plain layout is used.
        bindData();
        return inflater.inflate(AdUtils.bExternalAdsEnabled() && showFeeds ? R.layout.sw_child_weather_with_feeds : R.layout.sw_child_weather, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void bindData() {
        if (getArguments() != null) {
            location = (Location) getArguments().getSerializable(DATA_LOCATION);
            showFeeds = getArguments().getBoolean(SHOW_FEEDS);
        }
    }

    private void initView(View view) {
        rvMain = view.findViewById(R.id.rv_main);
        // The adapter exists only after the view is created, which onResume and updateData rely
        // on.
        adapter = new MainAdapter(getActivity());
        refreshLayout = view.findViewById(R.id.refresh_layout);
        // This may be null if the parent has not set a listener yet; setOnRefreshListener applies
        // it later.
        refreshLayout.setOnRefreshListener(listener);
        appBarLayout = view.findViewById(R.id.appbar_layout);
        ctLayout = view.findViewById(R.id.ct_layout);
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                    // Pull-to-refresh is enabled only while the bar is fully expanded (offset 0);
                    // any collapse, with a negative offset, disables it.
                    if (!refreshLayout.isEnabled() && verticalOffset >= 0) {
                        refreshLayout.setEnabled(true);
                    } else if (refreshLayout.isEnabled() && verticalOffset < 0) {
                        refreshLayout.setEnabled(false);
                    }
                    int offset = Math.abs(verticalOffset);
                    int tRange = appBarLayout.getTotalScrollRange();
                    // A bar with a zero scroll range would divide by zero, and such a bar never
                    // enters feed mode.
                    if (tRange == 0) return;
                    // For a range of 300, an offset of -300 gives 1.0 and enters feed mode, while
                    // -150 gives 0.5 and changes nothing.
                    float percent = offset * 1.0f / tRange;
                    // This is called on every offset callback while fully collapsed, not only the
                    // first one, so the listener must tolerate repeated true values.
                    if(onFeedShowListener != null && percent >= 1) onFeedShowListener.onFeedShowChanged(true);
                    if (percent >= 1 && !feedsTotalShow) {
                        feedsTotalShow = true;
                        rvMain.setVisibility(View.GONE);
                        refreshLayout.setScroll(false);
                        refreshLayout.setColorSchemeColors(Color.TRANSPARENT);

                        // The feed may refresh on its own only while it fills the screen;
                        // scrollToTop switches this off again.
                        if (channelFragment != null) channelFragment.allowAutoRefresh(true);
                    }
                }
            });
        }

        // 每次构造本 View 的时候透传里一个 Fragment，自管理 lifecycle
        if (AdUtils.bExternalAdsEnabled() && showFeeds) {
            // A new feed instance replaces whatever is in fl_target each time the view is built;
            // commitAllowingStateLoss does not throw after the state is saved, but the change may
            // then be lost.
            channelFragment = BdFeedsNativeFragment.getInstance(true, false);
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_target, channelFragment)
                    .commitAllowingStateLoss();
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMain.setLayoutManager(manager);
        rvMain.setAdapter(adapter);
    }

    /**
     * 开关AppbarLayout滚动事件
     */
    private void appBarScrollEnable(boolean scrollable) {
        // Needs the view to exist, and the first child of the bar must carry
        // AppBarLayout.LayoutParams or the cast fails.
        View appbar = appBarLayout.getChildAt(0);  //获得appbar中的第一个子控件
        AppBarLayout.LayoutParams appbarParams = (AppBarLayout.LayoutParams) appbar.getLayoutParams();  //获得appbar中第一个子控件布局参数
        if (scrollable) {
            appbarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);   //滑动参数
        } else {
            appbarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);   //不允许滚动
        }
        // The new flags take effect only once the params are assigned back to the view.
        appbar.setLayoutParams(appbarParams);
    }

    public interface FeedShowListener {

        /**
         * Receives true at full collapse and false from scrollToTop.
         */
        void onFeedShowChanged(boolean show);
    }

    public void setOnFeedShowListener(FeedShowListener listener) {
        this.onFeedShowListener = listener;
    }

    /**
     * Undoes everything feed mode set in onOffsetChanged. Does nothing before the view has been
     * created. The bar expands at once: an animated expand would first report the collapsed
     * offset again and so go straight back into feed mode.
     */
    public void scrollToTop() {
        if (rvMain == null) return;
        rvMain.setVisibility(View.VISIBLE);
        appBarLayout.setExpanded(true, false);
        refreshLayout.setScroll(true);
        feedsTotalShow = false;
        if (channelFragment != null) channelFragment.allowAutoRefresh(false);
        if(onFeedShowListener != null) onFeedShowListener.onFeedShowChanged(false);
    }

    public Location getLocation() {
        return location;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the feed so that it does not outlive the view it was placed in.
        if(channelFragment != null) getChildFragmentManager().beginTransaction().remove(channelFragment).commitAllowingStateLoss();
    }

    public void setRefreshing(boolean refreshing) {
        // Before the view exists, the call is dropped rather than queued.
        if (refreshLayout != null) refreshLayout.setRefreshing(refreshing);
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        this.listener = listener;
        if (refreshLayout != null) refreshLayout.setOnRefreshListener(listener);
    }

    public void updateData(Location location) {
        // Before the view exists, this does nothing, and onResume then loads the location from the
        // arguments instead.
        if (adapter != null) adapter.update(location);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume loads the location from the arguments into the adapter. Later resumes
        // call reloadNativeAd instead.
        if (adapter.getLocation() == null) {
            // If updateData already ran before the first resume, the adapter has a location and
            // this branch is skipped.
            adapter.update(location);
        } else {
            adapter.reloadNativeAd();
        }
    }

    /**
     * Arguments survive the system re-creating the fragment, which plain fields would not.
     */
    public static ChildFragment getNewInstance(Location location, boolean showFeeds) {
        ChildFragment childFragment = new ChildFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA_LOCATION, location);
        bundle.putBoolean(SHOW_FEEDS, showFeeds);
        childFragment.setArguments(bundle);
        return childFragment;
    }
}
