package dl.state;

import com.melnovio.weather.model.location.Location;

import java.util.List;

/**
 * Holds the weather section's cities; an updater gets them and hands back the new list.
 */
public interface CitySource {

    void updateCities(CityUpdater updater);

    interface CityUpdater {
        void update(CityData cityData, ResultCallback callback);
    }

    interface CityData {
        List<Location> getCities();
    }

    interface ResultCallback {
        void onResult(List<Location> cities);
    }
}
