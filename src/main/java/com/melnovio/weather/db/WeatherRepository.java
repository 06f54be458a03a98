/*
 * Converts app models to Room rows and back through LocationMapper and WeatherMapper, over the
 * single WeatherDatabase, as a lazily built singleton. A city's weather is replaced as a whole:
 * saveWeather clears its current, hourly, daily and alert rows before inserting fresh ones, and
 * getWeather rebuilds a Weather from them. Location reads never return an empty list, and the city
 * table is filled in the background from a bundled file. Alert ids are recorded so callers can
 * tell whether an alert was already notified.
 */
package com.melnovio.weather.db;

import androidx.annotation.WorkerThread;

import com.rallebex.lib.app_proxy.app.AppProxy;
import com.melnovio.weather.db.entity.AlertEntity;
import com.melnovio.weather.db.entity.AlertNotifiedEntity;
import com.melnovio.weather.db.entity.CityEntity;
import com.melnovio.weather.db.entity.CurrentEntity;
import com.melnovio.weather.db.entity.DailyEntity;
import com.melnovio.weather.db.entity.HourlyEntity;
import com.melnovio.weather.db.entity.LocationEntity;
import com.melnovio.weather.model.location.Location;
import com.melnovio.weather.model.weather.Alert;
import com.melnovio.weather.model.weather.Weather;

import dl.cache.CacheFileReader;
import dl.mapping.LocationMapper;
import dl.mapping.WeatherMapper;
import dl.scheduler.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class WeatherRepository {

    private final WeatherDatabase database;

    private static volatile WeatherRepository instance;

    private WeatherRepository() {
        database = WeatherDatabase.getInstance();
    }

    /**
     * Double-checked locking as in WeatherDatabase.getInstance; the first call also opens the
     * database.
     */
    public static WeatherRepository getInstance() {
        if (null == instance) {
            synchronized (WeatherRepository.class) {
                if (null == instance) {
                    instance = new WeatherRepository();
                }
            }
        }
        return instance;
    }

    @WorkerThread
    public void saveLocation(Location location) {
        database.getLocationDao().insert(LocationMapper.toLocationEntity(location));
    }

    public Observable<List<CityEntity>> searchCities(String keyword) {
        return database.getCityDao().observeSearch(keyword);
    }

    @WorkerThread
    public void saveWeather(Weather weather, Location location) {
        database.getCurrentDao().delete(location.getCityId());
        database.getHourlyDao().delete(location.getCityId());
        database.getDailyDao().delete(location.getCityId());
        database.getAlertDao().delete(location.getCityId());
        database.getCurrentDao().insert(WeatherMapper.toCurrentEntity(weather, location));
        database.getDailyDao().insert(WeatherMapper.toDailyEntities(weather, location));
        database.getHourlyDao().insert(WeatherMapper.toHourlyEntities(weather, location));
        database.getAlertDao().insertAll(WeatherMapper.toAlertEntities(weather, location));
    }

    @WorkerThread
    public Weather getWeather(Location location) {
        CurrentEntity current = database.getCurrentDao().findByCityId(location.getCityId());
        List<DailyEntity> daily = database.getDailyDao().getByCityId(location.getCityId());
        List<HourlyEntity> hourly = database.getHourlyDao().findByCityId(location.getCityId());
        // Alerts are queried with the cityId passed as the adcode argument and are not
        // null-checked, so a Weather is built whether or not alerts exist.
        List<AlertEntity> alerts = database.getAlertDao().findByAdcode(location.getCityId());
        // Returns null when there is no current row for the city, for example before the first
        // saveWeather, so callers must treat null as no cached weather.
        if (null != current && null != daily && null != hourly) {
            return WeatherMapper.toWeather(current, daily, hourly, alerts);
        }
        return null;
    }


    @WorkerThread
    public List<Location> getLocations() {
        List<LocationEntity> entities = database.getLocationDao().getAll();
        List<Location> locations;
        // Null or empty storage yields a one-element list holding Location.buildLocal(), so
        // callers always get at least one location.
        if (null == entities || entities.size() == 0) {
            locations = new ArrayList<>();
            locations.add(Location.buildLocal());
        } else {
            locations = LocationMapper.fromLocationEntities(entities);
        }
        return locations;
    }

    // Fills the city table from swclm.dat when it holds fewer cities than the file
    public void importCities() {
        // Runs on the IO scheduler. The emitted status string reaches an empty doOnNext and a
        // subscribe with no handlers, so it is only informational and nothing reports success or
        // failure to the caller.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    List<CityEntity> dbList = database.getCityDao().findAll();
                    List<CityEntity> localList = (List<CityEntity>) CacheFileReader.getInstance(AppProxy.getContext())
                            .read("swclm.dat", new com.google.gson.reflect.TypeToken<List<CityEntity>>() {
                            }.getType());
                    // Seeds by row count only: with 0 rows in the table and 3000 in the file, all
                    // 3000 are inserted; with 3000 and 3000, nothing happens. A null list from the
                    // reader would throw here and be caught like any other read or insert
                    // exception.
                    if (dbList.size() < localList.size()) {
                        database.getCityDao().insertAll(localList);
                        emitter.onNext("insert success = " + localList.size());
                    } else {
                        emitter.onNext("data exits");
                    }
                } catch (Exception e) {
                    emitter.onNext("insert failed," + e.getMessage());
                }
            }
        }).subscribeOn(Schedulers.ioSchedulerOrDefault())
                .observeOn(Schedulers.ioSchedulerOrDefault())
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                    }
                })
                .subscribe();
    }

    /**
     * Reads synchronously on the calling thread; this works on the main thread only because the
     * database allows main-thread queries.
     */
    public List<Alert> getAlerts(String adcode) {
        List<AlertEntity> entities = database.getAlertDao().findByAdcode(adcode);
        return WeatherMapper.toAlertList(entities);
    }

    public void markAlertNotified(String alertId) {
        database.getAlertNotifiedDao().insertAll(new AlertNotifiedEntity(alertId));
    }

    /**
     * Pairs with markAlertNotified: the count of stored rows with this id tells whether the alert
     * was already recorded.
     */
    public int countNotifiedAlerts(String alertId) {
        return database.getAlertNotifiedDao().countByAlertId(alertId);
    }

}
