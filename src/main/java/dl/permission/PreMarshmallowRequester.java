/*
 * Returned below API 23, where permissions are granted at install time. Any request throws
 * IllegalStateException, so callers must check the version first.
 */
package dl.permission;

import androidx.annotation.NonNull;

class PreMarshmallowRequester extends PermissionRequester<Object> {

    public PreMarshmallowRequester(@NonNull Object host) {
        super(host);
    }

    @Override
    public void requestPermissions(int requestCode, @NonNull String... permissions) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

}
