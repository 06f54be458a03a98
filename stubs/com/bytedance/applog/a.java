package com.bytedance.applog;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for ByteDance's AppLog SDK, which no registry serves, under the name the code calls:
 * it logs each user id and event under its own tag and sends nothing anywhere.
 */
public final class a {
    public static final String TAG = "AppLog";

    private a() {
    }

    /** Sets the user id that later events belong to. */
    public static void a(String userId) {
        Log.i(TAG, "user " + userId);
    }

    /** Records one event with its parameters. */
    public static void a(String event, JSONObject params) {
        Log.i(TAG, event + " " + params);
    }
}
