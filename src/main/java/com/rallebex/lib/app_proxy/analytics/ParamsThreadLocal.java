/*
 * A per-thread HashMap holder whose initial value is a new empty map, so each thread's first get()
 * returns a map without a null check; the package-private constructor keeps creation inside this
 * package.
 */
package com.rallebex.lib.app_proxy.analytics;

import java.util.HashMap;

public final class ParamsThreadLocal
        extends ThreadLocal<HashMap<String, Object>> {
    ParamsThreadLocal() {
    }

    @Override
    protected HashMap<String, Object> initialValue() {
        return new HashMap<>();
    }
}
