package app.notify;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.rallebex.lib.app_proxy.app.AppProxy;

public abstract class BaseNotification {
    /**
     * Read once from AppProxy's context when an instance is built, so AppProxy must be set up
     * before any notification singleton is first used.
     */
    protected NotificationManager notificationManager = (NotificationManager) AppProxy.getContext().getSystemService(Context.NOTIFICATION_SERVICE);

    public BaseNotification() {
    }

    /**
     * Only call on API 26 or later; NotificationChannel does not exist below that.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public void createChannel(String id, String name, int importance) {
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Posting again with the same id replaces the shown notification.
     */
    public void notify(int id, Notification notification) {
        notificationManager.notify(id, notification);
    }

    public void cancel(int id) {
        notificationManager.cancel(id);
    }
}
