/*
 * Robolectric tests that post the update and download-progress notifications through their
 * singletons, inspect them through the shadow NotificationManager, and check that the matching
 * cancel call removes each from its id.
 */
package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.n.notify.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class UpdateNotificationTest {

    private ShadowNotificationManager manager(Application app) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void updateNoticePostsTheNewVersionAndCancels() {
        Application app = RuntimeEnvironment.getApplication();
        UpdateNotification.getInstance().sendUpdateNotification(app);

        // The update notice is looked up under id 10103 and the progress notice below under 10102.
        Notification posted = manager(app).getNotification(10103);
        assertNotNull(posted);
        assertEquals("progress", posted.getChannelId());
        assertEquals("发现新版本", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The update button starts the app's own service.
        shadowOf(app).clearStartedServices();
        // Applies the notification's custom content view to a real parent so that its update
        // button can be clicked like an ordinary view.
        posted.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.btn_update).performClick();
        Intent update = shadowOf(app).getNextStartedService();
        assertEquals("apk_has_new_version", update.getAction());
        assertEquals(app.getPackageName(), update.getPackage());

        UpdateNotification.getInstance().cancelUpdateNotification();
        assertNull(manager(app).getNotification(10103));
    }

    @Test
    public void progressNoticeShowsThePercentAndCancels() {
        Application app = RuntimeEnvironment.getApplication();
        // A value of 40 is expected to show as progress 40 out of a maximum of 100, with the text
        // "已下载 40%".
        ProgressNotification.getInstance().updateProgress(app, 40);

        Notification posted = manager(app).getNotification(10102);
        assertEquals(40, posted.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals(100, posted.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        assertEquals("已下载 40%", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        ProgressNotification.getInstance().cancelProgress();
        assertNull(manager(app).getNotification(10102));
    }
}
