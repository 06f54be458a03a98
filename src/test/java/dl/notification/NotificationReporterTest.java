/*
 * Robolectric tests of NotificationReporter's two reminders, each a unique WorkManager job. The
 * "bother" reminder is enqueued unless the organizer is on, and the "clear" reminder counts the
 * rows in notification_record, stores the count in ToggleState and is cancelled when there are
 * none. Due reminders are run at once by id instead of waiting out their delay, and the posted
 * notification is read from the shadow NotificationManager. Each test starts with an initialised
 * test WorkManager and an empty record table, and the WorkManager is reset afterwards.
 */
package dl.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.d.database.db.ExpressDatabase;

import dl.schedule.TestWork;
import dl.state.ToggleState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationReporterTest {
    /**
     * Unique work names of the two reminders; the numbers at their end match the notification ids
     * 20001 and 20002 that the tests read.
     */
    private static final String BOTHER = "notification_reminder_20001";
    private static final String CLEAR = "notification_reminder_20002";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestWork.init(app);
        // Empties the record table, so counts depend only on what each test inserts.
        ExpressDatabase.getInstance(app).getOpenHelper().getWritableDatabase().execSQL("DELETE FROM notification_record");
    }

    /**
     * Polls up to 100 times, about 50 ms apart, and returns the state of the newest work under the
     * name, or null if there is none; a caller compares the result with what it wanted.
     */
    private WorkInfo.State awaitState(String workName, WorkInfo.State wanted) throws Exception {
        WorkInfo.State state = null;
        for (int i = 0; i < 100 && state != wanted; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(workName).get();
            state = infos.isEmpty() ? null : infos.get(infos.size() - 1).getState();
            if (state != wanted) {
                Thread.sleep(50);
            }
        }
        return state;
    }

    /** Runs the pending reminder as WorkManager does once its delay is over. */
    private Notification runDue(String workName, int id) throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(workName).get();
        WorkManagerImpl.getInstance(app).startWork(infos.get(infos.size() - 1).getId().toString());
        assertEquals(WorkInfo.State.SUCCEEDED, awaitState(workName, WorkInfo.State.SUCCEEDED));
        return notifications().getNotification(id);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Inserts one row per name, duplicates included, through the database's open helper.
     */
    private void insertRecords(String... packageNames) {
        for (String name : packageNames) {
            ExpressDatabase.getInstance(app).getOpenHelper().getWritableDatabase()
                    .execSQL("INSERT INTO notification_record (packageName) VALUES (?)", new Object[]{name});
        }
    }

    @After
    public void tearDown() {
        // Resets the test WorkManager after each test.
        TestWork.reset();
    }

    @Test
    public void botherReminderIsScheduledAndPostedWhenDue() throws Exception {
        NotificationReporter.scheduleOrgBother(app);
        assertEquals(WorkInfo.State.ENQUEUED, awaitState(BOTHER, WorkInfo.State.ENQUEUED));

        Notification posted = runDue(BOTHER, 20001);
        assertEquals("notification_org_id_bother", posted.getChannelId());
        assertEquals("通知栏太乱？", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void clearReminderCountsEveryRecordAndNamesEachAppOnce() throws Exception {
        insertRecords("com.a", "com.b", "com.a");
        NotificationReporter.reportClearedRecords(app);
        assertEquals(WorkInfo.State.ENQUEUED, awaitState(CLEAR, WorkInfo.State.ENQUEUED));
        // The count is every row, so the duplicate com.a makes it 3.
        assertEquals(3, ToggleState.notificationRecordCount);

        Notification posted = runDue(CLEAR, 20002);
        assertEquals("已拦截 3 条通知", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The text names each package once, in the order of first appearance: com.a, com.b.
        assertEquals("来自 com.a、com.b，点击清理", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void botherReminderIsNotScheduledWhileTheOrganizerIsOn() throws Exception {
        NotificationSettings.INSTANCE.setOrgSwitch(true);
        NotificationReporter.scheduleOrgBother(app);
        // With the organizer on, no work exists under the reminder's name.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork(BOTHER).get().isEmpty());
    }

    @Test
    public void zeroRecordsCancelTheClearReminder() throws Exception {
        insertRecords("com.a");
        NotificationReporter.reportClearedRecords(app);
        assertEquals(WorkInfo.State.ENQUEUED, awaitState(CLEAR, WorkInfo.State.ENQUEUED));

        // After the records are removed, a new report finds zero rows, which cancels the pending
        // reminder and sets the stored count to 0.
        ExpressDatabase.getInstance(app).getOpenHelper().getWritableDatabase().execSQL("DELETE FROM notification_record");
        NotificationReporter.reportClearedRecords(app);
        assertEquals(WorkInfo.State.CANCELLED, awaitState(CLEAR, WorkInfo.State.CANCELLED));
        assertEquals(0, ToggleState.notificationRecordCount);
    }
}
