package com.b.common.util;

import android.content.Context;

import dl.prefs.PrefsStore;

/**
 * Reads the app's switches.
 */
public final class CommonUtil {
    private CommonUtil() {
    }

    /**
     * Keep-alive is on unless turned off.
     */
    public static boolean isKeepAliveEnabled(Context context) {
        return PrefsStore.getBoolean("switchKeepAlive", true);
    }
}
