package dl.wind;

import com.melnovio.weather.model.weather.Wind;

public class WindUtils {

    private static final float[] LEVEL_SPEEDS = {Wind.WIND_SPEED_0, Wind.WIND_SPEED_1, Wind.WIND_SPEED_2,
            Wind.WIND_SPEED_3, Wind.WIND_SPEED_4, Wind.WIND_SPEED_5, Wind.WIND_SPEED_6, Wind.WIND_SPEED_7,
            Wind.WIND_SPEED_8, Wind.WIND_SPEED_9, Wind.WIND_SPEED_10, Wind.WIND_SPEED_11};

    private static final String[] DIRECTIONS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};

    // The 8-point direction a wind blows from, given in degrees clockwise from north.
    public static String getDirectionText(Double degrees) {
        if (degrees == null) {
            return "";
        }
        int sector = (int) Math.round(((degrees % 360) + 360) % 360 / 45.0) % 8;
        return DIRECTIONS[sector];
    }

    // The Beaufort level of a speed in km/h: below WIND_SPEED_n is level n.
    public static String getWindLevel(Double speed) {
        if (speed == null) {
            return "";
        }
        int level = 0;
        while (level < LEVEL_SPEEDS.length && speed >= LEVEL_SPEEDS[level]) {
            level++;
        }
        return level + "级";
    }
}
