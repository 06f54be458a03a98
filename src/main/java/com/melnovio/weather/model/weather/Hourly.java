/*
 * Represents one hourly entry and adds display helpers on top of the stored fields. getAqi,
 * getTemperatureTxt, getTimeTxt and getWeatherResource derive text or a SkyconInfo through
 * WeatherUtil and DateFormatter instead of returning the raw value.
 */
package com.melnovio.weather.model.weather;

import dl.util.DateFormatter;
import dl.util.WeatherUtil;
import dl.weather.SkyconInfo;

import java.io.Serializable;

public class Hourly implements Serializable {

    private String description;
    private Double temperature;
    private Wind wind;
    private String skycon;
    private Double aqi;
    private Long time;

    public Hourly(String description, Double temperature, Wind wind, String skycon, Double aqi, Long time) {
        this.description = description;
        this.temperature = temperature;
        this.wind = wind;
        this.skycon = skycon;
        this.aqi = aqi;
        this.time = time;
    }

    /**
     * Truncates aqi toward zero before the level lookup, so 57.9 is looked up as 57. A null aqi
     * throws NullPointerException here, while getAqiValue returns the raw Double.
     */
    public String getAqi() {
        return WeatherUtil.getAqiLevel(aqi.intValue());
    }

    public Double getAqiValue() {
        return aqi;
    }

    public String getDescription() {
        return description;
    }

    public String getSkycon() {
        return skycon;
    }

    public Double getTemperature() {
        return temperature;
    }

    /**
     * intValue drops the fraction, so 23.7 gives 23 followed by the U+02DA sign and C, and a null
     * temperature throws NullPointerException.
     */
    public String getTemperatureTxt() {
        return temperature.intValue() + "\u02daC";
    }

    public Long getTime() {
        return time;
    }

    public String getTimeTxt() {
        return DateFormatter.format("HH:mm", time);
    }

    public SkyconInfo getWeatherResource() {
        return WeatherUtil.getSkyconInfo(skycon);
    }

    public Wind getWind() {
        return wind;
    }


    public void setAqi(Double aqi) {
        this.aqi = aqi;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSkycon(String skycon) {
        this.skycon = skycon;
    }

    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setWind(Wind wind) {
        this.wind = wind;
    }

}
