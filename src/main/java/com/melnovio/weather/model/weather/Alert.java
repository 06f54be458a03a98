/*
 * Carries one alert record as a serializable value object. The constructor takes all fifteen
 * fields in declaration order, and each field has a getter and a setter that store or return it
 * unchanged. No field is validated, so any of them may be null.
 */
package com.melnovio.weather.model.weather;

import java.io.Serializable;
import java.util.List;

public class Alert implements Serializable {

    /**
     * request_status and status are separate fields. The constructor's first argument fills
     * request_status and its fourth fills status, so callers passing positional arguments must
     * keep them apart.
     */
    private String request_status;
    private String alertId;
    /**
     * This is a boxed Long, so a missing timestamp is null rather than 0, and unboxing it without
     * a check throws NullPointerException.
     */
    private Long pubtimestamp;
    private String status;
    private String regionId;
    private String adcode;
    private String location;
    private String province;
    private String city;
    private String county;
    private String code;
    private String source;
    private String title;
    private String description;
    /**
     * The list passed to the constructor or the setter is stored by reference, and getLatlon
     * returns that same list, so changes made through either side show up in this Alert.
     */
    private List<Double> latlon;

    /**
     * Every argument is a plain String except pubtimestamp and latlon, so swapping two
     * neighbouring string arguments still compiles and silently moves values between fields.
     */
    public Alert(String request_status, String alertId, Long pubtimestamp, String status, String regionId, String adcode, String location, String province, String city, String county, String code, String source, String title, String description, List<Double> latlon) {
        this.request_status = request_status;
        this.alertId = alertId;
        this.pubtimestamp = pubtimestamp;
        this.status = status;
        this.regionId = regionId;
        this.adcode = adcode;
        this.location = location;
        this.province = province;
        this.city = city;
        this.county = county;
        this.code = code;
        this.source = source;
        this.title = title;
        this.description = description;
        this.latlon = latlon;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getAlertId() {
        return alertId;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public String getCounty() {
        return county;
    }

    public String getDescription() {
        return description;
    }

    public List<Double> getLatlon() {
        return latlon;
    }

    public String getLocation() {
        return location;
    }

    public String getProvince() {
        return province;
    }

    public Long getPubtimestamp() {
        return pubtimestamp;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRequest_status() {
        return request_status;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLatlon(List<Double> latlon) {
        this.latlon = latlon;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setPubtimestamp(Long pubtimestamp) {
        this.pubtimestamp = pubtimestamp;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    /**
     * Keeps the underscore of the field name rather than the camel case used by the other
     * accessors.
     */
    public void setRequest_status(String request_status) {
        this.request_status = request_status;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
