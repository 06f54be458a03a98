/*
 * Defines the shared contract for location sources: each subclass declares the runtime permissions
 * it needs, can be stopped, and delivers a LocationResult or null through LocationCallback for
 * each request. The package-private helpers build the "location" channel and its notification for
 * providers that request location in the background. On API 26+ the channel must be registered
 * before that notification is used.
 */
package app.location;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.melnovio.weather.R;

import app.channel.ChannelNames;

public abstract class LocationProvider {

    public interface LocationCallback {
        /**
         * Null means no location could be determined.
         */
        void onLocationResult(@Nullable LocationResult result);
    }

    abstract protected String[] getPermissions();

    public abstract void requestLocation(Context context, @NonNull LocationCallback callback);

    public abstract void stop();

    Notification buildNotification(Context context) {
        // Channel id "location" matches createChannel; the progress bar is indeterminate and the
        // notification clears itself when tapped.
        return new androidx.core.app.NotificationCompat.Builder(context, "location")
                .setSmallIcon(R.drawable.ic_location)
                .setContentTitle(context.getString(R.string.sw_location_info))
                .setContentText(context.getString(R.string.sw_request_location_in_background))
                .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setAutoCancel(true)
                .setProgress(0, 0, true)
                .build();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    NotificationChannel createChannel(Context context) {
        // Minimum importance with the badge turned off.
        NotificationChannel channel = new NotificationChannel("location",
                ChannelNames.location,
                NotificationManager.IMPORTANCE_MIN);
        channel.setShowBadge(false);
        return channel;
    }

    public static class LocationResult {

        public float latitude;
        public float longitude;
        public String adCode;
        public String district;
        public String city;
        public String province;
        public String country;

        /**
         * Address fields start as empty strings, so they stay non-null unless setAddress is later
         * called with nulls.
         */
        public LocationResult(String adCode, float latitude, float longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.adCode = adCode;
            country = "";
            province = "";
            city = "";
            district = "";
        }

        public void setAddress(String country, String province, String city, String district) {
            this.country = country;
            this.province = province;
            this.city = city;
            this.district = district;
        }
    }
}
