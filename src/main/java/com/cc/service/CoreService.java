package com.cc.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.express.relief.weather.clear.R;
import com.vallelia.cleaner.MainActivity;

import dl.notification.NotificationReporter;
import dl.notify.ToggleController;
import dl.notify.ToggleNotification;
import dl.prefs.PrefsStore;
import dl.state.ToggleState;
import dl.toggle.ToggleItem;

/**
 * The resident service. It keeps the toggle notification in the foreground, schedules the
 * organizer's reminders when it starts, and carries out the notification's quick actions: each
 * action "<package>_<type>" collapses the status bar and opens its function in MainActivity.
 */
public class CoreService extends Service {
    static final int NOTIFICATION_ID = 10101;

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationReporter.scheduleOrgBother(this);
        NotificationReporter.reportClearedRecords(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String prefix = getPackageName() + "_";
        if (intent != null && intent.getAction() != null && intent.getAction().startsWith(prefix)) {
            onQuickAction(intent.getAction().substring(prefix.length()));
        }
        readMemory();
        // Posted again on every start, so a clicked action gives way to the next one.
        startForeground(NOTIFICATION_ID, ToggleNotification.getInstance().build());
        return START_STICKY;
    }

    private void onQuickAction(String type) {
        String function;
        if (getString(R.string.action_weatherInfo).equals(type)) {
            function = MainActivity.FUNCTION_WEATHER;
        } else if ("notification_notify_manager".equals(type)) {
            PrefsStore.putBoolean("toggle_noti_org_clicked", true);
            function = MainActivity.FUNCTION_SETTINGS;
        } else {
            PrefsStore.putBoolean(ToggleItem.clickedKey(type), true);
            switch (type) {
                case "notification_boost":
                    function = MainActivity.FUNCTION_BOOST;
                    break;
                case "notification_cpu":
                    function = MainActivity.FUNCTION_CPU;
                    break;
                case "notification_battery":
                    function = MainActivity.FUNCTION_BATTERY;
                    break;
                default:
                    function = MainActivity.FUNCTION_CLEAN;
                    break;
            }
        }
        ToggleController.getInstance().collapseStatusBar(this);
        startActivity(new Intent(this, MainActivity.class)
                .putExtra(MainActivity.EXTRA_FUNCTION, function)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * The memory in use, for the boost action's ring; red while the system reports low memory.
     */
    private void readMemory() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        if (info.totalMem > 0) {
            ToggleState.percent = (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
        }
        ToggleState.isWarning = info.lowMemory;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
