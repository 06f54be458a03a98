package dl.config;

import dl.prefs.PrefsStore;

/**
 * The switch for what the app does when Wi-Fi connects; on unless turned off.
 */
public final class Switches {
    private Switches() {
    }

    public static boolean isEnabled() {
        return PrefsStore.getBoolean("switchWifi", true);
    }
}
