/*
 * Pairs a timestamp with one numeric value. Both are boxed, so either may be null, and unlike
 * Alert or Hourly this class does not implement Serializable.
 */
package com.melnovio.weather.model.weather;

public class Date1ValueBean {

    private Long datetime;
    private Double value;

    public Date1ValueBean(Long datetime, Double value) {
        this.datetime = datetime;
        this.value = value;
    }

    public Long getDatetime() {
        return datetime;
    }

    public Double getValue() {
        return value;
    }

    public void setDatetime(Long datetime) {
        this.datetime = datetime;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}
