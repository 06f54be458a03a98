package dl.dispatch;

import dl.event.EventBusHelper;
import dl.message.EventMessage;

/**
 * Hands EventMessages to their subscribers through the app's event bus.
 */
public final class EventDispatcher {
    private static final EventDispatcher instance = new EventDispatcher();

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return instance;
    }

    public void dispatch(EventMessage message) {
        EventBusHelper.post(message);
    }
}
