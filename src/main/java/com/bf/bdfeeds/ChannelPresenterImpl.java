package com.bf.bdfeeds;

import android.content.Context;

import com.baidu.mobads.nativecpu.IBasicCPUData;
import com.baidu.mobads.nativecpu.NativeCPUManager;
import com.doads.initialize.InitializeHelper;

import app.analytics.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a channel's content from the Baidu content SDK page by page: refresh() loads the first
 * page anew, loadMore() appends the next one.
 */
public class ChannelPresenterImpl implements ChannelPresenter, NativeCPUManager.CPUAdListener {
    private final int channel;
    private final int fromWhere;
    private final NativeCPUManager cpuManager;
    private final List<IBasicCPUData> list = new ArrayList<>();
    private ChannelView view;
    private int pageIndex;
    private int loadingPage;
    private boolean loading;

    public ChannelPresenterImpl(Context context, int channel, int fromWhere) {
        this.channel = channel;
        this.fromWhere = fromWhere;
        cpuManager = new NativeCPUManager(context, InitializeHelper.getInstance().getBaiDuSsId(), this);
    }

    @Override
    public void attachView(ChannelView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public void refresh() {
        load(1);
    }

    /**
     * Ignored while a load is running, as the list's footer asks for more on every scroll change.
     */
    public void loadMore() {
        if (!loading) {
            load(pageIndex + 1);
        }
    }

    private void load(int page) {
        loading = true;
        loadingPage = page;
        Logger.log("bai_du_channel_request", "content=" + channel, "from=" + fromWhere);
        cpuManager.loadAd(page, channel, true);
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> items) {
        loading = false;
        if (loadingPage == 1) {
            list.clear();
        }
        int positionStart = list.size();
        list.addAll(items);
        pageIndex = loadingPage;
        if (view != null) {
            view.showFailedView(false);
            view.showList(list, positionStart);
        }
    }

    @Override
    public void onAdError(String msg, int errorCode) {
        loading = false;
        // The failure view shows only when there is nothing to list.
        if (view != null) {
            view.showFailedView(list.isEmpty());
        }
    }
}
