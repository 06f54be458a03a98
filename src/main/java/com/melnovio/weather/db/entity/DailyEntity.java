package com.melnovio.weather.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "daily_weather")
public class DailyEntity {

    /**
     * Left at 0 on insert so Room assigns the next id. Because saveWeather deletes and reinserts
     * every day of a city, ids change on every save and must not be held as stable references.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * Not unique: it groups all forecast days of one city and is the key for both the delete and
     * getByCityId in WeatherRepository.
     */
    private String cityId;

    /**
     * skyCon, skyConDay and skyConNight are three separate text columns with no conversion;
     * whatever string the mapper sets is stored.
     */
    private String skyCon;

    private String skyConDay;

    private String skyConNight;

    // 日出时间
    private String sunriseTime;

    // 日落时间
    private String sunsetTime;

    // 最低温度
    private double temperature_min;

    // 最高温度
    private double temperature_max;

    // 平均温度
    private double temperature_avg;

    // 最低湿度
    private double humidity_min;

    // 最高湿度
    private double humidity_max;

    // 平均湿度
    private double humidity_avg;

    // 最低云量
    private double cloudrate_min;

    // 最高云量
    private double cloudrate_max;

    // 平均云量
    private double cloudrate_avg;

    // 最低气压
    private double pressure_min;

    // 最高气压
    private double pressure_max;

    // 平均气压
    private double pressure_avg;

    // 辐射量 最小值
    private double dswrf_min;

    // 辐射量 最大值
    private double dswrf_max;

    // 辐射量 平均值
    private double dswrf_avg;

    // 风最小速度
    private double wind_min_speed;

    // 风最大速度
    private double wind_max_speed;

    // 风平均速度
    private double wind_avg_speed;

    // 风最小方向
    private double wind_min_direction;

    // 风最大方向
    private double wind_max_direction;

    // 风平均方向
    private double wind_avg_direction;

    // pm2.5 最小值
    private double pm25_min;

    // pm2.5 最大值
    private double pm25_max;

    // pm2.5 均值
    private double pm25_avg;

    // 空气质量最小指数
    private double aqi_min;

    // 空气质量最大指数
    private double aqi_max;

    // 空气质量均值
    private double aqi_avg;

    // 降水 最小值
    private double precipitation_min;

    // 降水 最大值
    private double precipitation_max;

    // 降水 均值
    private double precipitation_avg;

    // 穿衣指数
    private String dressingIndex;

    // 穿衣描述
    private String dressingDesc;

    // 紫外线指数
    private String ultravioletIndex;

    // 紫外线描述
    private String ultravioletDesc;

    // 洗车指数
    private String carWashingIndex;

    // 洗车描述
    private String carWashingDesc;

    // 舒适度指数
    private String comfortIndex;

    // 舒适度描述
    private String comfortDesc;

    // 感冒指数
    private String coldRiskIndex;

    // 感冒描述
    private String coldRiskDesc;

    /**
     * Visibility follows the same min, max and avg triple as the other measured quantities, with
     * no check that min is not above max.
     */
    private double visibility_min;

    private double visibility_max;

    private double visibility_avg;

    // 预报时间
    private long date;

    /**
     * Room reads every column through a getter, so each field needs one; the getters are sorted
     * alphabetically, not in column order.
     */
    public double getAqi_avg() {
        return aqi_avg;
    }

    public double getAqi_max() {
        return aqi_max;
    }

    public double getAqi_min() {
        return aqi_min;
    }

    public String getCarWashingDesc() {
        return carWashingDesc;
    }

    /**
     * Index values are strings, unlike CurrentEntity's int comfort and UV indices, so any ordering
     * or threshold on them needs parsing first.
     */
    public String getCarWashingIndex() {
        return carWashingIndex;
    }

    public String getCityId() {
        return cityId;
    }

    public double getCloudrate_avg() {
        return cloudrate_avg;
    }

    public double getCloudrate_max() {
        return cloudrate_max;
    }

    public double getCloudrate_min() {
        return cloudrate_min;
    }

    public String getColdRiskDesc() {
        return coldRiskDesc;
    }

    public String getColdRiskIndex() {
        return coldRiskIndex;
    }

    public String getComfortDesc() {
        return comfortDesc;
    }

    public String getComfortIndex() {
        return comfortIndex;
    }

    /**
     * date is the only time stored as a long; a city's rows come back in whatever order
     * getByCityId's query gives, since this class sorts nothing.
     */
    public long getDate() {
        return date;
    }

