/*
 * Shows one Baidu content channel as a pull-to-refresh list driven by ChannelPresenterImpl.
 * Results arrive through showList, and failure through showFailedView. The fragment asks for a
 * refresh on pull, on retry, on resume after five minutes without a load, and from a repeating
 * timer; it asks for more when the footer is visible. The timer refreshes only while resumed, and
 * only if no new row was scrolled into view within the interval. An item click marks a jump, and
 * returning resets the scroll time and restarts the timer.
 */
package com.bf.bdfeeds;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.mobads.nativecpu.IBasicCPUData;
import com.doads.common.bean.ParameterBean;
import com.doads.common.config.ParametersConfig;

import dl.state.ToggleState;
import app.analytics.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BdChannelFragment extends PresenterFragment<ChannelPresenterImpl> implements ChannelView, SwipeRefreshLayout.OnRefreshListener {
    public static final String FROM_WHERE = "fromWhere";
    private static final String TAG = "BdChannelFragment";

    private RecyclerView rvContent;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout llNoData;
    private Button btnRetry;


    private int channel;
    private BdChannelAdapter adapter;
    private long lastRefreshTime = 0;
    private long lastScrollTime = 0;
    /**
     * Five minutes; onResume refreshes when the last load is older than this.
     */
    private static final long INTERVAL = 300 * 1000;
    /**
     * Auto-refresh period in ms, 15 s by default; initWidget replaces it with the config value
     * when that value is positive.
     */
    private long interval = 15 * 1000;
    /**
     * Set by an item click and consumed by the next onResume.
     */
    private boolean clickJump;

    //刷新列表
    public void adapterRefresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void findView(View view, Bundle savedInstanceState) {
        rvContent = view.findViewById(R.id.rv_content);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        llNoData = view.findViewById(R.id.ll_no_data);
        btnRetry = view.findViewById(R.id.btn_retry);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.bd_fragment_bdfeed_native;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        ParameterBean config;
        ParameterBean nativeConfig = ParametersConfig.nativeConfigs.get("Lock");
        if (nativeConfig != null) {
            config = nativeConfig;
        } else {
            config = new ParameterBean();
        }
        // Converts seconds to ms, e.g. bdInterval 20 gives 20000. Without one the 15 s default stays.
        if (config.getBdInterval() > 0) {
            interval = TimeUnit.SECONDS.toMillis(config.getBdInterval());
        }

        adapter = new BdChannelAdapter(getActivity());
        final ChannelLayoutManager layoutManager = new ChannelLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        rvContent.setLayoutManager(layoutManager);

        rvContent.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);

        // Tracks the last visible row so that a scroll state change while the footer is showing
        // triggers loadMore. It also stamps lastScrollTime whenever that row changes.
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisiblePosition = 0;
            int prevVisiblePosition = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: 10 items plus the footer give a count of 11. lastVisiblePosition 10
                // means the footer is on screen, so loadMore runs.
                if (lastVisiblePosition + 1 == adapter.getItemCount()) {

                    mPresenter.loadMore();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling within the same rows leaves lastScrollTime alone; only reaching a new
                // last row counts as user activity for the timer.
                if (Math.abs(layoutManager.findLastVisibleItemPosition() - prevVisiblePosition) > 0) {
                    lastScrollTime = System.currentTimeMillis();
                    prevVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });

        adapter.setOnChannelClickListener(new BdChannelAdapter.ChannelClickListener() {
            @Override
            public void onChannelClick(View view) {
                // Marks that the user left through a click, so onResume restarts the timer with a
                // fresh scroll time.
                ToggleState.enabled = true;
                clickJump = true;
            }
        });
    }


    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (!isResumed()) {
                return;
            }
            // The threshold is the interval minus 1.5 s, so 13.5 s with the default. A message 15
            // s after the last new row refreshes; if the user reached a new row 5 s earlier, it
            // only reschedules.
            if (System.currentTimeMillis() - lastScrollTime >= interval-1500 ) {
                mPresenter.refresh();
            }
            startHandler(true);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending timer messages so none arrive after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer while paused. Afterwards it restarts from onResume only after an item
        // click, or through the parent's tab and visibility callbacks.
        startHandler(false);
    }

    @Override
    public void onRefresh() {

        mPresenter.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        // lastRefreshTime starts at 0, so the first resume always refreshes.
        if (System.currentTimeMillis() - lastRefreshTime > INTERVAL) {
            mPresenter.refresh();
        }

        Logger.log("bai_du_channel_show",
                "content=" + channel);

        if (clickJump) {
            clickJump = false;
            lastScrollTime = System.currentTimeMillis();
            startHandler(true);
        }
    }

    public void returnTop() {
        if (rvContent != null) {
            rvContent.smoothScrollToPosition(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);

    }

    @Override
    public void showFailedView(boolean isFailed) {
        if (llNoData != null) {
            // Stops the pull spinner on both outcomes; the empty view shows only on failure.
            refreshLayout.setRefreshing(false);

            llNoData.setVisibility(isFailed ? View.VISIBLE : View.GONE);

        }
    }


    @Override
    public void showList(List<IBasicCPUData> list, int positionStart) {
        // Both stamps move on every load, so the timer waits a full idle interval after new data
        // and onResume skips refreshing for five minutes.
        lastScrollTime = System.currentTimeMillis();
        lastRefreshTime = System.currentTimeMillis();
        refreshLayout.setRefreshing(false);
        adapter.setData(list);

        try {
            // positionStart 0 means a full reload. Otherwise rows were inserted starting at
            // positionStart. Exceptions from the notify calls are ignored.
            if (positionStart == 0) {
                adapter.notifyDataSetChanged();
            } else {
                // Example: a list growing from 20 to 30 items with positionStart 20 inserts 10
                // rows at 20, and the footer shifts down with them.
                adapter.notifyItemRangeInserted(positionStart, list.size() - positionStart);

            }
        } catch (Exception e) {

        }
    }

    public void startHandler(boolean start) {
        if (start) {
            // Removing first keeps at most one message pending, so repeated starts never stack
            // timers.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, interval);
        } else {
            handler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    protected ChannelPresenterImpl bindPresenter() {
        // Defaults apply only when no arguments are set. The parent passes channelId and
        // fromWhere.
        channel = 1022;

        int fromWhere = 111;
        if (getArguments() != null) {
            channel = getArguments().getInt("channelId");
            fromWhere = getArguments().getInt(FROM_WHERE);
        }
        // bindPresenter runs from processLogic, after initWidget; the channel it stores is what
        // onResume logs.
        return new ChannelPresenterImpl(getActivity(), channel, fromWhere);
    }
}
