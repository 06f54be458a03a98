/*
 * Builds and posts one high-importance notification per alert, creating its channel first on API
 * 26 and later. Tapping the notification launches WarnActivity with the alert's adcode. The single
 * shared instance holds no state between calls.
 */
package dl.alert;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.melnovio.weather.R;
import com.melnovio.weather.model.weather.Alert;
import com.melnovio.weather.modules.weather.WarnActivity;
import com.rallebex.lib.app_proxy.app.AppProxy;

/**
 * Posts a weather alert as a notification; tapping it opens the city's alerts in WarnActivity.
 */
public class AlertNotifier {

    private static final String CHANNEL_ID = "weather_alert";

    private static final AlertNotifier INSTANCE = new AlertNotifier();

    public static AlertNotifier getInstance() {
        return INSTANCE;
    }

    public void showAlert(Alert alert) {
        Context context = AppProxy.getContext();
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not change the user's settings for it,
            // so this runs on every alert.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "天气预警",
                    NotificationManager.IMPORTANCE_HIGH));
        }
        // The alert's adcode holds the id of the city it was fetched for.
        Intent intent = new Intent(context, WarnActivity.class);
        intent.putExtra("intent_data", alert.getAdcode());
        intent.putExtra("fromNotification", true);
        // NEW_TASK is required because the launch starts from the application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The hash of the alert id serves as both the notification id and the request code.
        // Posting the same alert twice updates one notification, and different alerts get separate
        // PendingIntents unless their hashes collide.
        int id = alert.getAlertId().hashCode();
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_weather_alert)
                .setContentTitle(alert.getTitle())
                .setContentText(alert.getDescription())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(alert.getDescription()))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build());
    }
}
