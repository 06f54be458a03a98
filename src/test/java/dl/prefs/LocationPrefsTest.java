/*
 * Walks the gate on the location permission dialog. It is allowed at first, refused once a show
 * time is stored, and allowed again once that time is older than the interval.
 */
package dl.prefs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationPrefsTest {

    @Test
    public void permissionDialogShowsAtMostOnceADay() {
        assertTrue(LocationPrefs.canShowPermissionDialog());
        // This call is what records the dialog as shown here.
        LocationPrefs.resetPermissionDialogCount();
        assertFalse(LocationPrefs.canShowPermissionDialog());
        // One millisecond past the interval.
        PrefsStore.putLong(LocationPrefs.KEY_PERMISSION_DIALOG_TIME,
                System.currentTimeMillis() - LocationPrefs.PERMISSION_DIALOG_INTERVAL - 1);
        assertTrue(LocationPrefs.canShowPermissionDialog());
    }
}
