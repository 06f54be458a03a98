/*
 * Requests permissions for an Activity that is not an AppCompatActivity through ActivityCompat,
 * which sends the result to that activity's onRequestPermissionsResult.
 */
package dl.permission;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

class PlainActivityRequester extends ActivityRequester<Activity> {

    public PlainActivityRequester(Activity host) {
        super(host);
    }

    @Override
    public void requestPermissions(int requestCode, @NonNull String... permissions) {
        ActivityCompat.requestPermissions(getHost(), permissions, requestCode);
    }

}
