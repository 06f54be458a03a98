package dl.weather;

import java.util.List;

/**
 * A forecast as the notification shows it: the coming days, and today's range as text.
 */
public class ForestWeather {
    public List<WeatherItem> forecasts;
    public String lowTemp;
    public String highTemp;
}
