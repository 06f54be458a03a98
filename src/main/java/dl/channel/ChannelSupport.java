package dl.channel;

import android.os.Build;

/**
 * Notification channels exist from API 26.
 */
public class ChannelSupport {
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
