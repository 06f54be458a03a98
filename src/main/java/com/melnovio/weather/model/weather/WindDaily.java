/*
 * Groups three Wind samples for one day, its maximum, minimum and average, as a serializable
 * holder with no logic of its own.
 */
package com.melnovio.weather.model.weather;

import java.io.Serializable;

public class WindDaily implements Serializable {

    private Wind max;
    private Wind min;
    private Wind avg;

    /**
     * Arguments go in the order max, min, avg, and nothing checks that max is above min.
     */
    public WindDaily(Wind max, Wind min, Wind avg) {
        this.max = max;
        this.min = min;
        this.avg = avg;
    }

    public Wind getAvg() {
        return avg;
    }

    public Wind getMax() {
        return max;
    }

    public Wind getMin() {
        return min;
    }

    public void setAvg(Wind avg) {
        this.avg = avg;
    }

    public void setMax(Wind max) {
        this.max = max;
    }

    public void setMin(Wind min) {
        this.min = min;
    }
}
