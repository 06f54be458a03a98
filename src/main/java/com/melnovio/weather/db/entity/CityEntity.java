/*
 * Room entity for city_list, with one row per cityId. Each private field is a column of the same
 * name, reached through its getter and setter.
 */
package com.melnovio.weather.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table "city_list", the searchable cities imported from swclm.dat. The coordinates are kept
 * as the file's text.
 */
@Entity(tableName = "city_list")
public class CityEntity {

    /**
     * cityId is the non-null primary key, so importing a city with an id already present collides
     * with the existing row.
     */
    @NonNull
    @PrimaryKey
    private String cityId;
    private String province;
    private String city;
    private String district;
    /**
     * A coordinate is a String here, so it can be null or empty, and any reader must parse it
     * before doing arithmetic.
     */
    private String latitude;
    private String longitude;

    @NonNull
    public String getCityId() {
        return cityId;
    }

    public void setCityId(@NonNull String cityId) {
        this.cityId = cityId;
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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
