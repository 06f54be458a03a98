/*
 * Wraps greenrobot's process-wide default EventBus, so registering and posting here reach the same
 * subscribers as any other default-bus use.
 */
package dl.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: greenrobot's default EventBus.
 */
public final class EventBusHelper {
    private EventBusHelper() {
    }

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
