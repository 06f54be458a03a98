/*
 * Room entity for one hourly weather record, stored as a row of the "hourly_weather" table. It is
 * a plain holder of fields with a getter and setter for each. Every field except id is a boxed
 * type, so a value that was never set stays null and is stored as a null column. The cityId string
 * keys each row to a city, so many hourly rows can share one city. The class has no logic of its
 * own; Room reads and writes the fields through these accessors.
 */
package com.melnovio.weather.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "hourly_weather")
public class HourlyEntity {

    /**
     * With autoGenerate, Room treats an id of 0 as unset when inserting and assigns a new row id,
     * so a new entity needs no id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    //city id
    private String cityId;
    //空气质量指数
    private Double aqi;
    //云朵覆盖率
    private Double cloudrate;
    //天气描述
    private String description;
    //总辐射度(地表)
    private Double dswrf;
    //湿度
    private Double humidity;
    //pm25
    private Double pm25;
    //降水量
    private Double precipitation;
    //气压
    private Double pressure;
    //天气状况
    private String skycon;
    //时间
    private Long time;
    //摄氏温度
    private Double temperature;
    //能见度
    private Double visibility;
    //风向
    private Double windDirection;
    //风速
    private Double windSpeed;

    public Double getAqi() {
        return aqi;
    }

    public String getCityId() {
        return cityId;
    }

    public Double getCloudrate() {
        return cloudrate;
    }

    public String getDescription() {
        return description;
    }

    public Double getDswrf() {
        return dswrf;
    }

    public Double getHumidity() {
        return humidity;
    }

    public int getId() {
        return id;
    }

    public Double getPm25() {
        return pm25;
    }

    public Double getPrecipitation() {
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
     * Returns the stored timestamp as set by the caller; the entity does no conversion or unit
     * handling.
     */
    public Long getTime() {
        return time;
    }

    public Double getVisibility() {
        return visibility;
    }

    public Double getWindDirection() {
        return windDirection;
    }

    public Double getWindSpeed() {
        return windSpeed;
    }

    public void setAqi(Double aqi) {
        this.aqi = aqi;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCloudrate(Double cloudrate) {
        this.cloudrate = cloudrate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDswrf(Double dswrf) {
        this.dswrf = dswrf;
    }

    public void setHumidity(Double humidity) {
        this.humidity = humidity;
    }

    /**
     * A non-zero id set here is used as the row key on insert instead of a generated one.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setPm25(Double pm25) {
        this.pm25 = pm25;
    }

    public void setPrecipitation(Double precipitation) {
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

    public void setTime(Long time) {
        this.time = time;
    }

    public void setVisibility(Double visibility) {
        this.visibility = visibility;
    }

    public void setWindDirection(Double windDirection) {
        this.windDirection = windDirection;
    }

    public void setWindSpeed(Double windSpeed) {
        this.windSpeed = windSpeed;
    }
}
