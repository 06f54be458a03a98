package dl.state;

/**
 * State shared with the resident toggle notification.
 */
public class ToggleState {
    public static boolean enabled;
    public static boolean isWarning;
    public static int percent;
    public static int notificationRecordCount;
}
