/*
 * Room entity for location_list, one row per formattedId, with a column per private field named
 * after it. The coordinates are primitive floats and the flag a primitive boolean, so none of them
 * can be NULL. An unset coordinate reads back as 0 and an unset flag as false.
 */
package com.melnovio.weather.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table "location_list", the saved cities and the current position.
 */
@Entity(tableName = "location_list")
public class LocationEntity {

    /**
     * formattedId is the non-null primary key, so saving a second location under the same
     * formattedId collides with the first row.
     */
    @NonNull
    @PrimaryKey
    private String formattedId;
    private String cityId;
    /**
     * A float keeps about seven significant digits, which is coarser than a Double coordinate.
     */
    private float latitude;
    private float longitude;
    private String country;
    private String province;
    private String city;
    private String district;
    /**
     * Room stores the boolean as an integer, 0 or 1, in a column also named isCurrentPosition.
     */
    private boolean isCurrentPosition;

    @NonNull
    public String getFormattedId() {
        return formattedId;
    }

    public void setFormattedId(@NonNull String formattedId) {
        this.formattedId = formattedId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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

    public boolean isCurrentPosition() {
        return isCurrentPosition;
    }

    /**
     * Room reaches the isCurrentPosition field through this setter and the isCurrentPosition()
     * getter.
     */
    public void setCurrentPosition(boolean currentPosition) {
        isCurrentPosition = currentPosition;
    }
}
