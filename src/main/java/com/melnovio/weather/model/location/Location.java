/*
 * Holds one weather page's place: ids, coordinates, names and the last fetched Weather. equals and
 * hashCode both rest on getFormattedId. A current position therefore keeps its identity across
 * updateLocationResult, and any two current positions are equal. index plays no part in identity.
 */
package com.melnovio.weather.model.location;

import com.melnovio.weather.model.weather.Weather;

import java.io.Serializable;

/**
 * A saved city or the device's current position. formattedId, the key a location is saved under,
 * is derived: the current position always has the same one, any other city its cityId.
 */
public class Location implements Serializable {

    public static final String CURRENT_POSITION_ID = "current_position";

    private String cityId;
    private float latitude;
    private float longitude;
    private String country;
    private String province;
    private String city;
    private String district;
    private Weather weather;
    private boolean currentPosition;
    // Position in the weather pager, set by whoever lists the locations.
    private int index;

    public Location(String cityId, float latitude, float longitude, String country, String province,
                    String city, String district, Weather weather, boolean currentPosition) {
        this.cityId = cityId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.weather = weather;
        this.currentPosition = currentPosition;
    }

    // The current position before any fix: no city yet.
    public static Location buildLocal() {
        // formattedId is already CURRENT_POSITION_ID, so this object equals any later current
        // position, with or without a fix.
        return new Location(null, 0, 0, null, null, null, null, null, true);
    }

    /**
     * Example: with cityId "110101", a current position gives "current_position" and a saved city
     * gives "110101". A saved city with no cityId gives null.
     */
    public String getFormattedId() {
        return currentPosition ? CURRENT_POSITION_ID : cityId;
    }

    public String getCityId() {
        return cityId;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public Weather getWeather() {
        return weather;
    }

    public void setWeather(Weather weather) {
        this.weather = weather;
    }

    public boolean isCurrentPosition() {
        return currentPosition;
    }

    /**
     * The flag can only be set, never cleared. From here on formattedId stops following cityId,
     * and this setter returns the same object for chaining.
     */
    public Location setCurrentPosition() {
        this.currentPosition = true;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    // Takes a located fix; the adcode becomes the city id.
    public void updateLocationResult(String adCode, float latitude, float longitude, String country,
                                     String province, String city, String district) {
        // weather, the flag and index are left as they were. For a saved city, the formattedId
        // follows the new adcode.
        this.cityId = adCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Location)) {
            return false;
        }
        // A location with a null formattedId equals only itself, yet hashCode still gives every
        // such location 0.
        String id = getFormattedId();
        return id != null && id.equals(((Location) o).getFormattedId());
    }

    @Override
    public int hashCode() {
        String id = getFormattedId();
        return id == null ? 0 : id.hashCode();
    }
}
