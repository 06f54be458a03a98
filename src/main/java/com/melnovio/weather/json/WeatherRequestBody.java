/*
 * Request body for a weather query, built from a Location by the static create method. create
 * copies the location's city id into ad_code, copies latitude and longitude, and sets alert to
 * true. It then replaces the field default for app_id with a string resource read through the
 * AppProxy context. dailysteps is not touched by create, so it keeps its initial value of 15
 * unless setDailysteps is called.
 */
package com.melnovio.weather.json;

import com.rallebex.lib.app_proxy.app.AppProxy;
import com.melnovio.weather.R;
import com.melnovio.weather.model.location.Location;

public class WeatherRequestBody {

    private String ad_code;
    private Boolean alert;
    private String app_id = "2";
    /**
     * Default step count; create leaves it unchanged.
     */
    private Integer dailysteps = 15;
    private Float latitude;
    private Float longitude;

    public static WeatherRequestBody create(Location location) {
        WeatherRequestBody requestBody = new WeatherRequestBody();
        // The location's city id is sent under the ad_code field name.
        requestBody.setAd_code(location.getCityId());
        requestBody.setLongitude(location.getLongitude());
        requestBody.setLatitude(location.getLatitude());
        requestBody.setAlert(true);
        // Overrides the "2" initializer with the request_app_id resource, so AppProxy must already
        // hold a context when create runs.
        requestBody.setApp_id(AppProxy.getContext().getString(R.string.request_app_id));
        return requestBody;
    }

    public String getAd_code() {
        return ad_code;
    }

    public String getApp_id() {
        return app_id;
    }

    public Integer getDailysteps() {
        return dailysteps;
    }

    public Float getLatitude() {
        return latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    /**
     * Returns the boxed flag, which is null on an instance built with new and never given a value.
     */
    public Boolean isAlert() {
        return alert;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public void setAlert(Boolean alert) {
        this.alert = alert;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setDailysteps(Integer dailysteps) {
        this.dailysteps = dailysteps;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

}
