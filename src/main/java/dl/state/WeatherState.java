package dl.state;

import com.melnovio.weather.model.location.Location;

import dl.model.LocationResource;

/**
 * The weather section's current location while it is located and its weather loaded: located is
 * still loading, failed is an error, loaded a success. Home page: the page shown is the first.
 */
public class WeatherState extends LocationResource {

    private final boolean homePage;

    public WeatherState(Status status, Location data, boolean homePage, boolean changed) {
        super(status, data, changed);
        this.homePage = homePage;
    }

    public static WeatherState located(Location location, boolean homePage) {
        return new WeatherState(Status.LOADING, location, homePage, false);
    }

    public static WeatherState failed(Location location, boolean homePage) {
        return new WeatherState(Status.ERROR, location, homePage, false);
    }

    public static WeatherState loaded(Location location, boolean homePage, boolean changed) {
        return new WeatherState(Status.SUCCESS, location, homePage, changed);
    }

    public boolean isHomePage() {
        return homePage;
    }
}
