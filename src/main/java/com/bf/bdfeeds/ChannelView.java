package com.bf.bdfeeds;

import com.baidu.mobads.nativecpu.IBasicCPUData;

import java.util.List;

/**
 * View of one feed channel, called back by its presenter.
 */
public interface ChannelView extends BaseView {

    void showFailedView(boolean isFailed);

    /**
     * positionStart 0 means the list was loaded anew; otherwise rows were added from there on.
     */
    void showList(List<IBasicCPUData> list, int positionStart);
}
