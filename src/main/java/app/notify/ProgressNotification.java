/*
 * Shows a single download-progress notification with a bar from 0 to 100, kept as a process-wide
 * singleton. The builder is created once on first use and, on API 26+, registers a silent
 * low-importance "progress" channel. updateProgress changes that same builder and reposts it under
 * a fixed id, so each call replaces the previous notification.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.n.notify.R;

public class ProgressNotification extends BaseNotification {

    private ProgressNotification() {
    }

    private Notification.Builder buildBuilder(Context context) {
        final Notification.Builder builder = new Notification.Builder(context);
        builder.setContentTitle(context.getString(R.string.updating))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(Notification.PRIORITY_MIN)
                .setAutoCancel(false)
                .setContentText(context.getString(R.string.download_progress, 0))
                .setProgress(100, 0, false)
                .setOnlyAlertOnce(true);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("progress", "downloadProgress", NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId("progress");
        }
        return builder;
    }

    private Notification.Builder builder;

    /**
     * The first caller's Context builds the builder; later Contexts only supply strings.
     */
    public Notification.Builder getBuilder(Context context) {
        if(builder == null) {
            synchronized (ProgressNotification.class) {
                if(builder == null) {
                    builder = buildBuilder(context);
                }
            }
        }
        return builder;
    }

    /**
     * For example, progress 40 sets the bar to 40 of 100 and formats 40 into the text.
     * setOnlyAlertOnce keeps repeated posts from alerting again.
     */
    public void updateProgress(Context context, int progress) {
        getBuilder(context).setProgress(100, progress, false);
        getBuilder(context).setContentText(context.getString(R.string.download_progress, progress));
        notify(10102, getBuilder(context).build());
    }

    /**
     * The cached builder keeps its last progress, so a later update continues from the same
     * builder.
     */
    public void cancelProgress() {
        cancel(10102);
    }

    public static ProgressNotification getInstance() {
        return ProgressNotification.Holder.instance;
    }

    private static class Holder {
        private static final ProgressNotification instance = new ProgressNotification();
    }
}
