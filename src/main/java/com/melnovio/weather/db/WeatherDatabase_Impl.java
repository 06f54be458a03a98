/*
 * Creates, checks and clears the SQLite schema of a Room database made of seven tables: saved
 * locations, cities, daily, hourly and current weather, alerts, and notified alert ids. It also
 * hands out one lazily built instance of each of seven DAOs. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates every table on a fresh file, drops them on destructive
 * migration, and on each open compares every table's live structure with the expected one before
 * the database is used. createInvalidationTracker registers the same seven table names for change
 * observation, and clearAllTables empties them inside one transaction. The DAO getters share this
 * object's monitor and volatile fields, so each DAO is built at most once even under concurrent
 * first calls.
 */
package com.melnovio.weather.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.weather.dao.AlertDao;
import app.weather.dao.AlertDaoImpl;
import app.weather.dao.AlertNotifiedDao;
import app.weather.dao.AlertNotifiedDaoImpl;
import app.weather.dao.CityDao;
import app.weather.dao.CityDaoImpl;
import app.weather.dao.CurrentDao;
import app.weather.dao.CurrentDaoImpl;
import app.weather.dao.DailyDao;
import app.weather.dao.DailyWeatherDaoImpl;
import app.weather.dao.HourlyDaoImpl;
import app.weather.dao.HourlyWeatherDao;
import app.weather.dao.LocationDao;
import app.weather.dao.LocationDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class that maps the abstract DAO getters of WeatherDatabase to their
 * implementation classes and supplies the schema callbacks used by the base class. The table list
 * appears in four places that must stay in step: creation, dropping, validation and the
 * invalidation tracker, plus the delete list in clearAllTables. Adding a table in one place only
 * leaves it unvalidated, unobserved or uncleared.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WeatherDatabase_Impl extends WeatherDatabase {
  // Cached AlertDao, null until getAlertDao first runs. The field is volatile so the
  // unsynchronized first read in the getter sees a fully constructed object published by another
  // thread.
  private volatile AlertDao _alertDao;

  // Cached AlertNotifiedDao, filled once by getAlertNotifiedDao under the same double-checked
  // scheme as the other DAO fields.
  private volatile AlertNotifiedDao _alertNotifiedDao;

  // Cached CityDao, created on first use by getCityDao.
  private volatile CityDao _cityDao;

  // Cached CurrentDao, created on first use by getCurrentDao.
  private volatile CurrentDao _currentDao;

  // Cached DailyDao; getDailyDao fills it with a DailyWeatherDaoImpl rather than a class named
  // after the interface.
  private volatile DailyDao _dailyDao;

  // Cached HourlyWeatherDao; getHourlyDao fills it with a HourlyDaoImpl.
  private volatile HourlyWeatherDao _hourlyDao;

  // Cached LocationDao, created on first use by getLocationDao.
  private volatile LocationDao _locationDao;

  // Builds the open helper that the base class uses for every connection. Nothing is opened here;
  // the returned helper only creates, migrates or validates the file when a readable or writable
  // database is first requested.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is created for schema version 2. The two strings passed after it are the
    // identity hash and a legacy hash; RoomOpenHelper compares them with the value stored in
    // room_master_table on open. The first string must equal the hash written by createAllTables,
    // or an existing file would be treated as having a different schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs only when the file has no schema yet, or after dropAllTables during a destructive
      // migration. Each statement uses IF NOT EXISTS, so a partial earlier run does not make it
      // fail.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // formattedId is the text primary key, so inserting a second row with the same formattedId
        // conflicts instead of adding a duplicate. latitude, longitude and isCurrentPosition are
        // NOT NULL here and must be declared notNull in the matching validation entries.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location_list` (`formattedId` TEXT NOT NULL, `cityId` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `country` TEXT, `province` TEXT, `city` TEXT, `district` TEXT, `isCurrentPosition` INTEGER NOT NULL, PRIMARY KEY(`formattedId`))");
        // city_list stores latitude and longitude as nullable TEXT, unlike the REAL columns of
        // location_list. The validation block for this table also expects TEXT, so changing the
        // type in one place only makes the open check fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `city_list` (`cityId` TEXT NOT NULL, `province` TEXT, `city` TEXT, `district` TEXT, `latitude` TEXT, `longitude` TEXT, PRIMARY KEY(`cityId`))");
        // The auto-increment integer id is the only key, so several rows may share a cityId and
        // date. Each metric is flattened into _max, _min and _avg columns, all REAL NOT NULL,
        // which means a row cannot be stored with a missing metric value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `daily_weather` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` TEXT, `date` INTEGER NOT NULL, `skyCon` TEXT, `skyConDay` TEXT, `skyConNight` TEXT, `aqi_max` REAL NOT NULL, `aqi_min` REAL NOT NULL, `aqi_avg` REAL NOT NULL, `pm25_max` REAL NOT NULL, `pm25_min` REAL NOT NULL, `pm25_avg` REAL NOT NULL, `ultravioletIndex` TEXT, `ultravioletDesc` TEXT, `carWashingIndex` TEXT, `carWashingDesc` TEXT, `dressingIndex` TEXT, `dressingDesc` TEXT, `comfortIndex` TEXT, `comfortDesc` TEXT, `coldRiskIndex` TEXT, `coldRiskDesc` TEXT, `sunriseTime` TEXT, `sunsetTime` TEXT, `precipitation_max` REAL NOT NULL, `precipitation_min` REAL NOT NULL, `precipitation_avg` REAL NOT NULL, `temperature_max` REAL NOT NULL, `temperature_min` REAL NOT NULL, `temperature_avg` REAL NOT NULL, `wind_max_speed` REAL NOT NULL, `wind_max_direction` REAL NOT NULL, `wind_min_speed` REAL NOT NULL, `wind_min_direction` REAL NOT NULL, `wind_avg_speed` REAL NOT NULL, `wind_avg_direction` REAL NOT NULL, `humidity_max` REAL NOT NULL, `humidity_min` REAL NOT NULL, `humidity_avg` REAL NOT NULL, `cloudrate_max` REAL NOT NULL, `cloudrate_min` REAL NOT NULL, `cloudrate_avg` REAL NOT NULL, `pressure_max` REAL NOT NULL, `pressure_min` REAL NOT NULL, `pressure_avg` REAL NOT NULL, `visibility_max` REAL NOT NULL, `visibility_min` REAL NOT NULL, `visibility_avg` REAL NOT NULL, `dswrf_max` REAL NOT NULL, `dswrf_min` REAL NOT NULL, `dswrf_avg` REAL NOT NULL)");
        // Apart from id, every column in hourly_weather is nullable, including time. This matches
        // the notNull=false entries in the validation block.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hourly_weather` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` TEXT, `description` TEXT, `precipitation` REAL, `temperature` REAL, `windSpeed` REAL, `windDirection` REAL, `humidity` REAL, `cloudrate` REAL, `skycon` TEXT, `pressure` REAL, `visibility` REAL, `dswrf` REAL, `aqi` REAL, `pm25` REAL, `time` INTEGER)");
        // One auto-keyed row per insert, with publishTime and updateTime as NOT NULL integers. Air
        // quality, local precipitation and life index values are flattened into prefixed columns
        // such as aqi_pm25 and life_comfort_index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `current_weather` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` TEXT, `publishTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `skyCon` TEXT, `temperature` REAL NOT NULL, `humidity` REAL NOT NULL, `cloudRate` REAL NOT NULL, `visibility` REAL NOT NULL, `dswrf` REAL NOT NULL, `windSpeed` REAL NOT NULL, `windDirection` REAL NOT NULL, `pressure` REAL NOT NULL, `apparentTemperature` REAL NOT NULL, `precipitation_local_data_source` TEXT, `precipitation_local_intensity` REAL NOT NULL, `precipitation_nearest_distance` REAL NOT NULL, `precipitation_nearest_intensity` REAL NOT NULL, `aqi_pm25` REAL NOT NULL, `aqi_pm10` REAL NOT NULL, `aqi_o3` REAL NOT NULL, `aqi_so2` REAL NOT NULL, `aqi_no2` REAL NOT NULL, `aqi_co` REAL NOT NULL, `aqi_value` REAL NOT NULL, `aqi_desc` TEXT, `life_ultraviolet_index` INTEGER NOT NULL, `life_ultraviolet_desc` TEXT, `life_comfort_index` INTEGER NOT NULL, `life_comfort_desc` TEXT, `suggestion` TEXT)");
        // Alerts are keyed by the text alertId. Everything else, including pubtimestamp and the
        // coordinates, may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `alert_list` (`alertId` TEXT NOT NULL, `request_status` TEXT, `pubtimestamp` INTEGER, `status` TEXT, `regionId` TEXT, `adcode` TEXT, `location` TEXT, `province` TEXT, `city` TEXT, `county` TEXT, `code` TEXT, `source` TEXT, `title` TEXT, `description` TEXT, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`alertId`))");
        // Holds only alert ids. The primary key allows each id to appear at most once, however
        // many times it is inserted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `alert_notified` (`alertId` TEXT NOT NULL, PRIMARY KEY(`alertId`))");
        // Bookkeeping table read by RoomOpenHelper to compare the stored schema hash with the
        // expected one. The drop, tracker and clear lists leave it out, so it survives
        // dropAllTables and clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row even if this runs again. The
        // stored hash must equal the identity hash passed to RoomOpenHelper alongside this
        // delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b145165fb598caf0a568a6d009ce981d')");
      }

      // Called for destructive migration. It drops the seven data tables, then tells each
      // registered callback through onDestructiveMigration. The caller is then expected to run
      // createAllTables to rebuild them empty.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `location_list`");
        _db.execSQL("DROP TABLE IF EXISTS `city_list`");
        _db.execSQL("DROP TABLE IF EXISTS `daily_weather`");
        _db.execSQL("DROP TABLE IF EXISTS `hourly_weather`");
        _db.execSQL("DROP TABLE IF EXISTS `current_weather`");
        _db.execSQL("DROP TABLE IF EXISTS `alert_list`");
        _db.execSQL("DROP TABLE IF EXISTS `alert_notified`");
        // mCallbacks is inherited state and may be null when no callbacks were registered, so each
        // notification loop checks it first. The same guard appears in onCreate and onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables are first created and only forwards the event. Callbacks therefore
      // see a complete schema but no data.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open after creation, migration and validation have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored before the invalidation tracker is set up and before callbacks run,
        // so code they trigger through the base class already has a live database to use.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. DBUtil removes the sync triggers that Room keeps for FTS
      // tables; none of the seven tables created here is an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs rebuilding after migration, since onPreMigrate removes only FTS sync
      // triggers and none of this schema's tables is an FTS table.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table in a fixed order: location_list, city_list, daily_weather,
      // hourly_weather, current_weather, alert_list, alert_notified. For each, it builds the
      // expected TableInfo, reads the actual one from the open database and compares them. It
      // returns at the first mismatch, so a report names only one bad table even if several
      // differ.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Map capacity 9 is the column count. Each Column gives name, SQL type, notNull, primary
        // key position (0 for none) and default value. For example, formattedId with true and 1
        // means NOT NULL and first column of the primary key, which matches PRIMARY
        // KEY(`formattedId`) in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsLocationList = new HashMap<String, TableInfo.Column>(9);
        _columnsLocationList.put("formattedId", new TableInfo.Column("formattedId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationList.put("cityId", new TableInfo.Column("cityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationList.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationList.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationList.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationList.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationList.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationList.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationList.put("isCurrentPosition", new TableInfo.Column("isCurrentPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected on this table, so both sets start empty. The
        // same holds for every table in this method.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationList = new TableInfo("location_list", _columnsLocationList, _foreignKeysLocationList, _indicesLocationList);
        // Reads the table's current column list from the database being opened. If the table is
        // missing, the result does not equal the expected info and validation fails.
        final TableInfo _existingLocationList = TableInfo.read(_db, "location_list");
        // A mismatch yields an invalid result whose message prints the expected and found
        // structures after the entity class name, then stops checking.
        if (!_infoLocationList.equals(_existingLocationList)) {
          return new RoomOpenHelper.ValidationResult(false, "location_list(com.melnovio.weather.db.entity.LocationEntity).\n"
                  + " Expected:\n" + _infoLocationList + "\n"
                  + " Found:\n" + _existingLocationList);
        }
        // city_list has 6 columns, with only cityId as primary key position 1.
        final HashMap<String, TableInfo.Column> _columnsCityList = new HashMap<String, TableInfo.Column>(6);
        _columnsCityList.put("cityId", new TableInfo.Column("cityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityList.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityList.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityList.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // latitude and longitude are validated as TEXT with notNull false, mirroring the city_list
        // CREATE statement.
        _columnsCityList.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityList.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCityList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCityList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCityList = new TableInfo("city_list", _columnsCityList, _foreignKeysCityList, _indicesCityList);
        final TableInfo _existingCityList = TableInfo.read(_db, "city_list");
        if (!_infoCityList.equals(_existingCityList)) {
          return new RoomOpenHelper.ValidationResult(false, "city_list(com.melnovio.weather.db.entity.CityEntity).\n"
                  + " Expected:\n" + _infoCityList + "\n"
                  + " Found:\n" + _existingCityList);
        }
        // Capacity 51 matches the daily_weather column count: id, cityId, date, five sky and UV
        // text fields, sixteen index, description and sun time fields, plus the max, min and avg
        // triplets.
        final HashMap<String, TableInfo.Column> _columnsDailyWeather = new HashMap<String, TableInfo.Column>(51);
        // id is declared notNull=true at primary key position 1, matching INTEGER PRIMARY KEY
        // AUTOINCREMENT NOT NULL.
        _columnsDailyWeather.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("cityId", new TableInfo.Column("cityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("skyCon", new TableInfo.Column("skyCon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("skyConDay", new TableInfo.Column("skyConDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("skyConNight", new TableInfo.Column("skyConNight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Every metric triplet from here on is REAL with notNull=true. Any column whose
        // nullability differs from the CREATE statement makes equals fail.
        _columnsDailyWeather.put("aqi_max", new TableInfo.Column("aqi_max", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("aqi_min", new TableInfo.Column("aqi_min", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("aqi_avg", new TableInfo.Column("aqi_avg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("pm25_max", new TableInfo.Column("pm25_max", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("pm25_min", new TableInfo.Column("pm25_min", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("pm25_avg", new TableInfo.Column("pm25_avg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("ultravioletIndex", new TableInfo.Column("ultravioletIndex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("ultravioletDesc", new TableInfo.Column("ultravioletDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("carWashingIndex", new TableInfo.Column("carWashingIndex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("carWashingDesc", new TableInfo.Column("carWashingDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("dressingIndex", new TableInfo.Column("dressingIndex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("dressingDesc", new TableInfo.Column("dressingDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("comfortIndex", new TableInfo.Column("comfortIndex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("comfortDesc", new TableInfo.Column("comfortDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("coldRiskIndex", new TableInfo.Column("coldRiskIndex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("coldRiskDesc", new TableInfo.Column("coldRiskDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("sunriseTime", new TableInfo.Column("sunriseTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("sunsetTime", new TableInfo.Column("sunsetTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("precipitation_max", new TableInfo.Column("precipitation_max", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("precipitation_min", new TableInfo.Column("precipitation_min", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("precipitation_avg", new TableInfo.Column("precipitation_avg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("temperature_max", new TableInfo.Column("temperature_max", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("temperature_min", new TableInfo.Column("temperature_min", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("temperature_avg", new TableInfo.Column("temperature_avg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("wind_max_speed", new TableInfo.Column("wind_max_speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("wind_max_direction", new TableInfo.Column("wind_max_direction", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("wind_min_speed", new TableInfo.Column("wind_min_speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("wind_min_direction", new TableInfo.Column("wind_min_direction", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("wind_avg_speed", new TableInfo.Column("wind_avg_speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("wind_avg_direction", new TableInfo.Column("wind_avg_direction", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("humidity_max", new TableInfo.Column("humidity_max", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("humidity_min", new TableInfo.Column("humidity_min", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("humidity_avg", new TableInfo.Column("humidity_avg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("cloudrate_max", new TableInfo.Column("cloudrate_max", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("cloudrate_min", new TableInfo.Column("cloudrate_min", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("cloudrate_avg", new TableInfo.Column("cloudrate_avg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("pressure_max", new TableInfo.Column("pressure_max", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("pressure_min", new TableInfo.Column("pressure_min", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("pressure_avg", new TableInfo.Column("pressure_avg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("visibility_max", new TableInfo.Column("visibility_max", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("visibility_min", new TableInfo.Column("visibility_min", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("visibility_avg", new TableInfo.Column("visibility_avg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("dswrf_max", new TableInfo.Column("dswrf_max", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("dswrf_min", new TableInfo.Column("dswrf_min", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWeather.put("dswrf_avg", new TableInfo.Column("dswrf_avg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyWeather = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyWeather = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyWeather = new TableInfo("daily_weather", _columnsDailyWeather, _foreignKeysDailyWeather, _indicesDailyWeather);
        final TableInfo _existingDailyWeather = TableInfo.read(_db, "daily_weather");
        if (!_infoDailyWeather.equals(_existingDailyWeather)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_weather(com.melnovio.weather.db.entity.DailyEntity).\n"
                  + " Expected:\n" + _infoDailyWeather + "\n"
                  + " Found:\n" + _existingDailyWeather);
        }
        // hourly_weather has 16 columns. Only id is notNull, which matches the mostly nullable
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsHourlyWeather = new HashMap<String, TableInfo.Column>(16);
        _columnsHourlyWeather.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyWeather.put("cityId", new TableInfo.Column("cityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyWeather.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyWeather.put("precipitation", new TableInfo.Column("precipitation", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyWeather.put("temperature", new TableInfo.Column("temperature", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyWeather.put("windSpeed", new TableInfo.Column("windSpeed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyWeather.put("windDirection", new TableInfo.Column("windDirection", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyWeather.put("humidity", new TableInfo.Column("humidity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyWeather.put("cloudrate", new TableInfo.Column("cloudrate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyWeather.put("skycon", new TableInfo.Column("skycon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyWeather.put("pressure", new TableInfo.Column("pressure", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyWeather.put("visibility", new TableInfo.Column("visibility", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyWeather.put("dswrf", new TableInfo.Column("dswrf", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyWeather.put("aqi", new TableInfo.Column("aqi", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyWeather.put("pm25", new TableInfo.Column("pm25", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // time is INTEGER and nullable, unlike date in daily_weather, which is NOT NULL.
        _columnsHourlyWeather.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHourlyWeather = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHourlyWeather = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHourlyWeather = new TableInfo("hourly_weather", _columnsHourlyWeather, _foreignKeysHourlyWeather, _indicesHourlyWeather);
        final TableInfo _existingHourlyWeather = TableInfo.read(_db, "hourly_weather");
        if (!_infoHourlyWeather.equals(_existingHourlyWeather)) {
          return new RoomOpenHelper.ValidationResult(false, "hourly_weather(com.melnovio.weather.db.entity.HourlyEntity).\n"
                  + " Expected:\n" + _infoHourlyWeather + "\n"
                  + " Found:\n" + _existingHourlyWeather);
        }
        // current_weather has 31 columns, most numeric ones NOT NULL, with text descriptions
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsCurrentWeather = new HashMap<String, TableInfo.Column>(31);
        _columnsCurrentWeather.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("cityId", new TableInfo.Column("cityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("publishTime", new TableInfo.Column("publishTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("skyCon", new TableInfo.Column("skyCon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("temperature", new TableInfo.Column("temperature", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("humidity", new TableInfo.Column("humidity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("cloudRate", new TableInfo.Column("cloudRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("visibility", new TableInfo.Column("visibility", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("dswrf", new TableInfo.Column("dswrf", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("windSpeed", new TableInfo.Column("windSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("windDirection", new TableInfo.Column("windDirection", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("pressure", new TableInfo.Column("pressure", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("apparentTemperature", new TableInfo.Column("apparentTemperature", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("precipitation_local_data_source", new TableInfo.Column("precipitation_local_data_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("precipitation_local_intensity", new TableInfo.Column("precipitation_local_intensity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("precipitation_nearest_distance", new TableInfo.Column("precipitation_nearest_distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("precipitation_nearest_intensity", new TableInfo.Column("precipitation_nearest_intensity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("aqi_pm25", new TableInfo.Column("aqi_pm25", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("aqi_pm10", new TableInfo.Column("aqi_pm10", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("aqi_o3", new TableInfo.Column("aqi_o3", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("aqi_so2", new TableInfo.Column("aqi_so2", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("aqi_no2", new TableInfo.Column("aqi_no2", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("aqi_co", new TableInfo.Column("aqi_co", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("aqi_value", new TableInfo.Column("aqi_value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("aqi_desc", new TableInfo.Column("aqi_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The two life index columns are INTEGER NOT NULL, while their matching description
        // columns are nullable TEXT.
        _columnsCurrentWeather.put("life_ultraviolet_index", new TableInfo.Column("life_ultraviolet_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("life_ultraviolet_desc", new TableInfo.Column("life_ultraviolet_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("life_comfort_index", new TableInfo.Column("life_comfort_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("life_comfort_desc", new TableInfo.Column("life_comfort_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeather.put("suggestion", new TableInfo.Column("suggestion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentWeather = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrentWeather = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentWeather = new TableInfo("current_weather", _columnsCurrentWeather, _foreignKeysCurrentWeather, _indicesCurrentWeather);
        final TableInfo _existingCurrentWeather = TableInfo.read(_db, "current_weather");
        if (!_infoCurrentWeather.equals(_existingCurrentWeather)) {
          return new RoomOpenHelper.ValidationResult(false, "current_weather(com.melnovio.weather.db.entity.CurrentEntity).\n"
                  + " Expected:\n" + _infoCurrentWeather + "\n"
                  + " Found:\n" + _existingCurrentWeather);
        }
        // alert_list has 16 columns, keyed by alertId at primary key position 1, and every other
        // column is nullable.
        final HashMap<String, TableInfo.Column> _columnsAlertList = new HashMap<String, TableInfo.Column>(16);
        _columnsAlertList.put("alertId", new TableInfo.Column("alertId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertList.put("request_status", new TableInfo.Column("request_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertList.put("pubtimestamp", new TableInfo.Column("pubtimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertList.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertList.put("regionId", new TableInfo.Column("regionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertList.put("adcode", new TableInfo.Column("adcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertList.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertList.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertList.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertList.put("county", new TableInfo.Column("county", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertList.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertList.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertList.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertList.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertList.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertList.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlertList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlertList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlertList = new TableInfo("alert_list", _columnsAlertList, _foreignKeysAlertList, _indicesAlertList);
        final TableInfo _existingAlertList = TableInfo.read(_db, "alert_list");
        if (!_infoAlertList.equals(_existingAlertList)) {
          return new RoomOpenHelper.ValidationResult(false, "alert_list(com.melnovio.weather.db.entity.AlertEntity).\n"
                  + " Expected:\n" + _infoAlertList + "\n"
                  + " Found:\n" + _existingAlertList);
        }
        // alert_notified has a single column, which is also its whole primary key.
        final HashMap<String, TableInfo.Column> _columnsAlertNotified = new HashMap<String, TableInfo.Column>(1);
        _columnsAlertNotified.put("alertId", new TableInfo.Column("alertId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlertNotified = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlertNotified = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlertNotified = new TableInfo("alert_notified", _columnsAlertNotified, _foreignKeysAlertNotified, _indicesAlertNotified);
        final TableInfo _existingAlertNotified = TableInfo.read(_db, "alert_notified");
        if (!_infoAlertNotified.equals(_existingAlertNotified)) {
          return new RoomOpenHelper.ValidationResult(false, "alert_notified(com.melnovio.weather.db.entity.AlertNotifiedEntity).\n"
                  + " Expected:\n" + _infoAlertNotified + "\n"
                  + " Found:\n" + _existingAlertNotified);
        }
        // Reached only when all seven tables matched, so the open can go on to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b145165fb598caf0a568a6d009ce981d", "40c54bc99535ba63b057b329c00a1282");
    // The helper configuration takes the context and database name from the Room configuration and
    // uses the RoomOpenHelper above as its callback, which routes create, upgrade and open events
    // to the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory named in the configuration builds the actual helper. The file is opened later,
    // when a database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tells the invalidation tracker which tables to observe for changes made through this database.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views that depend on
    // other tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Table names passed here must match the CREATE statements exactly. A table left out would
    // never notify observers when its rows change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "location_list","city_list","daily_weather","hourly_weather","current_weather","alert_list","alert_notified");
  }

  // Deletes every row from the seven data tables but keeps the schema and the room_master_table
  // row.
  @Override
  public void clearAllTables() {
    // Blocks use from the main thread before any database work starts, since the deletes,
    // checkpoint and VACUUM below can take time.
    super.assertNotMainThread();
    // Gets the writable database, which opens, creates or validates the file if that has not
    // happened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes share one transaction, so either every table is emptied or, if one
      // statement throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `location_list`");
      _db.execSQL("DELETE FROM `city_list`");
      _db.execSQL("DELETE FROM `daily_weather`");
      _db.execSQL("DELETE FROM `hourly_weather`");
      _db.execSQL("DELETE FROM `current_weather`");
      _db.execSQL("DELETE FROM `alert_list`");
      _db.execSQL("DELETE FROM `alert_notified`");
      // Marks success only after the last delete. An exception before this line makes
      // endTransaction roll back all deletes.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is closed even when a delete fails.
      super.endTransaction();
      // Runs a full WAL checkpoint and closes the returned cursor at once; the query is run only
      // for its effect.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer transaction. For example, if clearAllTables is called within another transaction,
      // endTransaction leaves inTransaction true and no VACUUM runs.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation. The fast path returns the cached DAO without locking, and the
  // slow path locks this database, checks again so two racing threads do not both construct one,
  // then stores and returns the single instance.
  @Override
  public AlertDao getAlertDao() {
    if (_alertDao != null) {
      return _alertDao;
    } else {
      // All seven getters lock the same monitor, so creating one DAO briefly blocks the first call
      // to any other getter.
      synchronized(this) {
        if(_alertDao == null) {
          _alertDao = new AlertDaoImpl(this);
        }
        return _alertDao;
      }
    }
  }

  // Same lazy, once-only creation as getAlertDao, passing this database to AlertNotifiedDaoImpl.
  @Override
  public AlertNotifiedDao getAlertNotifiedDao() {
    if (_alertNotifiedDao != null) {
      return _alertNotifiedDao;
    } else {
      synchronized(this) {
        if(_alertNotifiedDao == null) {
          _alertNotifiedDao = new AlertNotifiedDaoImpl(this);
        }
        return _alertNotifiedDao;
      }
    }
  }

  // Builds CityDaoImpl once on first call and returns the cached instance on each later call.
  @Override
  public CityDao getCityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDaoImpl(this);
        }
        return _cityDao;
      }
    }
  }

  // Builds CurrentDaoImpl once on first call and returns the cached instance on each later call.
  @Override
  public CurrentDao getCurrentDao() {
    if (_currentDao != null) {
      return _currentDao;
    } else {
      synchronized(this) {
        if(_currentDao == null) {
          _currentDao = new CurrentDaoImpl(this);
        }
        return _currentDao;
      }
    }
  }

  // Returns the DailyDao, built once as a DailyWeatherDaoImpl bound to this database.
  @Override
  public DailyDao getDailyDao() {
    if (_dailyDao != null) {
      return _dailyDao;
    } else {
      synchronized(this) {
        if(_dailyDao == null) {
          _dailyDao = new DailyWeatherDaoImpl(this);
        }
        return _dailyDao;
      }
    }
  }

  // Returns the HourlyWeatherDao, built once as a HourlyDaoImpl bound to this database.
  @Override
  public HourlyWeatherDao getHourlyDao() {
    if (_hourlyDao != null) {
      return _hourlyDao;
    } else {
      synchronized(this) {
        if(_hourlyDao == null) {
          _hourlyDao = new HourlyDaoImpl(this);
        }
        return _hourlyDao;
      }
    }
  }

  // Builds LocationDaoImpl once on first call and returns the cached instance on each later call.
  @Override
  public LocationDao getLocationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDaoImpl(this);
        }
        return _locationDao;
      }
    }
  }
}
