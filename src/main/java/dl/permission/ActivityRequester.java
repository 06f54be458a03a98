/*
 * Abstract base for requesters hosted by a platform Activity or a platform Fragment.
 */
package dl.permission;

import androidx.annotation.NonNull;

public abstract class ActivityRequester<T> extends PermissionRequester<T> {
    public ActivityRequester(@NonNull T host) {
        super(host);
    }
}
