package com.doads.utils;

import android.content.res.Resources;

/**
 * Stand-in for the com.doads ad library's size helper: the screen width in dp, less a margin in
 * dp on each side.
 */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static int getAdWidthDp(int marginDp) {
        Resources res = Resources.getSystem();
        return (int) (res.getDisplayMetrics().widthPixels / res.getDisplayMetrics().density) - marginDp * 2;
    }
}
