/*
 * Abstract base for requesters whose host is an AppCompatActivity or an AndroidX Fragment.
 */
package dl.permission;

import androidx.annotation.NonNull;

public abstract class SupportRequester<T> extends PermissionRequester<T> {
    public SupportRequester(@NonNull T host) {
        super(host);
    }
}
