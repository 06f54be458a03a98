package dl.prefs;

/**
 * What the weather section remembers about its location dialogs. The permission dialog shows at
 * most once a day.
 */
public final class LocationPrefs {

    static final String KEY_IP_DIALOG_PENDING = "location_ip_dialog_pending";
    static final String KEY_PERMISSION_DIALOG_TIME = "location_permission_dialog_time";
    static final String KEY_MAIN_LOG = "weather_main_log_enabled";
    static final long PERMISSION_DIALOG_INTERVAL = 24 * 60 * 60 * 1000L;

    private LocationPrefs() {
    }

    // Pending until the user has been told that the position came from the IP address.
    public static boolean isIpDialogPending() {
        return PrefsStore.getBoolean(KEY_IP_DIALOG_PENDING, true);
    }

    public static void setIpDialogPending(boolean pending) {
        PrefsStore.putBoolean(KEY_IP_DIALOG_PENDING, pending);
    }

    public static boolean canShowPermissionDialog() {
        long last = PrefsStore.getLong(KEY_PERMISSION_DIALOG_TIME);
        return last == 0 || System.currentTimeMillis() - last >= PERMISSION_DIALOG_INTERVAL;
    }

    // Starts the wait for the next permission dialog from now.
    public static void resetPermissionDialogCount() {
        PrefsStore.putLong(KEY_PERMISSION_DIALOG_TIME, System.currentTimeMillis());
    }

    public static boolean isMainLogEnabled() {
        return PrefsStore.getBoolean(KEY_MAIN_LOG, true);
    }
}
