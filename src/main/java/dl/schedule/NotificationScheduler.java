/*
 * Packs the channel id and name, the request id and a NotificationRequest's fields into
 * WorkManager input Data, then enqueues a one-shot NotificationWorker delayed by the interval in
 * hours. Subclasses only supply a Builder. Callers set the id, name, request id and interval on
 * it, call build(), and then call schedule() or cancel(). The work is unique per request id, so
 * each request id has at most one pending reminder.
 */
package dl.schedule;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import dl.request.NotificationRequest;

import java.util.concurrent.TimeUnit;

/**
 * Posts a request's reminder notification once its interval (in hours) has passed, through
 * WorkManager. Scheduling again replaces the pending reminder. The id and name are the reminder's
 * channel; the request id names the work and the notification.
 */
public abstract class NotificationScheduler {
    private final Context context;
    private final String id;
    private final String name;
    private final int requestId;
    private final int interval;

    protected NotificationScheduler(Builder builder) {
        context = builder.context;
        id = builder.id;
        name = builder.name;
        requestId = builder.requestId;
        interval = builder.interval;
    }

    /**
     * For example, request id 5 gives "notification_reminder_5", so two schedulers with equal
     * request ids replace each other's work.
     */
    public String getWorkName() {
        return "notification_reminder_" + requestId;
    }

    public void schedule(NotificationRequest request) {
        Data.Builder data = new Data.Builder()
                .putString(NotificationWorker.KEY_CHANNEL_ID, id)
                .putString(NotificationWorker.KEY_CHANNEL_NAME, name)
                .putInt(NotificationWorker.KEY_REQUEST_ID, requestId)
                .putInt(NotificationWorker.KEY_DISPLAY_TYPE, request.getDisplayType())
                .putString(NotificationWorker.KEY_COUNT, request.getCount());
        // Skipped when the list is null, so toArray is never called on null; the worker then reads
        // the missing array as null and shows an empty app list.
        if (request.getPackageNames() != null) {
            data.putStringArray(NotificationWorker.KEY_PACKAGE_NAMES, request.getPackageNames().toArray(new String[0]));
        }
        // An interval left at 0, the builder default, lets the worker run as soon as WorkManager
        // allows.
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(NotificationWorker.class)
                .setInitialDelay(interval, TimeUnit.HOURS)
                .setInputData(data.build())
                .build();
        // REPLACE cancels pending work of the same name, so scheduling again restarts the delay
        // from now with the new data.
        WorkManager.getInstance(context).enqueueUniqueWork(getWorkName(), ExistingWorkPolicy.REPLACE, work);
    }

    /**
     * Drops the pending reminder and takes down one already posted.
     */
    public void cancel() {
        WorkManager.getInstance(context).cancelUniqueWork(getWorkName());
        // The worker posts under this same request id, so this call also takes down a reminder
        // already shown.
        NotificationManagerCompat.from(context).cancel(requestId);
    }

    public abstract static class Builder {
        private final Context context;
        private String id;
        private String name;
        private int requestId;
        private int interval;

        protected Builder(Context context) {
            this.context = context;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRequestId(int requestId) {
            this.requestId = requestId;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public abstract NotificationScheduler build();
    }
}
