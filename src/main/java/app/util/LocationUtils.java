/*
 * Asks the platform LocationManager, found through the app-wide context, whether location can be
 * used.
 */
package app.util;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

import com.rallebex.lib.app_proxy.app.AppProxy;

public class LocationUtils {

    // The device's location service is switched on.
    public static boolean canUseDeviceLocation() {
        LocationManager manager = (LocationManager) AppProxy.getContext().getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as switched off instead of failing.
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }
}
