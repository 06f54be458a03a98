/*
 * Maps the weather API's sky condition codes to a drawable and a Chinese label. fromCode matches a
 * code against the constant names exactly, so each constant name must spell its API code. Several
 * codes share one icon, and UNKNOWN is the fallback.
 */
package dl.weather;

import com.melnovio.weather.R;

/**
 * The icon and text of a sky condition code (skycon) of the weather API.
 */
public enum SkyconInfo {
    CLEAR_DAY(R.drawable.ic_skycon_clear_day, "晴"),
    CLEAR_NIGHT(R.drawable.ic_skycon_clear_night, "晴"),
    PARTLY_CLOUDY_DAY(R.drawable.ic_skycon_cloudy, "多云"),
    PARTLY_CLOUDY_NIGHT(R.drawable.ic_skycon_cloudy, "多云"),
    CLOUDY(R.drawable.ic_skycon_cloudy, "阴"),
    LIGHT_HAZE(R.drawable.ic_skycon_haze, "轻度雾霾"),
    MODERATE_HAZE(R.drawable.ic_skycon_haze, "中度雾霾"),
    HEAVY_HAZE(R.drawable.ic_skycon_haze, "重度雾霾"),
    LIGHT_RAIN(R.drawable.ic_skycon_rain, "小雨"),
    MODERATE_RAIN(R.drawable.ic_skycon_rain, "中雨"),
    HEAVY_RAIN(R.drawable.ic_skycon_rain, "大雨"),
    STORM_RAIN(R.drawable.ic_skycon_rain, "暴雨"),
    FOG(R.drawable.ic_skycon_haze, "雾"),
    LIGHT_SNOW(R.drawable.ic_skycon_snow, "小雪"),
    MODERATE_SNOW(R.drawable.ic_skycon_snow, "中雪"),
    HEAVY_SNOW(R.drawable.ic_skycon_snow, "大雪"),
    STORM_SNOW(R.drawable.ic_skycon_snow, "暴雪"),
    DUST(R.drawable.ic_skycon_dust, "浮尘"),
    SAND(R.drawable.ic_skycon_dust, "沙尘"),
    WIND(R.drawable.ic_skycon_dust, "大风"),
    /**
     * The fallback for codes that match no constant; it reuses the cloudy icon.
     */
    UNKNOWN(R.drawable.ic_skycon_cloudy, "未知");

    private final int iconRes;
    private final String description;

    SkyconInfo(int iconRes, String description) {
        this.iconRes = iconRes;
        this.description = description;
    }

    // An unknown or missing code gives UNKNOWN.
    public static SkyconInfo fromCode(String skycon) {
        // Linear scan over the 21 constants with case-sensitive equals. Since name() is never
        // null, a null code matches nothing and yields UNKNOWN; a lower-case "clear_day" also
        // yields UNKNOWN.
        for (SkyconInfo info : values()) {
            if (info.name().equals(skycon)) {
                return info;
            }
        }
        return UNKNOWN;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getDescription() {
        return description;
    }
}
