package dl.weather;

/**
 * One forecast day; weather is the sky condition text.
 */
public class WeatherItem {
    public String weather;
}
