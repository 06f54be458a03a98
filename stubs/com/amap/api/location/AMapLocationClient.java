// Stand-in for the AMap location SDK's client (not served by any registry). startLocation reports,
// on the main thread, the fix that a run or test set with setFix, else a location carrying
// ERROR_CODE_FAILURE_LOCATION.
package com.amap.api.location;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    // The SDK's code for "no fix could be had".
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;

    private static volatile AMapLocation fix;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    // Sets the fix every client reports; null makes them report the error code.
    public static void setFix(AMapLocation location) {
        fix = location;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void enableBackgroundLocation(int notificationId, Notification notification) {
    }

    public void disableBackgroundLocation(boolean removeNotification) {
    }

    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started || listener == null) {
                    return;
                }
                AMapLocation location = fix;
                if (location == null) {
                    location = new AMapLocation("lbs");
                    location.setErrorCode(ERROR_CODE_FAILURE_LOCATION);
                }
                listener.onLocationChanged(location);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
