package dl.weatherdata;

import com.melnovio.weather.db.WeatherRepository;
import com.melnovio.weather.model.location.Location;
import com.melnovio.weather.model.weather.Daily;
import com.melnovio.weather.model.weather.Weather;
import com.melnovio.weather.model.weather.Wind;

import dl.weather.ForestWeather;
import dl.weather.SkyconInfo;
import dl.weather.WeatherItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The current city's weather from the weather cache, as the resident notification shows it: today
 * alone, with today's range.
 */
public class WeatherManager {
    private static final WeatherManager INSTANCE = new WeatherManager();

    public static WeatherManager getInstance() {
        return INSTANCE;
    }

    /**
     * The current city: the located one, else the first saved city. Queries the database on the
     * calling thread.
     */
    public Location getCurrentCity() {
        List<Location> locations = WeatherRepository.getInstance().getLocations();
        Location city = locations.get(0);
        for (Location location : locations) {
            if (location.isCurrentPosition()) {
                city = location;
            }
        }
        return city;
    }

    /**
     * The current city's weather; null when it is not cached. Queries the database on the calling
     * thread.
     */
    public ForestWeather getCurrentWeather() {
        return getWeather(getCurrentCity());
    }

    /**
     * The city's cached weather, null when there is none. Queries the database on the calling
     * thread.
     */
    public ForestWeather getWeather(Location city) {
        Weather weather = WeatherRepository.getInstance().getWeather(city);
        if (weather == null || weather.getCurrent() == null || weather.getDailyList() == null
                || weather.getDailyList().isEmpty()) {
            return null;
        }
        ForestWeather forest = new ForestWeather();
        forest.forecasts = new ArrayList<>();
        WeatherItem today = new WeatherItem();
        today.weather = SkyconInfo.fromCode(weather.getCurrent().getSkycon()).getDescription();
        today.temperature = degrees(weather.getCurrent().getTemperature());
        Wind wind = weather.getCurrent().getWind();
        if (wind != null) {
            today.windDirection = wind.getDirectionTxt().replace("风", "");
            today.windLevel = wind.getWindLevel().replace("级", "");
        }
        forest.forecasts.add(today);
        Daily first = weather.getDailyList().get(0);
        forest.lowTemp = degrees(first.getTemperature().getMin());
        forest.highTemp = degrees(first.getTemperature().getMax());
        return forest;
    }

    private static String degrees(Double value) {
        return value == null ? "" : String.valueOf(Math.round(value));
    }
}
