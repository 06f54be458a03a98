/*
 * Room row of the current_weather table, holding one snapshot of a city's current conditions:
 * precipitation, temperature, sky, wind, comfort, UV and air-quality values.
 * WeatherRepository.saveWeather deletes the city's rows and inserts the one built by
 * WeatherMapper.toCurrentEntity. getWeather reads it back with findByCityId, so cityId is the real
 * lookup key. Room maps every private field to a column of the same name through the public getter
 * and setter pairs, so renaming a field renames its column.
 */
package com.melnovio.weather.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "current_weather")
public class CurrentEntity {

    /**
     * Left at 0 on insert so Room assigns the next id; because saveWeather deletes before
     * inserting, a city's row gets a new id on every save.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * Not unique in the schema. There is one row per city only because saveWeather deletes by
     * cityId before each insert, and a row without a cityId is never found by the repository.
     */
    private String cityId;

    // 本地降水数据源
    private String precipitation_local_data_source;

    // 本地降雨强度
    private double precipitation_local_intensity;

    // 最近的雨带区域与本地的距离
    private double precipitation_nearest_distance;

    // 最近的雨带区域的降雨强度
    private double precipitation_nearest_intensity;

    // 体感温度
    private double apparentTemperature;

    // 温度
    private double temperature;

    // 云量
    private double cloudRate;

    // 辐射量
    private double dswrf;

    // 湿度
    private double humidity;

    // 气压
    private double pressure;

    // 风速
    private double windSpeed;

    // 风向
    private double windDirection;

    // 发布时间
    private long publishTime;

    // 数据更新时间
    private long updateTime;

    // 天气现象
    private String skyCon;

    // 建议
    private String suggestion;

    // 舒适度
    private String life_comfort_desc;

    // 舒适度指数
    private int life_comfort_index;

    // 紫外线描述
    private String life_ultraviolet_desc;

    // 紫外线指数
    private int  life_ultraviolet_index;

    // AQI 综合污染指数
    private double aqi_value;

    // Co 一氧化碳
    private double aqi_co;

    // no2 二氧化氮
    private double  aqi_no2;

    // o3 臭氧
    private double aqi_o3;

    // so2 二氧化硫
    private double  aqi_so2;

    // pm10
    private double aqi_pm10;

    // pm2.5
    private double aqi_pm25;

    // 空气质量等级描述
    private String aqi_desc;

    //  能见度
    private double visibility;

    /**
     * Room reads each column through these getters, so each field needs one. Adding, removing or
     * renaming a field changes the table and needs a version bump and a migration in
     * WeatherDatabase.
     */
    public double getApparentTemperature() {
        return apparentTemperature;
    }

    public double getAqi_co() {
        return aqi_co;
    }

    public String getAqi_desc() {
        return aqi_desc;
    }

    public double getAqi_no2() {
        return aqi_no2;
    }

    public double getAqi_o3() {
        return aqi_o3;
    }

    public double getAqi_pm10() {
        return aqi_pm10;
    }

    public double getAqi_pm25() {
        return aqi_pm25;
    }

    public double getAqi_so2() {
        return aqi_so2;
    }

    public double getAqi_value() {
        return aqi_value;
    }

    public String getCityId() {
        return cityId;
    }

    public double getCloudRate() {
        return cloudRate;
    }

    public double getDswrf() {
        return dswrf;
    }

    public double getHumidity() {
        return humidity;
    }

    public int getId() {
        return id;
    }

    public String getLife_comfort_desc() {
        return life_comfort_desc;
    }

    public int getLife_comfort_index() {
        return life_comfort_index;
    }

    public String getLife_ultraviolet_desc() {
        return life_ultraviolet_desc;
    }

    /**
     * The comfort and UV indices are ints here while DailyEntity stores its indices as strings, so
     * values cannot be copied between the two entities without conversion.
     */
    public int getLife_ultraviolet_index() {
        return life_ultraviolet_index;
    }

    public String getPrecipitation_local_data_source() {
        return precipitation_local_data_source;
    }

