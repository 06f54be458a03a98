/*
 * Gets a single device location fix through the AMap location SDK and passes it as a
 * LocationResult, or null on error, to the callback given to requestLocation. requestLocation
 * tears down any earlier client, sets up a one-shot battery-saving request with address lookup,
 * and starts it. The shared listener stops and destroys the client as soon as the first update
 * arrives, then forwards the outcome to whichever callback is current at that moment.
 */
package app.location;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import app.analytics.Logger;

public class AmapLocationProvider extends LocationProvider {

    private AMapLocationClient locationClient;
    /**
     * Used on API 26+ to register the "location" channel that the background-location notification
     * posts to.
     */
    private NotificationManagerCompat notificationManager;
    private LocationCallback callback;

    public AmapLocationProvider(Context context) {
        notificationManager = NotificationManagerCompat.from(context);
    }

    @Override
    protected String[] getPermissions() {
        return new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    private final AMapLocationListener listener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Stopping before anything else releases the client after its first update, even when
            // no callback is registered.
            stop();
            if(callback == null) {
                return;
            }

            // Only error code 0 yields a result, with latitude and longitude narrowed from double
            // to float; any other code is logged and reported as null.
            if(location.getErrorCode() == 0) {
                LocationResult result = new LocationResult(location.getAdCode(),
                        (float) location.getLatitude(), (float) location.getLongitude());
                result.setAddress(location.getCountry(), location.getProvince(), location.getCity(), location.getDistrict());
                callback.onLocationResult(result);
            } else {
                Logger.log("Refresh", "Request=false", "Reason=" + location.getErrorCode());
                callback.onLocationResult(null);
            }
        }
    };

    @Override
    public void requestLocation(Context context, @NonNull LocationCallback callback) {
        // Each call replaces the previous callback and stops the previous client before creating a
        // new one.
        stop();
        this.callback = callback;
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);
        option.setNeedAddress(true);
        option.setMockEnable(false);
        locationClient = new AMapLocationClient(context.getApplicationContext());
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(listener);
        // The channel is created before enableBackgroundLocation, so the notification passed to it
        // has an existing channel to post to on API 26+.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(createChannel(context));
            locationClient.enableBackgroundLocation(1, buildNotification(context));
        }
        locationClient.startLocation();
    }

    @Override
    public void stop() {
        if(locationClient != null) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                locationClient.disableBackgroundLocation(true);

            }
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}
