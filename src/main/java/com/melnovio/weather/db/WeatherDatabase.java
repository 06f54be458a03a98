/*
 * Room database over seven entity tables at schema version 2, opened once per process by
 * getInstance and reached through its DAO accessors. A database still at version 1 is upgraded by
 * VERSION_1_TO_2, which adds the two alert tables. Any later change to an entity's fields needs a
 * higher version and another migration here, or Room will not open the existing file.
 */
package com.melnovio.weather.db;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.rallebex.lib.app_proxy.app.AppProxy;
import com.melnovio.weather.db.entity.AlertEntity;
import com.melnovio.weather.db.entity.AlertNotifiedEntity;
import com.melnovio.weather.db.entity.CityEntity;
import com.melnovio.weather.db.entity.CurrentEntity;
import com.melnovio.weather.db.entity.DailyEntity;
import com.melnovio.weather.db.entity.HourlyEntity;
import com.melnovio.weather.db.entity.LocationEntity;

import app.weather.dao.AlertDao;
import app.weather.dao.AlertNotifiedDao;
import app.weather.dao.CityDao;
import app.weather.dao.CurrentDao;
import app.weather.dao.DailyDao;
import app.weather.dao.HourlyWeatherDao;
import app.weather.dao.LocationDao;

@Database(entities = {LocationEntity.class, CityEntity.class,
        DailyEntity.class, HourlyEntity.class, CurrentEntity.class,
        AlertEntity.class, AlertNotifiedEntity.class},
        version = 2, exportSchema = false)
public abstract class WeatherDatabase extends RoomDatabase {

    // File name of the SQLite database on disk; a different name opens a separate, empty database
    // instead of the existing one.
    private static final String DB_NAME = "speed_weather";

    // volatile so that a thread skipping the lock in getInstance still sees a fully built
    // database.
    private static volatile WeatherDatabase instance;

    // Only creates the alert_list and alert_notified tables, so the other tables keep their
    // version 1 data. Column names and types have to match what Room derives from AlertEntity and
    // AlertNotifiedEntity, because Room checks the schema after migrating.
    private static final Migration VERSION_1_TO_2 = new Migration(1, 2) {

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE alert_list (" +
                    "alertId TEXT PRIMARY KEY NOT NULL DEFAULT ''," +
                    "request_status TEXT," +
                    "pubtimestamp INTEGER," +
                    "status TEXT," +
                    "regionId TEXT," +
                    "adcode TEXT," +
                    "location TEXT," +
                    "province TEXT," +
                    "city TEXT," +
                    "county TEXT," +
                    "code TEXT," +
                    "source TEXT," +
                    "title TEXT," +
                    "description TEXT," +
                    "latitude DOUBLE," +
                    "longitude DOUBLE" +
                    ")");
            database.execSQL("CREATE TABLE alert_notified (" +
                    "alertId TEXT PRIMARY KEY NOT NULL DEFAULT ''" +
                    ")");
        }
    };

    // Double-checked locking: the lock is taken only while instance is null, and the second check
    // stops two racing threads from building two databases. The build uses the application-wide
    // context from AppProxy and allows main-thread queries, so synchronous DAO calls do not throw
    // when made from the main thread.
    public static WeatherDatabase getInstance() {
        if (null == instance) {
            synchronized (WeatherDatabase.class) {
                if (null == instance) {
                    instance = Room.databaseBuilder(AppProxy.getContext(), WeatherDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .addMigrations(VERSION_1_TO_2)
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract CityDao getCityDao();

    public abstract DailyDao getDailyDao();

    public abstract HourlyWeatherDao getHourlyDao();

    public abstract CurrentDao getCurrentDao();

    public abstract LocationDao getLocationDao();

    public abstract AlertDao getAlertDao();

    public abstract AlertNotifiedDao getAlertNotifiedDao();
}
