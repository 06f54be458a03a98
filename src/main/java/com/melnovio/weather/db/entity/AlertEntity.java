/*
 * Room entity mapping each private field to a column of alert_list, named exactly after the field,
 * through its getter and setter. Renaming a field therefore renames its column and breaks existing
 * databases unless a migration follows.
 */
package com.melnovio.weather.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table "alert_list", the weather alerts of the last fetch of each city.
 */
@Entity(tableName = "alert_list")
public class AlertEntity {

    /**
     * The alert's id is the primary key and must never be null. A row is identified by it alone,
     * whatever city it came from.
     */
    @NonNull
    @PrimaryKey
    private String alertId;
    /**
     * The underscore name is kept as the column name. Room pairs it with getRequest_status and
     * setRequest_status, so renaming only the accessors breaks the mapping.
     */
    private String request_status;
    /**
     * pubtimestamp, latitude and longitude are boxed, so a missing value is stored as NULL instead
     * of 0, and callers must check for null before unboxing.
     */
    private Long pubtimestamp;
    private String status;
    private String regionId;
    /**
     * adcode, regionId, location and the province, city and county names are plain text columns,
     * stored as given with no lookup or check.
     */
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
     * Unlike LocationEntity's primitive floats, these Doubles keep an absent coordinate apart from
     * a real 0.
     */
    private Double latitude;
    private Double longitude;

    @NonNull
    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(@NonNull String alertId) {
        this.alertId = alertId;
    }

    public String getRequest_status() {
        return request_status;
    }

    public void setRequest_status(String request_status) {
        this.request_status = request_status;
    }

    public Long getPubtimestamp() {
        return pubtimestamp;
    }

    public void setPubtimestamp(Long pubtimestamp) {
        this.pubtimestamp = pubtimestamp;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