    public double getPrecipitation_local_intensity() {
        return precipitation_local_intensity;
    }

    public double getPrecipitation_nearest_distance() {
        return precipitation_nearest_distance;
    }

    public double getPrecipitation_nearest_intensity() {
        return precipitation_nearest_intensity;
    }

    public double getPressure() {
        return pressure;
    }

    /**
     * publishTime and updateTime are INTEGER columns holding whatever long the mapper sets; no
     * unit is fixed in this class.
     */
    public long getPublishTime() {
        return publishTime;
    }

    public String getSkyCon() {
        return skyCon;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public double getTemperature() {
        return temperature;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public double getVisibility() {
        return visibility;
    }

    public double getWindDirection() {
        return windDirection;
    }

    public double getWindSpeed() {
        return windSpeed;
    }

    /**
     * Room builds rows read from the database through the implicit no-argument constructor and
     * these setters.
     */
    public void setApparentTemperature(double apparentTemperature) {
        this.apparentTemperature = apparentTemperature;
    }

    public void setAqi_co(double aqi_co) {
        this.aqi_co = aqi_co;
    }

    public void setAqi_desc(String aqi_desc) {
        this.aqi_desc = aqi_desc;
    }

    public void setAqi_no2(double aqi_no2) {
        this.aqi_no2 = aqi_no2;
    }

    public void setAqi_o3(double aqi_o3) {
        this.aqi_o3 = aqi_o3;
    }

    public void setAqi_pm10(double aqi_pm10) {
        this.aqi_pm10 = aqi_pm10;
    }

    public void setAqi_pm25(double aqi_pm25) {
        this.aqi_pm25 = aqi_pm25;
    }

    public void setAqi_so2(double aqi_so2) {
        this.aqi_so2 = aqi_so2;
    }

    public void setAqi_value(double aqi_value) {
        this.aqi_value = aqi_value;
    }

    /**
     * Must be set before insert, or the row is unreachable by the cityId lookups in
     * WeatherRepository.
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCloudRate(double cloudRate) {
        this.cloudRate = cloudRate;
    }

    public void setDswrf(double dswrf) {
        this.dswrf = dswrf;
    }

    public void setHumidity(double humidity) {
        this.humidity = humidity;
    }

    /**
     * A nonzero id is inserted as given instead of being generated.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setLife_comfort_desc(String life_comfort_desc) {
        this.life_comfort_desc = life_comfort_desc;
    }

    public void setLife_comfort_index(int life_comfort_index) {
        this.life_comfort_index = life_comfort_index;
    }

    public void setLife_ultraviolet_desc(String life_ultraviolet_desc) {
        this.life_ultraviolet_desc = life_ultraviolet_desc;
    }

    public void setLife_ultraviolet_index(int life_ultraviolet_index) {
        this.life_ultraviolet_index = life_ultraviolet_index;
    }

    public void setPrecipitation_local_data_source(String precipitation_local_data_source) {
        this.precipitation_local_data_source = precipitation_local_data_source;
    }

    public void setPrecipitation_local_intensity(double precipitation_local_intensity) {
        this.precipitation_local_intensity = precipitation_local_intensity;
    }

    public void setPrecipitation_nearest_distance(double precipitation_nearest_distance) {
        this.precipitation_nearest_distance = precipitation_nearest_distance;
    }

    public void setPrecipitation_nearest_intensity(double precipitation_nearest_intensity) {
        this.precipitation_nearest_intensity = precipitation_nearest_intensity;
    }

    public void setPressure(double pressure) {
        this.pressure = pressure;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * Stored as free text; no set of allowed values is enforced here.
     */
    public void setSkyCon(String skyCon) {
        this.skyCon = skyCon;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVisibility(double visibility) {
        this.visibility = visibility;
    }

    public void setWindDirection(double windDirection) {
        this.windDirection = windDirection;
    }

    public void setWindSpeed(double windSpeed) {
        this.windSpeed = windSpeed;
    }
}
