/*
 * Checks that both PermissionRequester forms, for an activity and for a fragment, reach the system
 * permission request. The outcome is read back from the shadow of the hosting activity, which
 * records the last request's code and permissions.
 */
package dl.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.fragment.app.Fragment;

import com.mf.mainfunctions.modules.antivirus.AntiVirusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {

    @Test
    public void activityAndFragmentRequestersAskTheSystem() {
        // setup() runs the activity through create, start and resume so it can host a fragment and
        // request permissions.
        AntiVirusActivity activity = Robolectric.buildActivity(AntiVirusActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        PermissionRequester.forActivity(activity)
                .requestPermissions(7, Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals(7, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                shadow.getLastRequestedPermission().requestedPermissions);

        Fragment fragment = new Fragment();
        // commitNow attaches the fragment synchronously, since a fragment that is not attached
        // cannot request permissions.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        PermissionRequester.forFragment(fragment)
                .requestPermissions(8, Manifest.permission.READ_PHONE_STATE);
        // The fragment's request lands on the host activity's shadow; only the permissions are
        // compared, not the request code.
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadow.getLastRequestedPermission().requestedPermissions);
    }
}
