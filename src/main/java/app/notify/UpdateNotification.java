/*
 * Posts a high-priority "new version" notification with a custom layout. Its update button fires
 * an intent with action "apk_has_new_version" aimed at the app's own package. Each call builds a
 * fresh builder and fresh views, and every post uses the same fixed id, so sending again replaces
 * the previous notification and cancelUpdateNotification removes it.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.n.notify.R;

import app.analytics.Logger;

public class UpdateNotification extends BaseNotification {

    private UpdateNotification() {
    }

    private Notification.Builder buildBuilder(Context context, int progress) {
        final Notification.Builder builder = new Notification.Builder(context);
        // Auto-cancel removes the notification once the user taps it.
        builder.setContentTitle(context.getString(R.string.find_new_version))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Shares the "progress" channel id with ProgressNotification, which asks for low
            // importance.
            createChannel("progress", "downloadProgress", NotificationManager.IMPORTANCE_MAX);
            builder.setChannelId("progress");
            builder.setCustomContentView(buildRemoteViews(context, progress));
        } else {
            builder.setContent(buildRemoteViews(context, progress));
        }
        return builder;
    }

    private RemoteViews buildRemoteViews(Context context, int progress) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notifycation_apk_has_new_version);
        Intent intent = new Intent("apk_has_new_version");
        intent.setPackage(context.getPackageName());
        remoteViews.setTextViewText(R.id.tv_top, context.getString(R.string.notify_new_version));
        remoteViews.setTextViewText(R.id.tv_bottom, context.getString(R.string.update_to_get_more));
        remoteViews.setTextViewText(R.id.btn_update, context.getString(R.string.update_now));
        PendingIntent pendingIntent = null;
        // On API 26+ the intent goes to a service and before that it goes out as a broadcast, so
        // the receiving component must match the platform level. Request code 8 with
        // FLAG_UPDATE_CURRENT means repeated builds reuse one PendingIntent and refresh its
        // extras.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pendingIntent = PendingIntent.getService(context, 8, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 8, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        remoteViews.setOnClickPendingIntent(R.id.btn_update, pendingIntent);
        return remoteViews;
    }

    public Notification.Builder newBuilder(Context context, int progress) {
        return buildBuilder(context, progress);
    }

    public void sendUpdateNotification(Context context) {
        Logger.log("Update_Noti_Send");
        notify(10103, newBuilder(context, 2).build());
    }

    public void cancelUpdateNotification() {
        cancel(10103);
    }

    public static UpdateNotification getInstance() {
        return UpdateNotification.Holder.instance;
    }

    private static class Holder {
        private static final UpdateNotification instance = new UpdateNotification();
    }
}