    public String getDressingDesc() {
        return dressingDesc;
    }

    public String getDressingIndex() {
        return dressingIndex;
    }

    public double getDswrf_avg() {
        return dswrf_avg;
    }

    public double getDswrf_max() {
        return dswrf_max;
    }

    public double getDswrf_min() {
        return dswrf_min;
    }

    public double getHumidity_avg() {
        return humidity_avg;
    }

    public double getHumidity_max() {
        return humidity_max;
    }

    public double getHumidity_min() {
        return humidity_min;
    }

    public int getId() {
        return id;
    }

    public double getPm25_avg() {
        return pm25_avg;
    }

    public double getPm25_max() {
        return pm25_max;
    }

    public double getPm25_min() {
        return pm25_min;
    }

    /**
     * Precipitation is kept only as min, max and avg; no daily total is stored.
     */
    public double getPrecipitation_avg() {
        return precipitation_avg;
    }

    public double getPrecipitation_max() {
        return precipitation_max;
    }

    public double getPrecipitation_min() {
        return precipitation_min;
    }

    public double getPressure_avg() {
        return pressure_avg;
    }

    public double getPressure_max() {
        return pressure_max;
    }

    public double getPressure_min() {
        return pressure_min;
    }

    public String getSkyCon() {
        return skyCon;
    }

    /**
     * skyConDay and skyConNight are read independently of skyCon, and nothing here keeps the three
     * consistent.
     */
    public String getSkyConDay() {
        return skyConDay;
    }

    public String getSkyConNight() {
        return skyConNight;
    }

    /**
     * Sunrise and sunset are text, so any time arithmetic on them needs parsing by the caller.
     */
    public String getSunriseTime() {
        return sunriseTime;
    }

    public String getSunsetTime() {
        return sunsetTime;
    }

    public double getTemperature_avg() {
        return temperature_avg;
    }

    public double getTemperature_max() {
        return temperature_max;
    }

    public double getTemperature_min() {
        return temperature_min;
    }

    public String getUltravioletDesc() {
        return ultravioletDesc;
    }

    public String getUltravioletIndex() {
        return ultravioletIndex;
    }

    public double getVisibility_avg() {
        return visibility_avg;
    }

    public double getVisibility_max() {
        return visibility_max;
    }

    public double getVisibility_min() {
        return visibility_min;
    }

    /**
     * Wind direction has its own min, max and avg, stored separately from speed; the avg is
     * whatever the mapper supplies and is not computed here.
     */
    public double getWind_avg_direction() {
        return wind_avg_direction;
    }

    public double getWind_avg_speed() {
        return wind_avg_speed;
    }

    public double getWind_max_direction() {
        return wind_max_direction;
    }

    public double getWind_max_speed() {
        return wind_max_speed;
    }

    public double getWind_min_direction() {
        return wind_min_direction;
    }

    public double getWind_min_speed() {
        return wind_min_speed;
    }

    /**
     * Room fills rows read from the database through the implicit no-argument constructor and
     * these setters.
     */
    public void setAqi_avg(double aqi_avg) {
        this.aqi_avg = aqi_avg;
    }

    public void setAqi_max(double aqi_max) {
        this.aqi_max = aqi_max;
    }

    public void setAqi_min(double aqi_min) {
        this.aqi_min = aqi_min;
    }

    public void setCarWashingDesc(String carWashingDesc) {
        this.carWashingDesc = carWashingDesc;
    }

    public void setCarWashingIndex(String carWashingIndex) {
        this.carWashingIndex = carWashingIndex;
    }

    /**
     * Must be set on every row of the list before insert, or those days are missed by the cityId
     * delete and lookup in WeatherRepository.
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCloudrate_avg(double cloudrate_avg) {
        this.cloudrate_avg = cloudrate_avg;
    }

    public void setCloudrate_max(double cloudrate_max) {
        this.cloudrate_max = cloudrate_max;
    }

    public void setCloudrate_min(double cloudrate_min) {
        this.cloudrate_min = cloudrate_min;
    }

    public void setColdRiskDesc(String coldRiskDesc) {
        this.coldRiskDesc = coldRiskDesc;
    }

    public void setColdRiskIndex(String coldRiskIndex) {
        this.coldRiskIndex = coldRiskIndex;
    }

    public void setComfortDesc(String comfortDesc) {
        this.comfortDesc = comfortDesc;
    }

    public void setComfortIndex(String comfortIndex) {
        this.comfortIndex = comfortIndex;
    }

    /**
     * date is the only field that tells days apart across saves, because id is regenerated each
     * time.
     */
    public void setDate(long date) {
        this.date = date;
    }

