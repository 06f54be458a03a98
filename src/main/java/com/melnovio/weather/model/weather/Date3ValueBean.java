/*
 * Keeps the maximum, minimum and average of one reading as boxed Double values, set once by the
 * constructor and only read afterwards. Nulls are stored as given, so a caller that unboxes must
 * check first.
 */
package com.melnovio.weather.model.weather;

import java.io.Serializable;

/**
 * A day's maximum, minimum and average of one reading.
 */
public class Date3ValueBean implements Serializable {
    private Double max;
    private Double min;
    private Double avg;

    public Date3ValueBean(Double max, Double min, Double avg) {
        this.max = max;
        this.min = min;
        this.avg = avg;
    }

    public Double getMax() {
        return max;
    }

    public Double getMin() {
        return min;
    }

    public Double getAvg() {
        return avg;
    }
}
