/*
 * Converts a Weather model to the database entities that store it, and back again. The
 * to...Entities methods split one Weather into a CurrentEntity and lists of AlertEntity,
 * DailyEntity and HourlyEntity rows, with the current, daily and hourly rows keyed by the
 * location's city id. toWeather reassembles those pieces into one Weather, using the private list
 * converters and toAlertList. Conversion failures inside the try blocks are reported to the Bugly
 * crash reporter and swallowed, so callers get a partial list, a partly filled entity or null
 * instead of an exception. No state is shared between calls.
 */
package dl.mapping;

import com.melnovio.weather.db.entity.AlertEntity;
import com.melnovio.weather.db.entity.CurrentEntity;
import com.melnovio.weather.db.entity.DailyEntity;
import com.melnovio.weather.db.entity.HourlyEntity;
import com.melnovio.weather.model.location.Location;
import com.melnovio.weather.model.weather.AirQuality;
import com.melnovio.weather.model.weather.Alert;
import com.melnovio.weather.model.weather.Astro;
import com.melnovio.weather.model.weather.Base;
import com.melnovio.weather.model.weather.Current;
import com.melnovio.weather.model.weather.Daily;
import com.melnovio.weather.model.weather.Date3ValueBean;
import com.melnovio.weather.model.weather.Hourly;
import com.melnovio.weather.model.weather.LifeIndex;
import com.melnovio.weather.model.weather.Weather;
import com.melnovio.weather.model.weather.Wind;
import com.melnovio.weather.model.weather.WindDaily;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WeatherMapper {

    // toXXXEntities
    public static List<AlertEntity> toAlertEntities(Weather weather, Location location) {
        // The size is read before the try block, so a null alert list throws to the caller instead
        // of being reported; the presized list only sets capacity.
        List<AlertEntity> alertEntities = new ArrayList<>(weather.getAlertList().size());
        // Any exception inside the loop stops the mapping: alerts converted so far stay in the
        // result, and the rest are dropped after the error is reported.
        try {
            for (int i = 0; i < weather.getAlertList().size(); i++) {
                Alert alert = weather.getAlertList().get(i);
                AlertEntity entity = new AlertEntity();
                entity.setAdcode(alert.getAdcode());
                entity.setAlertId(alert.getAlertId());
                entity.setRequest_status(alert.getRequest_status());
                entity.setPubtimestamp(alert.getPubtimestamp());
                entity.setStatus(alert.getStatus());
                entity.setRegionId(alert.getRegionId());
                entity.setLocation(alert.getLocation());
                entity.setProvince(alert.getProvince());
                entity.setCity(alert.getCity());
                entity.setCounty(alert.getCounty());
                entity.setCode(alert.getCode());
                entity.setSource(alert.getSource());
                entity.setTitle(alert.getTitle());
                entity.setDescription(alert.getDescription());
                // The coordinate list is read by position, index 0 as latitude and index 1 as
                // longitude; toAlertList rebuilds it in the same order, so a stored alert
                // round-trips as [lat, lon]. A list shorter than two elements throws and ends the
                // loop.
                entity.setLatitude(alert.getLatlon().get(0));
                entity.setLongitude(alert.getLatlon().get(1));
                alertEntities.add(entity);
            }
        } catch(Exception e) {
            CrashReport.postCatchedException(e);
        }
        return alertEntities;
    }
    
    public static CurrentEntity toCurrentEntity(Weather weather, Location location) {
        // The entity is created before the try so that an object is always returned; if a nested
        // part is null, fields set before the failing line keep their values and later ones stay
        // at their defaults. For example, a null precipitation object leaves the precipitation,
        // air-quality, life-index and suggestion fields unset.
        CurrentEntity entity = new CurrentEntity();
        try {
            // The city id comes from the location argument, not from the weather, and links this
            // row to the daily and hourly rows built for the same location.
            entity.setCityId(location.getCityId());
            // The server time from the weather's base block is stored as the publish time;
            // toWeather passes it back as the second Base argument.
            entity.setPublishTime(weather.getBase().getServer_time());
            entity.setUpdateTime(weather.getBase().getUpdateTime());
            entity.setSkyCon(weather.getCurrent().getSkycon());
            entity.setTemperature(weather.getCurrent().getTemperature());
            entity.setHumidity(weather.getCurrent().getHumidity());
            entity.setCloudRate(weather.getCurrent().getCloudrate());
            entity.setVisibility(weather.getCurrent().getVisibility());
            entity.setDswrf(weather.getCurrent().getDswrf());
            entity.setWindSpeed(weather.getCurrent().getWind().getSpeed());
            entity.setWindDirection(weather.getCurrent().getWind().getDirection());
            entity.setPressure(weather.getCurrent().getPressure());
            entity.setApparentTemperature(weather.getCurrent().getApparent_temperature());
            entity.setPrecipitation_local_data_source(weather.getCurrent().getPrecipitation().getLocal().getDatasource());
            entity.setPrecipitation_local_intensity(weather.getCurrent().getPrecipitation().getLocal().getIntensity());
            entity.setPrecipitation_nearest_distance(weather.getCurrent().getPrecipitation().getNearest().getDistance());
            entity.setPrecipitation_nearest_intensity(weather.getCurrent().getPrecipitation().getNearest().getIntensity());
            entity.setAqi_pm25(weather.getCurrent().getAir_quality().getPm25());
            entity.setAqi_pm10(weather.getCurrent().getAir_quality().getPm10());
            entity.setAqi_o3(weather.getCurrent().getAir_quality().getO3());
            entity.setAqi_so2(weather.getCurrent().getAir_quality().getSo2());
            entity.setAqi_no2(weather.getCurrent().getAir_quality().getNo2());
            entity.setAqi_co(weather.getCurrent().getAir_quality().getCo());
            entity.setAqi_value(weather.getCurrent().getAir_quality().getAqi());
            entity.setAqi_desc(weather.getCurrent().getAir_quality().getDescription());
            // Only the ultraviolet and comfort entries of the life index are kept; toWeather
            // rebuilds LifeIndex from exactly these two index/description pairs in that order.
            entity.setLife_ultraviolet_index(weather.getCurrent().getLife_index().getUltraviolet().getIndex());
            entity.setLife_ultraviolet_desc(weather.getCurrent().getLife_index().getUltraviolet().getDesc());
            entity.setLife_comfort_index(weather.getCurrent().getLife_index().getComfort().getIndex());
            entity.setLife_comfort_desc(weather.getCurrent().getLife_index().getComfort().getDesc());
            entity.setSuggestion(weather.getSuggestion());
        } catch(Exception e) {
            CrashReport.postCatchedException(e);
        }
        return entity;
    }
    
    public static List<DailyEntity> toDailyEntities(Weather weather, Location location) {
        // As with alerts, a null daily list throws before the try; inside it, one bad day cuts the
        // result short at that day.
        List<DailyEntity> dailyEntities = new ArrayList<>(weather.getDailyList().size());
        try {
            for (int i = 0; i < weather.getDailyList().size(); i++) {
                Daily daily = weather.getDailyList().get(i);
                DailyEntity entity = new DailyEntity();
                entity.setCityId(location.getCityId());
                entity.setDate(daily.getDate());
                entity.setSkyCon(daily.getSkycon());
                entity.setSkyConDay(daily.getSkyconDay());
                entity.setSkyConNight(daily.getSkyconNight());
                // Air quality, temperature and wind each arrive as a max/min/avg triple and are
                // flattened into separate columns; toDailyList rebuilds them in max, min, avg
                // order.
                entity.setAqi_max(daily.getAir_quality().getMax());
                entity.setAqi_min(daily.getAir_quality().getMin());
                entity.setAqi_avg(daily.getAir_quality().getAvg());
                entity.setSunriseTime(daily.getAstro().getSunriseTime());
                entity.setSunsetTime(daily.getAstro().getSunsetTime());
                entity.setTemperature_avg(daily.getTemperature().getAvg());
                entity.setTemperature_max(daily.getTemperature().getMax());
                entity.setTemperature_min(daily.getTemperature().getMin());
                entity.setWind_max_speed(daily.getWind().getMax().getSpeed());
                entity.setWind_max_direction(daily.getWind().getMax().getDirection());
                entity.setWind_min_speed(daily.getWind().getMin().getSpeed());
                entity.setWind_min_direction(daily.getWind().getMin().getDirection());
                entity.setWind_avg_speed(daily.getWind().getAvg().getSpeed());
                entity.setWind_avg_direction(daily.getWind().getAvg().getDirection());
                dailyEntities.add(entity);
            }
        } catch(Exception e) {
            CrashReport.postCatchedException(e);
        }
        return dailyEntities;
    }

    public static List<HourlyEntity> toHourlyEntities(Weather weather, Location location) {
        // Same pattern as the daily mapping: one row per hour in list order, each tagged with the
        // location's city id, with a failure truncating the list at the failing hour.
        List<HourlyEntity> hourlyEntities = new ArrayList<>(weather.getHourlyList().size());
        try {
            for (int i = 0; i < weather.getHourlyList().size(); i++) {
                Hourly hourly = weather.getHourlyList().get(i);
                HourlyEntity entity = new HourlyEntity();
                entity.setCityId(location.getCityId());
                entity.setDescription(hourly.getDescription());
                entity.setTemperature(hourly.getTemperature());
                entity.setWindSpeed(hourly.getWind().getSpeed());
                entity.setWindDirection(hourly.getWind().getDirection());
                entity.setSkycon(hourly.getSkycon());
                entity.setAqi(hourly.getAqiValue());
                entity.setTime(hourly.getTime());
                hourlyEntities.add(entity);
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
        return hourlyEntities;
    }

    // toWeather
    public static Weather toWeather(CurrentEntity currentEntity, List<DailyEntity> dailyEntities, List<HourlyEntity> hourlyEntities, List<AlertEntity> alertEntities) {
        // Starts as null, so any exception during assembly, including one thrown by the list
        // converters called inside the constructor arguments, makes the method return null rather
        // than a partial Weather. currentEntity and all three lists must be non-null for a result.
        Weather weather = null;
        try {
            // Arguments are built left to right: Base from the id and times, then alerts, then the
            // Current block from the flattened columns, then the daily and hourly lists, then the
            // suggestion text.
            weather = new Weather(new Base(currentEntity.getCityId(), currentEntity.getPublishTime(),
                    currentEntity.getUpdateTime()),
                    toAlertList(alertEntities),
                    new Current(currentEntity.getTemperature(),
                            currentEntity.getHumidity(),
                            currentEntity.getCloudRate(),
                            currentEntity.getSkyCon(),
                            currentEntity.getVisibility(),
                            currentEntity.getDswrf(),
                            new Wind(currentEntity.getWindSpeed(),
                                    currentEntity.getWindDirection()),
                            currentEntity.getPressure(),
                            currentEntity.getApparentTemperature(),
                            new Current.PrecipitationBean(new Current.PrecipitationBean.LocalBean(currentEntity.getPrecipitation_local_data_source(),
                                    currentEntity.getPrecipitation_local_intensity()),
                                    new Current.PrecipitationBean.NearestBean(currentEntity.getPrecipitation_nearest_distance(), currentEntity.getPrecipitation_nearest_intensity())),
                            new AirQuality(currentEntity.getAqi_pm25(),
                                    currentEntity.getAqi_pm10(),
                                    currentEntity.getAqi_o3(),
                                    currentEntity.getAqi_so2(),
                                    currentEntity.getAqi_no2(),
                                    currentEntity.getAqi_co(),
                                    currentEntity.getAqi_value(),
                                    currentEntity.getAqi_desc()),
                            new LifeIndex(new LifeIndex.ChildBean(currentEntity.getLife_ultraviolet_index(),
                                    currentEntity.getLife_ultraviolet_desc()),
                                    new LifeIndex.ChildBean(currentEntity.getLife_comfort_index(),
                                            currentEntity.getLife_comfort_desc()))),
                    toDailyList(dailyEntities),
                    toHourlyList(hourlyEntities),
                    currentEntity.getSuggestion());
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
        return weather;
    }

    /**
     * Rebuilds one Hourly per stored row in list order, recombining the speed and direction
     * columns into a Wind; it has no error handling of its own, so exceptions go to the try block
     * in toWeather.
     */
    private static List<Hourly> toHourlyList(List<HourlyEntity> hourlyEntities) {
        List<Hourly> hourlyList = new ArrayList<>(hourlyEntities.size());
        
        for (int i = 0; i < hourlyEntities.size(); i++) {
            HourlyEntity entity = hourlyEntities.get(i);
            hourlyList.add(new Hourly(entity.getDescription(),
                    entity.getTemperature(),
                    new Wind(entity.getWindSpeed(), entity.getWindDirection()),
                    entity.getSkycon(), entity.getAqi(), entity.getTime()));
        }
        return hourlyList;
    }

    private static List<Daily> toDailyList(List<DailyEntity> dailyEntities) {
        // Each stored day becomes a Daily whose triples are passed as max, min, avg, matching how
        // toDailyEntities split them; temperature columns max 30, min 20, avg 25 come back as
        // Date3ValueBean(30, 20, 25).
        List<Daily> dailyList = new ArrayList<>(dailyEntities.size());

        for (int i = 0; i < dailyEntities.size(); i++) {
            DailyEntity entity = dailyEntities.get(i);
            dailyList.add(new Daily(new Date3ValueBean(entity.getAqi_max(), entity.getAqi_min(), entity.getAqi_avg()),
                    new Astro(entity.getSunriseTime(), entity.getSunsetTime()),
                    new Date3ValueBean(entity.getTemperature_max(), entity.getTemperature_min(), entity.getTemperature_avg()),
                    new WindDaily(new Wind(entity.getWind_max_speed(), entity.getWind_max_direction()),
                            new Wind(entity.getWind_min_speed(), entity.getWind_min_direction()),
                            new Wind(entity.getWind_avg_speed(), entity.getWind_avg_direction())),
                    entity.getSkyCon(), entity.getSkyConDay(), entity.getSkyConNight(),
                    entity.getDate()));
        }
        return dailyList;
    }

    /**
     * Public, unlike the other list converters, and without its own try block, so a null list or
     * bad row throws to a direct caller; the coordinate pair is rejoined with Arrays.asList,
     * giving a fixed-size list in latitude, longitude order.
     */
    public static List<Alert> toAlertList(List<AlertEntity> alertEntities) {
        List<Alert> alerts = new ArrayList<>(alertEntities.size());
        for (int i = 0; i < alertEntities.size(); i++) {
            AlertEntity entity = alertEntities.get(i);
            alerts.add(new Alert(entity.getRequest_status(),
                    entity.getAlertId(),
                    entity.getPubtimestamp(),
                    entity.getStatus(),
                    entity.getRegionId(),
                    entity.getAdcode(),
                    entity.getLocation(),
                    entity.getProvince(),
                    entity.getCity(),
                    entity.getCounty(),
                    entity.getCode(),
                    entity.getSource(),
                    entity.getTitle(),
                    entity.getDescription(),
                    Arrays.asList(entity.getLatitude(), entity.getLongitude())));
        }
        return alerts;
    }
}
