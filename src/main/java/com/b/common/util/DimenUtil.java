package com.b.common.util;

import android.content.Context;

/**
 * Converts density-independent sizes to pixels for the current screen.
 */
public final class DimenUtil {
    private DimenUtil() {
    }

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
