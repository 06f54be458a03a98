/*
 * Holds one day's sunrise and sunset strings. The constructor sets them and the class only reads
 * them afterwards. It is Serializable, so it can be written out with the objects that hold it.
 */
package com.melnovio.weather.model.weather;

import java.io.Serializable;

/**
 * Sunrise and sunset of one day, as "HH:mm" text.
 */
public class Astro implements Serializable {
    private String sunriseTime;
    private String sunsetTime;

    public Astro(String sunriseTime, String sunsetTime) {
        this.sunriseTime = sunriseTime;
        this.sunsetTime = sunsetTime;
    }

    public String getSunriseTime() {
        return sunriseTime;
    }

    public String getSunsetTime() {
        return sunsetTime;
    }
}
