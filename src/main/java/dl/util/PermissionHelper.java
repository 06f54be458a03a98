package dl.util;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.rallebex.lib.app_proxy.app.AppProxy;

/**
 * Device location for the weather section: whether GPS is on, and the way to turn it on.
 */
public final class PermissionHelper {

    // The weather section checks GPS again when this request comes back.
    public static final int REQUEST_LOCATION_SETTINGS = 777;

    private PermissionHelper() {
    }

    // Opens the system's location settings; the result comes back to the fragment.
    public static void requestLocation(Fragment fragment) {
        fragment.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS);
    }

    public static boolean isGpsEnabled() {
        LocationManager manager = (LocationManager) AppProxy.getContext().getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
