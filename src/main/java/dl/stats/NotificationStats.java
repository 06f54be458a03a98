/*
 * Logs one named analytics event through Logger each time a bother or clear reminder is scheduled.
 */
package dl.stats;

import app.analytics.Logger;

/**
 * Events of the notification organizer's reminders.
 */
public class NotificationStats {
    public static void onBotherScheduled() {
        Logger.log("Noti_Org_Bother_Scheduled");
    }

    public static void onClearScheduled() {
        Logger.log("Noti_Org_Clear_Scheduled");
    }
}
