/*
 * Requests permissions through a platform android.app.Fragment. The NewApi suppression rests on
 * forFragment creating this class only on API 23 and above.
 */
package dl.permission;

import android.annotation.SuppressLint;
import android.app.Fragment;

import androidx.annotation.NonNull;

class LegacyFragmentRequester extends ActivityRequester<Fragment> {

    public LegacyFragmentRequester(@NonNull Fragment host) {
        super(host);
    }

    @SuppressLint("NewApi")
    @Override
    public void requestPermissions(int requestCode, @NonNull String... permissions) {
        getHost().requestPermissions(permissions, requestCode);
    }

}
