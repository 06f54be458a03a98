/*
 * A NotificationScheduler subclass for the clear reminder that adds no behaviour of its own, only
 * a builder whose build() returns this type.
 */
package dl.schedule;

import android.content.Context;

/**
 * Reminds the user to clear the notifications the organizer intercepted.
 */
public class ClearNotificationScheduler extends NotificationScheduler {

    private ClearNotificationScheduler(Builder builder) {
        super(builder);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * Reached through builder(context); the base class's setters then configure it before build().
     */
    public static class Builder extends NotificationScheduler.Builder {
        Builder(Context context) {
            super(context);
        }

        @Override
        public ClearNotificationScheduler build() {
            return new ClearNotificationScheduler(this);
        }
    }
}
