/*
 * Holds a city identifier and two timestamps as a serializable value object; its constructor sets
 * all three fields, and its getters and setters pass values through unchanged.
 */
package com.melnovio.weather.model.weather;

import java.io.Serializable;

public class Base implements Serializable {

    private String cityId;
    /**
     * Both timestamps are boxed Longs, so either may be null when not supplied.
     */
    private Long server_time;
    private Long updateTime;

    public Base(String cityId, Long server_time, Long updateTime) {
        this.cityId = cityId;
        this.server_time = server_time;
        this.updateTime = updateTime;
    }

    public String getCityId() {
        return cityId;
    }

    public Long getServer_time() {
        return server_time;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setServer_time(Long server_time) {
        this.server_time = server_time;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
