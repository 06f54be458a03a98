package dl.weathericon;

import dl.weather.SkyconInfo;

import java.util.Calendar;

/**
 * Icons and kinds of the sky condition texts that SkyconInfo describes.
 */
public class WeatherIconUtil {

    /**
     * Night runs from 18:00 to 06:00.
     */
    public static boolean isNight() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= 18 || hour < 6;
    }

    public static int getIconRes(String weather) {
        return fromText(weather).getIconRes();
    }

    /**
     * Rain, snow, haze, fog, dust, sand and strong wind are bad weather.
     */
    public static boolean isBadWeather(String weather) {
        String name = fromText(weather).name();
        return name.contains("RAIN") || name.contains("SNOW") || name.contains("HAZE") || name.equals("FOG")
                || name.equals("DUST") || name.equals("SAND") || name.equals("WIND");
    }

    private static SkyconInfo fromText(String weather) {
        for (SkyconInfo info : SkyconInfo.values()) {
            if (info.getDescription().equals(weather)) {
                return info;
            }
        }
        return SkyconInfo.UNKNOWN;
    }
}
