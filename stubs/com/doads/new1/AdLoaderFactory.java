package com.doads.new1;

/**
 * Stand-in for the com.doads ad library, which no registry serves: hands out native ad loaders
 * that never fill.
 */
public final class AdLoaderFactory {
    private AdLoaderFactory() {
    }

    public static ZpNativeAdLoader createNativeAdLoader(String positionTag) {
        return new ZpNativeAdLoader(positionTag);
    }
}
