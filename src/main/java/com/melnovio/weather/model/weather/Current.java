/*
 * Groups the present conditions into one serializable object: scalar readings are boxed Doubles,
 * skycon is a string, and wind, precipitation, air quality and life index are held as nested
 * objects. The constructor fills all twelve fields, and getters return them unchanged except
 * getTemperatureTxt, which formats temperature. The nested PrecipitationBean substitutes a
 * placeholder when no nearest precipitation is set.
 */
package com.melnovio.weather.model.weather;

import java.io.Serializable;

/**
 * Serializing a Current also serializes the Wind, AirQuality and LifeIndex objects it holds, so
 * each of those types must be serializable for that to succeed.
 */
public class Current implements Serializable {

    /**
     * Every reading is a boxed Double, so a field the caller did not supply is null rather than
     * zero.
     */
    private Double temperature;
    private Double humidity;
    private Double cloudrate;
    private String skycon;
    private Double visibility;
    private Double dswrf;
    private Wind wind;
    private Double pressure;
    private Double apparent_temperature;
    private PrecipitationBean precipitation;
    private AirQuality air_quality;
    private LifeIndex life_index;

    /**
     * Arguments are assigned one to one in the order given, and no default replaces a null.
     */
    public Current(Double temperature, Double humidity, Double cloudrate, String skycon, Double visibility, Double dswrf, Wind wind, Double pressure, Double apparent_temperature, PrecipitationBean precipitation, AirQuality air_quality, LifeIndex life_index) {
        this.temperature = temperature;
        this.humidity = humidity;
        this.cloudrate = cloudrate;
        this.skycon = skycon;
        this.visibility = visibility;
        this.dswrf = dswrf;
        this.wind = wind;
        this.pressure = pressure;
        this.apparent_temperature = apparent_temperature;
        this.precipitation = precipitation;
        this.air_quality = air_quality;
        this.life_index = life_index;
    }


    public AirQuality getAir_quality() {
        return air_quality;
    }

    public Double getApparent_temperature() {
        return apparent_temperature;
    }

    public Double getCloudrate() {
        return cloudrate;
    }

    public Double getDswrf() {
        return dswrf;
    }

    public Double getHumidity() {
        return humidity;
    }

    public LifeIndex getLife_index() {
        return life_index;
    }

    public PrecipitationBean getPrecipitation() {
        return precipitation;
    }

    public Double getPressure() {
        return pressure;
    }

    public String getSkycon() {
        return skycon;
    }

    public Double getTemperature() {
        return temperature;
    }

    /**
     * Concatenates the Double's own text form with the U+02DA sign and C, so 23.0 gives the text
     * 23.0 followed by the sign and C, and a null temperature gives null followed by the sign
     * instead of throwing; Hourly's version truncates to an int instead.
     */
    public String getTemperatureTxt() {
        return temperature + "\u02daC";
    }

    public Double getVisibility() {
        return visibility;
    }

    public Wind getWind() {
        return wind;
    }

    public void setAir_quality(AirQuality air_quality) {
        this.air_quality = air_quality;
    }

    public void setApparent_temperature(Double apparent_temperature) {
        this.apparent_temperature = apparent_temperature;
    }

    public void setCloudrate(Double cloudrate) {
        this.cloudrate = cloudrate;
    }

    public void setDswrf(Double dswrf) {
        this.dswrf = dswrf;
    }

    public void setHumidity(Double humidity) {
        this.humidity = humidity;
    }

    public void setLife_index(LifeIndex life_index) {
        this.life_index = life_index;
    }

    public void setPrecipitation(PrecipitationBean precipitation) {
        this.precipitation = precipitation;
    }

    public void setPressure(Double pressure) {
        this.pressure = pressure;
    }

    public void setSkycon(String skycon) {
        this.skycon = skycon;
    }

    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    public void setVisibility(Double visibility) {
        this.visibility = visibility;
    }

    public void setWind(Wind wind) {
        this.wind = wind;
    }


    /**
     * Pairs the precipitation at the location itself with the nearest precipitation; both parts
     * are static nested classes, so they can be built without a Current.
     */
    public static class PrecipitationBean implements Serializable {

        private LocalBean local;
        private NearestBean nearest;

        public PrecipitationBean(LocalBean local, NearestBean nearest) {
            this.local = local;
            this.nearest = nearest;
        }

        public LocalBean getLocal() {
            return local;
        }

        // Without a known nearest precipitation, distance and intensity are reported as -1.
        public NearestBean getNearest() {
            // The placeholder is a new object on every call and is never stored, so setDistance or
            // setIntensity calls on it are lost, and the field stays null until setNearest is
            // called.
            if (nearest == null) {
                return new NearestBean(-1.0, -1.0);
            } else
                return nearest;
        }

        public void setLocal(LocalBean local) {
            this.local = local;
        }

        public void setNearest(NearestBean nearest) {
            this.nearest = nearest;
        }

        /**
         * Holds a data source name and an intensity for the location, both stored as given.
         */
        public static class LocalBean implements Serializable {

            private String datasource;
            private Double intensity;

            public LocalBean(String datasource, Double intensity) {
                this.datasource = datasource;
                this.intensity = intensity;
            }

            public String getDatasource() {
                return datasource;
            }

            public Double getIntensity() {
                return intensity;
            }

            public void setDatasource(String datasource) {
                this.datasource = datasource;
            }

            public void setIntensity(Double intensity) {
                this.intensity = intensity;
            }
        }

        /**
         * getNearest creates instances of this type with -1.0 in both fields when none is set, so
         * callers can test for that value instead of null.
         */
        public static class NearestBean implements Serializable {

            private Double distance;
            private Double intensity;

            public NearestBean(Double distance, Double intensity) {
                this.distance = distance;
                this.intensity = intensity;
            }

            public Double getDistance() {
                return distance;
            }

            public Double getIntensity() {
                return intensity;
            }

            public void setDistance(Double distance) {
                this.distance = distance;
            }

            public void setIntensity(Double intensity) {
                this.intensity = intensity;
            }
        }
    }
}
