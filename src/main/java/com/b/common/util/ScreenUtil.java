/*
 * Reads the screen width in pixels from the system display metrics.
 */
package com.b.common.util;

import android.content.res.Resources;

/**
 * Screen size in pixels.
 */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int getScreenWidth() {
        // System resources are used, so no context is needed.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
