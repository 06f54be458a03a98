/*
 * Gives process-wide access to one IAnalytics, created through AnalyticsFactory on the first get()
 * call and reused after that through a Kotlin lazy value, whose default mode synchronizes that
 * first creation.
 */
package com.rallebex.lib.app_proxy.analytics;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AnalyticsHolder {
    public static final AnalyticsHolder INSTANCE;

    static {
        INSTANCE = new AnalyticsHolder();
        analytics = LazyKt.lazy(AnalyticsFactory.instance);
    }

    private static final Lazy<IAnalytics> analytics;

    private AnalyticsHolder() {
    }

    private final IAnalytics getAnalytics() {
        return analytics.getValue();
    }

    public static final IAnalytics get() {
        return INSTANCE.getAnalytics();
    }
}
