package dl.state;

/**
 * Shared state of the toggle notification: whether it is on, its warning and percent, and how
 * many notifications it has recorded.
 */
public class ToggleState {
    public static boolean enabled;
    public static boolean isWarning;
    public static int percent;
    public static int notificationRecordCount;
}
