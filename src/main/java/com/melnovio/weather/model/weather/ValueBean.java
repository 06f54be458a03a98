/*
 * Holds two boxed Double values named chn and usa, set by the constructor and exposed through
 * plain getters and setters; either may be null.
 */
package com.melnovio.weather.model.weather;

public class ValueBean {

    private Double chn;
    private Double usa;

    public ValueBean(Double chn, Double usa) {
        this.chn = chn;
        this.usa = usa;
    }

    public Double getChn() {
        return chn;
    }

    public Double getUsa() {
        return usa;
    }

    public void setChn(Double chn) {
        this.chn = chn;
    }

    public void setUsa(Double usa) {
        this.usa = usa;
    }
}
