/*
 * Enum singleton persisting two boolean flags through PrefsStore under fixed keys: the org switch
 * and whether the intro pop has been shown. Both read as false until first written.
 */
package dl.notification;

import dl.prefs.PrefsStore;

public enum NotificationSettings {
    INSTANCE;

    private static final String NOTI_ORG_SETTING_SWITCH = "notificationOrg";

    private static final String NOTI_INTRO_POP_DISPLAYED = "noti_intro_pop_displayed";

    public void setIntroPopDisplayed(boolean popDisplayed) {
        PrefsStore.putBoolean(NOTI_INTRO_POP_DISPLAYED, popDisplayed);
    }

    public void setOrgSwitch(boolean open) {
        PrefsStore.putBoolean(NOTI_ORG_SETTING_SWITCH, open);
    }

    public boolean isOrgSwitchOpen() {
        return PrefsStore.getBoolean(NOTI_ORG_SETTING_SWITCH, false);
    }

    public boolean isIntroPopDisplayed() {
        return PrefsStore.getBoolean(NOTI_INTRO_POP_DISPLAYED, false);
    }

}
