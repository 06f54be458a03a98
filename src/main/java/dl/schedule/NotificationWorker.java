/*
 * Runs when a NotificationScheduler's delay ends. It reads the channel, request id, display type,
 * count and package names from the input data and creates the channel on Android 8 and later. It
 * then builds the text for either the clear or the bother reminder and posts it under the request
 * id. Tapping the notification opens the app's launch activity and dismisses it.
 */
package dl.schedule;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.express.relief.weather.clear.R;

/**
 * Posts the reminder a NotificationScheduler scheduled, when it is due.
 */
public class NotificationWorker extends Worker {
    /**
     * NotificationScheduler writes its data under these same keys, so a key renamed on only one
     * side breaks the hand-off.
     */
    static final String KEY_CHANNEL_ID = "channel_id";
    static final String KEY_CHANNEL_NAME = "channel_name";
    static final String KEY_REQUEST_ID = "request_id";
    static final String KEY_DISPLAY_TYPE = "display_type";
    static final String KEY_COUNT = "count";
    static final String KEY_PACKAGE_NAMES = "package_names";

    public NotificationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        String channelId = getInputData().getString(KEY_CHANNEL_ID);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8 (API 26); creating a channel whose id already exists
        // only updates its name, so doing it on every run is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    getInputData().getString(KEY_CHANNEL_NAME), NotificationManager.IMPORTANCE_DEFAULT));
        }
        String title;
        String content;
        // Type 1002 picks the clear texts, filled with the count and the app names. Any other
        // value picks the bother texts, including a missing type, which reads as 0.
        if (getInputData().getInt(KEY_DISPLAY_TYPE, 0) == 1002) {
            title = context.getString(R.string.notification_org_clear_title, getInputData().getString(KEY_COUNT));
            content = context.getString(R.string.notification_org_clear_content, appNames(context));
        } else {
            title = context.getString(R.string.notification_org_bother_title);
            content = context.getString(R.string.notification_org_bother_content);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage can return null; the notification is then posted with no tap
        // action.
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        // Using the request id as the notification id lets NotificationScheduler.cancel() remove
        // it, and makes a later post replace this one.
        manager.notify(getInputData().getInt(KEY_REQUEST_ID, 0), builder.build());
        return Result.success();
    }

    /**
     * The apps' labels, or their package names when not installed, joined with "、".
     */
    private String appNames(Context context) {
        String[] packageNames = getInputData().getStringArray(KEY_PACKAGE_NAMES);
        StringBuilder names = new StringBuilder();
        // The null check in the loop condition makes a missing array give an empty string.
        for (int i = 0; packageNames != null && i < packageNames.length; i++) {
            CharSequence label = packageNames[i];
            try {
                PackageManager pm = context.getPackageManager();
                label = pm.getApplicationLabel(pm.getApplicationInfo(packageNames[i], 0));
            } catch (PackageManager.NameNotFoundException e) {
                // not installed any more: keep the package name
            }
            // Example: a first package that is installed and a second that is not give the first
            // app's label, then "、", then the second's package name.
            names.append(i > 0 ? "、" : "").append(label);
        }
        return names.toString();
    }
}
