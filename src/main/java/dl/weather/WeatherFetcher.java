package dl.weather;

import android.content.Context;

import com.melnovio.weather.model.location.Location;

import dl.provider.BaseWeatherProvider;

/**
 * Fetches weather for locations through one WeatherProvider, whose requests cancel() ends.
 */
public class WeatherFetcher {

    private final BaseWeatherProvider provider = new WeatherProvider();

    public void fetch(Context context, Location location, BaseWeatherProvider.WeatherCallback callback) {
        provider.fetchWeather(context, location, callback);
    }

    public void cancel() {
        provider.dispose();
    }
}
