package dl.message;

import android.content.Intent;

/**
 * An event with a code and the intent it came from (220002: Wi-Fi connected, with "wifiName").
 */
public class EventMessage<T> {
    private int code;
    private Intent intent;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
