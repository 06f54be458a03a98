package com.rallebex.lib.app_proxy.analytics;

import dl.k9.c;

/**
 * Holds the one shared IAnalytics, which comes from AnalyticsFactory.
 */
public final class AnalyticsHolder {
    public static final AnalyticsHolder INSTANCE;

    static {
        AnalyticsHolder holder = new AnalyticsHolder();
        INSTANCE = holder;
        analytics = c.a(AnalyticsFactory.instance);
    }

    private static final dl.k9.a analytics;

    private AnalyticsHolder() {
    }

    private final IAnalytics getAnalytics() {
        // The cast requires the factory to produce an IAnalytics, which AnalyticsImpl is.
        return ((IAnalytics) analytics.getValue());
    }

    public static final IAnalytics get() {
        return INSTANCE.getAnalytics();
    }
}
