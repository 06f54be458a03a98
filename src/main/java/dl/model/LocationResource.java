package dl.model;

import com.melnovio.weather.model.location.Location;
import com.melnovio.weather.model.resource.Resource;

/**
 * The current location of the weather section with its loading state. Changed means its weather
 * is new since the last one shown.
 */
public class LocationResource extends Resource<Location> {

    private final boolean changed;

    public LocationResource(Status status, Location data, boolean changed) {
        super(status, data, null);
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }
}
