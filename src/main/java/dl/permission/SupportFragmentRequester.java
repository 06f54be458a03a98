/*
 * Requests permissions through an AndroidX Fragment, so the result reaches that fragment's own
 * onRequestPermissionsResult.
 */
package dl.permission;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

class SupportFragmentRequester extends SupportRequester<Fragment> {

    public SupportFragmentRequester(@NonNull Fragment host) {
        super(host);
    }

    @Override
    public void requestPermissions(int requestCode, @NonNull String... permissions) {
        getHost().requestPermissions(permissions, requestCode);
    }

}