    public void setDressingDesc(String dressingDesc) {
        this.dressingDesc = dressingDesc;
    }

    public void setDressingIndex(String dressingIndex) {
        this.dressingIndex = dressingIndex;
    }

    public void setDswrf_avg(double dswrf_avg) {
        this.dswrf_avg = dswrf_avg;
    }

    public void setDswrf_max(double dswrf_max) {
        this.dswrf_max = dswrf_max;
    }

    public void setDswrf_min(double dswrf_min) {
        this.dswrf_min = dswrf_min;
    }

    public void setHumidity_avg(double humidity_avg) {
        this.humidity_avg = humidity_avg;
    }

    public void setHumidity_max(double humidity_max) {
        this.humidity_max = humidity_max;
    }

    public void setHumidity_min(double humidity_min) {
        this.humidity_min = humidity_min;
    }

    /**
     * A nonzero id is inserted as given instead of being generated, so mapped rows are expected to
     * keep the default 0.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setPm25_avg(double pm25_avg) {
        this.pm25_avg = pm25_avg;
    }

    public void setPm25_max(double pm25_max) {
        this.pm25_max = pm25_max;
    }

    public void setPm25_min(double pm25_min) {
        this.pm25_min = pm25_min;
    }

    public void setPrecipitation_avg(double precipitation_avg) {
        this.precipitation_avg = precipitation_avg;
    }

    public void setPrecipitation_max(double precipitation_max) {
        this.precipitation_max = precipitation_max;
    }

    public void setPrecipitation_min(double precipitation_min) {
        this.precipitation_min = precipitation_min;
    }

    public void setPressure_avg(double pressure_avg) {
        this.pressure_avg = pressure_avg;
    }

    public void setPressure_max(double pressure_max) {
        this.pressure_max = pressure_max;
    }

    public void setPressure_min(double pressure_min) {
        this.pressure_min = pressure_min;
    }

    public void setSkyCon(String skyCon) {
        this.skyCon = skyCon;
    }

    public void setSkyConDay(String skyConDay) {
        this.skyConDay = skyConDay;
    }

    public void setSkyConNight(String skyConNight) {
        this.skyConNight = skyConNight;
    }

    public void setSunriseTime(String sunriseTime) {
        this.sunriseTime = sunriseTime;
    }

    public void setSunsetTime(String sunsetTime) {
        this.sunsetTime = sunsetTime;
    }

    /**
     * Averages are stored as given and are never recomputed from min and max.
     */
    public void setTemperature_avg(double temperature_avg) {
        this.temperature_avg = temperature_avg;
    }

    public void setTemperature_max(double temperature_max) {
        this.temperature_max = temperature_max;
    }

    public void setTemperature_min(double temperature_min) {
        this.temperature_min = temperature_min;
    }

    /**
     * No check ties an index to its description; each is stored exactly as set.
     */
    public void setUltravioletDesc(String ultravioletDesc) {
        this.ultravioletDesc = ultravioletDesc;
    }

    public void setUltravioletIndex(String ultravioletIndex) {
        this.ultravioletIndex = ultravioletIndex;
    }

    public void setVisibility_avg(double visibility_avg) {
        this.visibility_avg = visibility_avg;
    }

    public void setVisibility_max(double visibility_max) {
        this.visibility_max = visibility_max;
    }

    public void setVisibility_min(double visibility_min) {
        this.visibility_min = visibility_min;
    }

    public void setWind_avg_direction(double wind_avg_direction) {
        this.wind_avg_direction = wind_avg_direction;
    }

    public void setWind_avg_speed(double wind_avg_speed) {
        this.wind_avg_speed = wind_avg_speed;
    }

    public void setWind_max_direction(double wind_max_direction) {
        this.wind_max_direction = wind_max_direction;
    }

    public void setWind_max_speed(double wind_max_speed) {
        this.wind_max_speed = wind_max_speed;
    }

    public void setWind_min_direction(double wind_min_direction) {
        this.wind_min_direction = wind_min_direction;
    }

    /**
     * A new field added to this class becomes a new column and needs a higher schema version plus
     * a migration in WeatherDatabase.
     */
    public void setWind_min_speed(double wind_min_speed) {
        this.wind_min_speed = wind_min_speed;
    }
}
