/*
 * A NotificationScheduler for the organizer reminder that skips scheduling whenever
 * NotificationSettings reports the organizer switch as on.
 */
package dl.schedule;

import android.content.Context;

import dl.notification.NotificationSettings;
import dl.request.NotificationRequest;

/**
 * Reminds the user of the notification organizer; not while the organizer is switched on.
 */
public class BotherNotificationScheduler extends NotificationScheduler {

    private BotherNotificationScheduler(Builder builder) {
        super(builder);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    @Override
    public void schedule(NotificationRequest request) {
        // Returning before super.schedule leaves any reminder already enqueued untouched; only
        // cancel() removes it.
        if (NotificationSettings.INSTANCE.isOrgSwitchOpen()) {
            return;
        }
        super.schedule(request);
    }

    /**
     * Overrides build() to return this subclass; callers configure it through the inherited
     * setters.
     */
    public static class Builder extends NotificationScheduler.Builder {
        Builder(Context context) {
            super(context);
        }

        @Override
        public BotherNotificationScheduler build() {
            return new BotherNotificationScheduler(this);
        }
    }
}
