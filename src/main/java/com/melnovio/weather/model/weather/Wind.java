/*
 * Holds one wind sample as a speed and a direction, both nullable boxed Doubles. Its text forms
 * are worked out by WindUtils from these fields on every call, so nothing is cached.
 */
package com.melnovio.weather.model.weather;

import dl.wind.WindUtils;

import java.io.Serializable;

public class Wind implements Serializable {

    /**
     * Twelve ascending speed boundaries, from 2.0 up to 117.0.
     */
    public static final float WIND_SPEED_0 = 2.0F;
    public static final float WIND_SPEED_1 = 6.0F;
    public static final float WIND_SPEED_2 = 12.0F;
    public static final float WIND_SPEED_3 = 19.0F;
    public static final float WIND_SPEED_4 = 30.0F;
    public static final float WIND_SPEED_5 = 40.0F;
    public static final float WIND_SPEED_6 = 51.0F;
    public static final float WIND_SPEED_7 = 62.0F;
    public static final float WIND_SPEED_8 = 75.0F;
    public static final float WIND_SPEED_9 = 87.0F;
    public static final float WIND_SPEED_10 = 103.0F;
    public static final float WIND_SPEED_11 = 117.0F;

    private Double speed;

    private Double direction;

    public Wind(Double speed, Double direction) {
        this.speed = speed;
        this.direction = direction;
    }

    public Double getDirection() {
        return direction;
    }

    /**
     * Recomputed on each call, so it follows any later setDirection; a null direction is handed to
     * WindUtils unchanged.
     */
    public String getDirectionTxt() {
        return WindUtils.getDirectionText(direction);
    }

    public Double getSpeed() {
        return speed;
    }

    public String getWindLevel() {
        return WindUtils.getWindLevel(getSpeed());
    }

    public void setDirection(Double direction) {
        this.direction = direction;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }
}
