package com.rallebex.lib.app_proxy.analytics;

import dl.p9.g;

final class AnalyticsFactory
        extends g implements dl.o9.a<AnalyticsImpl> {
    public static final AnalyticsFactory instance;

    static {
        AnalyticsFactory factory = new AnalyticsFactory();
        instance = factory;
    }

    /**
     * Every call builds a new AnalyticsImpl, and each one registers its own lifecycle callbacks.
     */
    @Override
    public final AnalyticsImpl a() {
        return new AnalyticsImpl();
    }

    AnalyticsFactory() {
        super(0);
    }
}
