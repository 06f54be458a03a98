package com.doads.new1;

import com.doads.common.bean.ItemBean;

import java.util.List;

/**
 * Stand-in for the com.doads ad library: how an ad position asks for its native ads.
 */
public interface INativeAdRequestConfigProvider {
    String getAdPositionTag();

    String getChanceKey();

    String getChanceValue();

    List<ItemBean> getAdRequestStrategy();

    int getAdRequestAcceptedAdWidthInDp();

    int getAdRequestAcceptedAdHeightInDp();

    int getDrawAdAcceptedWithInDp();

    int getDrawAdAcceptedHeightInDp();
}
