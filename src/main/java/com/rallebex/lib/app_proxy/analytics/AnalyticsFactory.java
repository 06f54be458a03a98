/*
 * A zero-argument function object that builds a new AnalyticsImpl each time it is invoked; its one
 * shared instance feeds the lazy value in AnalyticsHolder.
 */
package com.rallebex.lib.app_proxy.analytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AnalyticsFactory
        extends Lambda<AnalyticsImpl> implements Function0<AnalyticsImpl> {
    public static final AnalyticsFactory instance;

    static {
        instance = new AnalyticsFactory();
    }

    @Override
    public final AnalyticsImpl invoke() {
        return new AnalyticsImpl();
    }

    AnalyticsFactory() {
        super(0);
    }
}
