package com.doads.new1;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the com.doads native ad loader: no position has an ad source, so preparing an ad
 * never calls the scene back and nothing is ever shown.
 */
public class ZpNativeAdLoader {
    private final String positionTag;
    private ZpAdScene scene;

    ZpNativeAdLoader(String positionTag) {
        this.positionTag = positionTag;
    }

    public void onAdSceneCreate(ZpAdScene scene) {
        this.scene = scene;
    }

    /** No fill: nothing to prepare. */
    public void prepareAdForReason() {
    }

    /** No fill: there is never an ad to show. */
    public boolean showAd(Activity activity, ViewGroup container) {
        return false;
    }

    public static class ZpAdScene {
        private final ZpNativeAdSceneListener listener;
        private final INativeAdRequestConfigProvider configProvider;

        ZpAdScene(ZpNativeAdSceneListener listener, INativeAdRequestConfigProvider configProvider) {
            this.listener = listener;
            this.configProvider = configProvider;
        }

        public static class Builder {
            private final ZpNativeAdSceneListener listener;
            private final INativeAdRequestConfigProvider configProvider;

            public Builder(ZpNativeAdSceneListener listener, INativeAdRequestConfigProvider configProvider) {
                this.listener = listener;
                this.configProvider = configProvider;
            }

            public ZpAdScene build() {
                return new ZpAdScene(listener, configProvider);
            }
        }
    }
}
