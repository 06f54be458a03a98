package dl.event;

/**
 * An event told apart by its code alone (300: keep-alive tick, 911: network connected).
 */
public class MessageEvent {
    private final int code;

    public MessageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
