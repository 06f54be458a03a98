/*
 * Told whether a location refresh succeeded or failed, with the location either way.
 */
package app.refresh;

import com.melnovio.weather.model.location.Location;

public interface RefreshCallback {
    void onLocationUpdated(Location location);

    void onLocationFailed(Location location);
}
