package dl.provider;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melnovio.weather.model.location.Location;

import java.util.List;

/**
 * A weather source: fetches a location's weather and looks up the districts of a located place.
 */
public abstract class BaseWeatherProvider {

    public interface WeatherCallback {
        void onSuccess(@NonNull Location location);

        void onFailure(@NonNull Location location);
    }

    public interface DistrictCallback {
        void onLoaded(String requestId, List<Location> locations);
    }

    public abstract void fetchWeather(Context context, Location location, @NonNull WeatherCallback callback);

    public abstract void loadDistricts(Context context, Location location, @NonNull DistrictCallback callback);

    // Cancels the requests under way.
    public abstract void dispose();
}
