/*
 * Logs one analytics event per feed click, tagged with the name of the SDK that served the item
 * and the simple class name of the activity showing it.
 */
package com.bf.bdfeeds;

import android.app.Activity;

import app.analytics.Logger;

/**
 * Reports clicks on feed items.
 */
public final class StatHelper {
    private StatHelper() {
    }

    public static void report(Activity activity, String sdkName) {
        Logger.log("APP_Feeds_Click",
                "Come=" + sdkName,
                "Page=" + activity.getClass().getSimpleName());
    }
}
