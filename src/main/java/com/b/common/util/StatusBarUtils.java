/*
 * Changes an activity's status bar: its colour, and, from Android M on, dark icons.
 */
package com.b.common.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * The one status-bar helper: its colour, and dark icons over a light page.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // A null activity is ignored.
        if (activity == null) {
            return;
        }
        activity.getWindow().setStatusBarColor(color);
    }

    public static void init(Activity activity) {
        // The light-status-bar flag exists only from API 23 on; older versions keep their icons as
        // they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // OR-ing the flag in keeps the flags already set on the decor view.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
