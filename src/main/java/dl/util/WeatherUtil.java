package dl.util;

import dl.weather.SkyconInfo;

/**
 * Turns raw weather values into what the cards show.
 */
public class WeatherUtil {

    public static SkyconInfo getSkyconInfo(String skycon) {
        return SkyconInfo.fromCode(skycon);
    }

    // The level of an AQI value on China's scale (HJ 633-2012).
    public static String getAqiLevel(int aqi) {
        if (aqi <= 50) {
            return "优";
        } else if (aqi <= 100) {
            return "良";
        } else if (aqi <= 150) {
            return "轻度污染";
        } else if (aqi <= 200) {
            return "中度污染";
        } else if (aqi <= 300) {
            return "重度污染";
        }
        return "严重污染";
    }
}
