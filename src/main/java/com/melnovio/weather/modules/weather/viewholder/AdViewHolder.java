/*
 * Turns the ad card into a native ad slot. The first bind creates a loader for the WeatherNative
 * tag and a scene that names this holder as both the listener and the request config, then asks
 * for an ad. When the loader reports an ad ready, the ad goes into the container, which becomes
 * visible only if showing succeeds; closing the ad hides it again. The config methods answer the
 * loader with the tag, a chance key and value, the tag's request strategy and the accepted sizes.
 */
package com.melnovio.weather.modules.weather.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.doads.common.bean.ItemBean;
import com.doads.new1.AdLoaderFactory;
import com.doads.new1.INativeAdRequestConfigProvider;
import com.doads.new1.ZpNativeAdLoader;
import com.doads.new1.ZpNativeAdSceneListener;
import com.doads.utils.AdUtils;
import com.doads.utils.DimenUtils;
import com.melnovio.weather.R;
import com.melnovio.weather.model.location.Location;

import java.util.List;

/**
 * The native ad among the cards; it takes no room until an ad is shown.
 */
public class AdViewHolder extends AbstractViewHolder implements ZpNativeAdSceneListener, INativeAdRequestConfigProvider {

    /**
     * One string serves as the loader's tag, the position tag and the key for the request
     * strategy, so all three stay in step.
     */
    private static final String AD_TAG = "WeatherNative";
    private final FrameLayout flAd;
    private ZpNativeAdLoader loader;
    private ZpNativeAdLoader.ZpAdScene scene;

    public AdViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.sw_card_ad);
        flAd = itemView.findViewById(R.id.fl_ad_container);
        flAd.setVisibility(View.GONE);
    }

    @Override
    public void onBindView(Location location, boolean refresh) {
        // Only the first bind starts a load. Later binds, refreshes included, keep the ad already
        // requested or shown.
        if (loader == null) {
            loadNativeAd();
        }
    }

    public void loadNativeAd() {
        // The loader and scene are made once and reused, so another call passes the same scene
        // again and asks for another ad.
        if (loader == null) {
            loader = AdLoaderFactory.createNativeAdLoader(AD_TAG);
            scene = new ZpNativeAdLoader.ZpAdScene.Builder(this, this).build();
        }
        loader.onAdSceneCreate(scene);
        loader.prepareAdForReason();
    }

    @Override
    public void onAdPrepared() {
        // The ad is shown only when the holder was built with an Activity context. If the context
        // is not an Activity, or showAd returns false, the container stays hidden.
        if (context instanceof Activity && loader.showAd((Activity) context, flAd)) {
            flAd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailed() {
    }

    @Override
    public void onAdImpressed() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        // Hiding the container again lets the card collapse back to no height.
        flAd.setVisibility(View.GONE);
    }

    @Override
    public String getAdPositionTag() {
        return AD_TAG;
    }

    @Override
    public String getChanceKey() {
        return "Chance";
    }

    @Override
    public String getChanceValue() {
        return "WeatherItem";
    }

    @Override
    public List<ItemBean> getAdRequestStrategy() {
        return AdUtils.getItemBeanList(AD_TAG);
    }

    @Override
    public int getAdRequestAcceptedAdWidthInDp() {
        return DimenUtils.getAdWidthDp(10);
    }

    @Override
    public int getAdRequestAcceptedAdHeightInDp() {
        return 0;
    }

    @Override
    public int getDrawAdAcceptedWithInDp() {
        return 0;
    }

    @Override
    public int getDrawAdAcceptedHeightInDp() {
        return 0;
    }
}
