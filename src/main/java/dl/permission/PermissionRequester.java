/*
 * Holds the object that asks for runtime permissions and picks the right subclass for it. Below
 * API 23 every factory returns PreMarshmallowRequester, whose request throws, so callers must not
 * request permissions there. From API 23 each factory returns a requester matched to the host:
 * AppCompatActivity, any other Activity, an AndroidX Fragment or a platform Fragment. Subclasses
 * implement only requestPermissions and reach the host through getHost.
 */
package dl.permission;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Class that encapsulates platform-specific methods for requesting permissions.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class PermissionRequester<T> {

    private T host;

    public PermissionRequester(@NonNull T host) {
        this.host = host;
    }

    @NonNull
    public static PermissionRequester forActivity(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new PreMarshmallowRequester(activity);
        }

        if (activity instanceof AppCompatActivity) {
            return new AppCompatActivityRequester((AppCompatActivity) activity);
        } else {
            return new PlainActivityRequester(activity);
        }
    }

    @NonNull
    public static PermissionRequester forFragment(Fragment fragment) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new PreMarshmallowRequester(fragment);
        } else {
            return new SupportFragmentRequester(fragment);
        }
    }

    /**
     * This overload takes the platform fragment class and is chosen at compile time by the
     * argument's static type.
     */
    @NonNull
    public static PermissionRequester forFragment(android.app.Fragment fragment) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new PreMarshmallowRequester(fragment);
        }

        return new LegacyFragmentRequester(fragment);
    }

    @NonNull
    public T getHost() {
        return host;
    }

    public abstract void requestPermissions(int requestCode, @NonNull String... permissions);

}
