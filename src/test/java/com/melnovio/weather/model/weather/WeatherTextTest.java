/*
 * Pins the Chinese display text and the resource ids derived from raw weather values: the hourly
 * card fields, Beaufort wind levels, eight-way wind directions, AQI level names with their
 * background drawables, pollutant colour levels and the fallback for unknown skycon codes. Each
 * case passes a literal value to a model getter or a WeatherUtil method and compares the string or
 * resource id it returns, so a boundary that shifts by one unit fails here.
 */
package com.melnovio.weather.model.weather;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.melnovio.weather.R;

import dl.util.DateFormatter;
import dl.util.WeatherUtil;
import dl.weather.SkyconInfo;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherTextTest {

    /**
     * Used only to resolve the colour resources that the pollutant getters are compared against.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void hourlyCardTexts() {
        // The default zone is saved and restored in finally, because the hour text and the date
        // format below depend on it and the JVM-wide setting would otherwise carry over into later
        // tests.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            // 2026-12-16 10:00 in Beijing.
            Hourly hourly = new Hourly("晴", 23.7, new Wind(14.4, 315.0), "LIGHT_RAIN", 57.9, 1797386400000L);
            // 23.7 is shown as "23˚C", so the temperature text drops the fraction rather than
            // rounding up to 24.
            assertEquals("23˚C", hourly.getTemperatureTxt());
            // An AQI of 57.9 falls in the band that starts at 51 (see getAqiLevel(51) below), and
            // that level maps to the bg_aqi_level_2 drawable.
            assertEquals("良", hourly.getAqi());
            assertEquals(R.drawable.bg_aqi_level_2, AirQuality.getAqiBackground(hourly.getAqi()));
            assertEquals("10:00", hourly.getTimeTxt());
            assertEquals("小雨", hourly.getWeatherResource().getDescription());
            assertEquals(R.drawable.ic_skycon_rain, hourly.getWeatherResource().getIconRes());
            // 315 degrees lies in the northwest sector.
            assertEquals("西北风", hourly.getWind().getDirectionTxt());
            assertEquals("3级", hourly.getWind().getWindLevel());
            // The same timestamp with the MM月dd日 E pattern yields month, day and a Chinese
            // weekday, all computed in the Shanghai zone set above.
            assertEquals("12月16日 周三", DateFormatter.format("MM月dd日 E", 1797386400000L));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void windTextFollowsTheBeaufortSpeedsAndEightDirections() {
        // Levels change exactly at each threshold: 1.9 is still level 0 while 2.0 is level 1, and
        // 117.0 and above is level 12.
        assertEquals("0级", new Wind(1.9, 0.0).getWindLevel());
        assertEquals("1级", new Wind(2.0, 0.0).getWindLevel());
        assertEquals("11级", new Wind(116.9, 0.0).getWindLevel());
        assertEquals("12级", new Wind(117.0, 0.0).getWindLevel());
        // Directions form eight 45-degree sectors centred on the compass points, so 350 wraps into
        // north and the southeast/south edge lies at 157.5, between the 157 and 158 cases.
        assertEquals("北风", new Wind(1.0, 350.0).getDirectionTxt());
        assertEquals("东风", new Wind(1.0, 90.0).getDirectionTxt());
        assertEquals("东南风", new Wind(1.0, 157.0).getDirectionTxt());
        assertEquals("南风", new Wind(1.0, 158.0).getDirectionTxt());
        // A wind with null speed and direction yields an empty direction text instead of throwing.
        assertEquals("", new Wind(null, null).getDirectionTxt());
    }

    @Test
    public void aqiLevelsAndPollutantColours() {
        // Each band includes its upper value: 50 is 优 and 51 is 良, while 150, 200 and 300 are the
        // tops of the next three bands, and anything above 300 is 严重污染 with the bg_aqi_level_6
        // background.
        assertEquals("优", WeatherUtil.getAqiLevel(50));
        assertEquals("良", WeatherUtil.getAqiLevel(51));
        assertEquals("轻度污染", WeatherUtil.getAqiLevel(150));
        assertEquals("中度污染", WeatherUtil.getAqiLevel(200));
        assertEquals("重度污染", WeatherUtil.getAqiLevel(300));
        assertEquals("严重污染", WeatherUtil.getAqiLevel(301));
        assertEquals(R.drawable.bg_aqi_level_6, AirQuality.getAqiBackground("严重污染"));

        // Each colour getter maps its own pollutant reading to one of the aqi_level colours, and
        // the null reading among the arguments does not make any getter throw.
        AirQuality air = new AirQuality(35.0, 151.0, 801.0, null, 80.5, 4.0, 54.0, "良");
        assertEquals(color(R.color.aqi_level_1), air.getPm25Color(context));
        assertEquals(color(R.color.aqi_level_3), air.getPm10Color(context));
        assertEquals(color(R.color.aqi_level_6), air.getO3Color(context));
        assertEquals(color(R.color.aqi_level_1), air.getSo2Color(context));
        assertEquals(color(R.color.aqi_level_3), air.getNo2Color(context));
        assertEquals(color(R.color.aqi_level_1), air.getCOColor(context));
    }

    @Test
    public void unknownSkyconFallsBackToUnknown() {
        // Codes missing from the table and null both resolve to SkyconInfo.UNKNOWN, while the
        // night variant of clear shares the daytime description 晴.
        assertEquals(SkyconInfo.UNKNOWN, WeatherUtil.getSkyconInfo("HAIL"));
        assertEquals(SkyconInfo.UNKNOWN, WeatherUtil.getSkyconInfo(null));
        assertEquals("晴", WeatherUtil.getSkyconInfo("CLEAR_NIGHT").getDescription());
    }

    /**
     * Resolves a colour resource to its ARGB int so it can be compared with the ints the pollutant
     * getters return.
     */
    private int color(int res) {
        return ContextCompat.getColor(context, res);
    }
}
