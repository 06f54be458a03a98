package com.b.common.util;

import android.app.Activity;

/**
 * Stand-in for the in-house common library's UI set-up helper, which no registry serves: what it
 * sets up can't be told from its one caller (the feed's tab host), which relies on no effect of
 * it, so it does nothing.
 */
public final class UiUtils {
    private UiUtils() {
    }

    public static void setup(Activity activity) {
    }
}
