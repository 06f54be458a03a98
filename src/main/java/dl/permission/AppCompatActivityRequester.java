/*
 * Requests permissions for an AppCompatActivity through ActivityCompat, which delivers the answer
 * to that activity's onRequestPermissionsResult under the same request code.
 */
package dl.permission;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

class AppCompatActivityRequester extends SupportRequester<AppCompatActivity> {

    public AppCompatActivityRequester(AppCompatActivity host) {
        super(host);
    }

    @Override
    public void requestPermissions(int requestCode, @NonNull String... permissions) {
        ActivityCompat.requestPermissions(getHost(), permissions, requestCode);
    }

}
