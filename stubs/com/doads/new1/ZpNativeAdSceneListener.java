package com.doads.new1;

/**
 * Stand-in for the com.doads ad library: what an ad scene reports.
 */
public interface ZpNativeAdSceneListener {
    void onAdPrepared();

    void onAdFailed();

    void onAdImpressed();

    void onAdClicked();

    void onAdClosed();
}
