package com.reyun.tracking.sdk;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the Reyun Tracking SDK, which no registry serves: it logs each call under its own
 * tag and sends nothing anywhere.
 */
public final class Tracking {
    public static final String TAG = "ReyunTracking";

    private Tracking() {
    }

    public static void setRetentioon() {
        Log.i(TAG, "retention");
    }

    public static void setLoginSuccessBusiness(String userId) {
        Log.i(TAG, "login " + userId);
    }

    public static void setAdClick(String adPlatform, String sourceId) {
        Log.i(TAG, "adClick " + adPlatform + " " + sourceId);
    }

    public static void setAdShow(String adPlatform, String sourceId, String count) {
        Log.i(TAG, "adShow " + adPlatform + " " + sourceId + " " + count);
    }

    public static void setEvent(String event, Map<String, Object> params) {
        Log.i(TAG, event + " " + params);
    }
}
