package com.melnovio.weather.model.weather;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.melnovio.weather.R;

import java.io.Serializable;

/**
 * Pollutant readings and the AQI of one moment. The colours rank each reading on China's six air
 * quality levels (HJ 633-2012 breakpoints).
 */
public class AirQuality implements Serializable {

    // The upper bound of each level but the last; PM2.5, PM10, SO2 and NO2 in their 24-hour
    // µg/m³ scale, O3 in the 1-hour µg/m³ scale and CO in the 1-hour mg/m³ scale.
    private static final double[] PM25_LEVELS = {35, 75, 115, 150, 250};
    private static final double[] PM10_LEVELS = {50, 150, 250, 350, 420};
    private static final double[] SO2_LEVELS = {50, 150, 475, 800, 1600};
    private static final double[] NO2_LEVELS = {40, 80, 180, 280, 565};
    private static final double[] O3_LEVELS = {160, 200, 300, 400, 800};
    private static final double[] CO_LEVELS = {5, 10, 35, 60, 90};

    private static final int[] LEVEL_COLORS = {R.color.aqi_level_1, R.color.aqi_level_2, R.color.aqi_level_3,
            R.color.aqi_level_4, R.color.aqi_level_5, R.color.aqi_level_6};

    // The level texts of WeatherUtil.getAqiLevel, best first.
    private static final String[] LEVEL_TEXTS = {"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"};

    private static final int[] LEVEL_BACKGROUNDS = {R.drawable.bg_aqi_level_1, R.drawable.bg_aqi_level_2,
            R.drawable.bg_aqi_level_3, R.drawable.bg_aqi_level_4, R.drawable.bg_aqi_level_5, R.drawable.bg_aqi_level_6};

    private Double pm25;
    private Double pm10;
    private Double o3;
    private Double so2;
    private Double no2;
    private Double co;
    private Double aqi;
    private String description;

    public AirQuality(Double pm25, Double pm10, Double o3, Double so2, Double no2, Double co, Double aqi, String description) {
        this.pm25 = pm25;
        this.pm10 = pm10;
        this.o3 = o3;
        this.so2 = so2;
        this.no2 = no2;
        this.co = co;
        this.aqi = aqi;
        this.description = description;
    }

    // The badge behind an AQI level text; an unknown text gets the first level's.
    public static int getAqiBackground(String levelText) {
        for (int i = 0; i < LEVEL_TEXTS.length; i++) {
            if (LEVEL_TEXTS[i].equals(levelText)) {
                return LEVEL_BACKGROUNDS[i];
            }
        }
        return LEVEL_BACKGROUNDS[0];
    }

    private static int getLevelColor(Context context, Double value, double[] levels) {
        int level = 0;
        while (value != null && level < levels.length && value > levels[level]) {
            level++;
        }
        return ContextCompat.getColor(context, LEVEL_COLORS[level]);
    }

    public int getPm25Color(Context context) {
        return getLevelColor(context, pm25, PM25_LEVELS);
    }

    public int getPm10Color(Context context) {
        return getLevelColor(context, pm10, PM10_LEVELS);
    }

    public int getSo2Color(Context context) {
        return getLevelColor(context, so2, SO2_LEVELS);
    }

    public int getNo2Color(Context context) {
        return getLevelColor(context, no2, NO2_LEVELS);
    }

    public int getO3Color(Context context) {
        return getLevelColor(context, o3, O3_LEVELS);
    }

    public int getCOColor(Context context) {
        return getLevelColor(context, co, CO_LEVELS);
    }

    public Double getPm25() {
        return pm25;
    }

    public Double getPm10() {
        return pm10;
    }

    public Double getO3() {
        return o3;
    }

    public Double getSo2() {
        return so2;
    }

    public Double getNo2() {
        return no2;
    }

    public Double getCo() {
        return co;
    }

    public Double getAqi() {
        return aqi;
    }

    public String getDescription() {
        return description;
    }
}
