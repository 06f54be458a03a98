package dl.weather;

/**
 * One forecast day; weather is the sky condition text, temperature in whole degrees, wind as
 * direction ("东北") and level ("3") without their units.
 */
public class WeatherItem {
    public String weather;
    public String temperature;
    public String windDirection;
    public String windLevel;
}
