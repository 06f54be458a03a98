/*
 * Stores and reads back daily weather rows for a city in the daily_weather table, implementing
 * DailyDao on top of a Room database. The constructor builds two reusable statements: an insertion
 * adapter that maps each DailyEntity field to one of 51 placeholders, and a shared DELETE keyed by
 * cityId. insert and delete each run inside their own transaction, while getByCityId queries
 * directly and rebuilds entities column by column. The bind order in the insertion adapter must
 * stay aligned with its INSERT column list, whereas the read path looks columns up by name and so
 * does not depend on their order.
 */
package app.weather.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnovio.weather.db.entity.DailyEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyWeatherDaoImpl implements DailyDao {
    // The database that every statement and query in this class runs against; the transactions
    // opened by insert and delete are begun and ended on it.
    private final RoomDatabase __db;

    // Holds the INSERT OR REPLACE statement and its binder; created once in the constructor and
    // reused for every insert call, so a whole list is written with one compiled statement.
    private final EntityInsertionAdapter<DailyEntity> __insertionAdapterOfDailyEntity;

    // Pooled DELETE statement keyed by cityId; delete must acquire it before binding and release
    // it afterwards so later calls can reuse the same compiled statement.
    private final SharedSQLiteStatement __preparedStmtOfDelete_1;

    // Only builds the statement holders; no SQL is compiled or run here, so constructing this
    // object does not touch the database.
    public DailyWeatherDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter supplies the SQL through createQuery and the per-entity binding through
        // bind; inserting a list runs bind once per element against the same statement.
        this.__insertionAdapterOfDailyEntity = new EntityInsertionAdapter<DailyEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row that clashes on a unique or primary key is removed
                // and the new one written in its place, so writing the same day again overwrites
                // it instead of failing. The id placeholder is wrapped in nullif(?, 0), so an
                // entity whose id is 0 puts NULL into the id column rather than 0, leaving key
                // assignment to the table definition.
                return "INSERT OR REPLACE INTO `daily_weather` (`id`,`cityId`,`date`,`skyCon`,`skyConDay`,`skyConNight`,`aqi_max`,`aqi_min`,`aqi_avg`,`pm25_max`,`pm25_min`,`pm25_avg`,`ultravioletIndex`,`ultravioletDesc`,`carWashingIndex`,`carWashingDesc`,`dressingIndex`,`dressingDesc`,`comfortIndex`,`comfortDesc`,`coldRiskIndex`,`coldRiskDesc`,`sunriseTime`,`sunsetTime`,`precipitation_max`,`precipitation_min`,`precipitation_avg`,`temperature_max`,`temperature_min`,`temperature_avg`,`wind_max_speed`,`wind_max_direction`,`wind_min_speed`,`wind_min_direction`,`wind_avg_speed`,`wind_avg_direction`,`humidity_max`,`humidity_min`,`humidity_avg`,`cloudrate_max`,`cloudrate_min`,`cloudrate_avg`,`pressure_max`,`pressure_min`,`pressure_avg`,`visibility_max`,`visibility_min`,`visibility_avg`,`dswrf_max`,`dswrf_min`,`dswrf_avg`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DailyEntity value) {
                // Parameter indexes are 1-based and follow the column list in createQuery: id is
                // 1, cityId 2, date 3, and so on up to dswrf_avg at 51; adding or reordering a
                // column means changing both places together.
                stmt.bindLong(1, value.getId());
                // String fields may be null, so each one picks bindNull or bindString; the numeric
                // getters are bound directly and never produce NULL.
                if (value.getCityId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCityId());
                }
                // The date is bound as a 64-bit integer, matching the getLong used when rows are
                // read back.
                stmt.bindLong(3, value.getDate());
                if (value.getSkyCon() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSkyCon());
                }
                if (value.getSkyConDay() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSkyConDay());
                }
                if (value.getSkyConNight() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSkyConNight());
                }
                // Indexes 7 to 12 carry the air-quality and PM2.5 max, min and average values as
                // doubles; for example aqi_avg lands on placeholder 9 and pm25_min on 11.
                stmt.bindDouble(7, value.getAqi_max());
                stmt.bindDouble(8, value.getAqi_min());
                stmt.bindDouble(9, value.getAqi_avg());
                stmt.bindDouble(10, value.getPm25_max());
                stmt.bindDouble(11, value.getPm25_min());
                stmt.bindDouble(12, value.getPm25_avg());
                // Indexes 13 to 24 are the text columns: five index and description pairs, then
                // sunrise and sunset times, each nullable in the same way as cityId.
                if (value.getUltravioletIndex() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getUltravioletIndex());
                }
                if (value.getUltravioletDesc() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getUltravioletDesc());
                }
                if (value.getCarWashingIndex() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCarWashingIndex());
                }
                if (value.getCarWashingDesc() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCarWashingDesc());
                }
                if (value.getDressingIndex() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getDressingIndex());
                }
                if (value.getDressingDesc() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getDressingDesc());
                }
                if (value.getComfortIndex() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getComfortIndex());
                }
                if (value.getComfortDesc() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getComfortDesc());
                }
                if (value.getColdRiskIndex() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getColdRiskIndex());
                }
                if (value.getColdRiskDesc() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getColdRiskDesc());
                }
                if (value.getSunriseTime() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getSunriseTime());
                }
                if (value.getSunsetTime() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getSunsetTime());
                }
                // Indexes 25 to 51 are the remaining numeric statistics, three per measurement
                // (max, min, avg), except wind, which has a speed and a direction for each of the
                // three, giving six values at 31 to 36.
                stmt.bindDouble(25, value.getPrecipitation_max());
                stmt.bindDouble(26, value.getPrecipitation_min());
                stmt.bindDouble(27, value.getPrecipitation_avg());
                stmt.bindDouble(28, value.getTemperature_max());
                stmt.bindDouble(29, value.getTemperature_min());
                stmt.bindDouble(30, value.getTemperature_avg());
                stmt.bindDouble(31, value.getWind_max_speed());
                stmt.bindDouble(32, value.getWind_max_direction());
                stmt.bindDouble(33, value.getWind_min_speed());
                stmt.bindDouble(34, value.getWind_min_direction());
                stmt.bindDouble(35, value.getWind_avg_speed());
                stmt.bindDouble(36, value.getWind_avg_direction());
                stmt.bindDouble(37, value.getHumidity_max());
                stmt.bindDouble(38, value.getHumidity_min());
                stmt.bindDouble(39, value.getHumidity_avg());
                stmt.bindDouble(40, value.getCloudrate_max());
                stmt.bindDouble(41, value.getCloudrate_min());
                stmt.bindDouble(42, value.getCloudrate_avg());
                stmt.bindDouble(43, value.getPressure_max());
                stmt.bindDouble(44, value.getPressure_min());
                stmt.bindDouble(45, value.getPressure_avg());
                stmt.bindDouble(46, value.getVisibility_max());
                stmt.bindDouble(47, value.getVisibility_min());
                stmt.bindDouble(48, value.getVisibility_avg());
                stmt.bindDouble(49, value.getDswrf_max());
                stmt.bindDouble(50, value.getDswrf_min());
                stmt.bindDouble(51, value.getDswrf_avg());
            }
        };
        // Shared statement that removes every daily row of one city; it is handed out by acquire
        // and given back through release.
        this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM daily_weather WHERE cityId=?";
                return _query;
            }
        };
    }

    // Writes the whole list as one unit: if any row fails, the exception propagates,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row of this call. An
    // empty list opens and commits a transaction that writes nothing.
    @Override
    public void insert(List<DailyEntity> weathers) {
        // Room check that this blocking call is not made while a suspending transaction is active
        // on the same database.
        __db.assertNotSuspendingTransaction();
        // The transaction begins only after the check, so a refused call never leaves an open
        // transaction behind.
        __db.beginTransaction();
        try {
            // Each entity is bound and executed in turn; when two elements share a key, the later
            // one replaces the earlier because of OR REPLACE, so for two entities with the same
            // non-zero id only the second remains.
            __insertionAdapterOfDailyEntity.insert(weathers);
            __db.setTransactionSuccessful();
        } finally {
            // Runs whether or not the insert threw; it commits only when setTransactionSuccessful
            // was reached, otherwise it rolls back.
            __db.endTransaction();
        }
    }

    // Removes all rows whose cityId equals the argument. A null argument is bound as NULL, and
    // since cityId=NULL is never true in SQL, such a call deletes nothing.
    @Override
    public void delete(String cityId) {
        __db.assertNotSuspendingTransaction();
        // The shared compiled statement is obtained here, so binding must happen on this handle
        // only after acquiring it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
        int _argIndex = 1;
        // Binding happens before the transaction starts; the statement is only executed inside it.
        if (cityId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, cityId);
        }
        // The delete runs in its own transaction, so all of the city's rows are removed together
        // or, on failure, none are.
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of removed rows; that count is not used here,
            // so callers cannot tell whether the city had any rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after the transaction ends, including on failure, so the statement goes
            // back for reuse by the next delete call.
            __preparedStmtOfDelete_1.release(_stmt);
        }
    }

    // Returns every stored day for the city in whatever order SQLite yields, since the query has
    // no ORDER BY; no matching rows, or a null cityId, gives an empty list rather than null.
    @Override
    public List<DailyEntity> getByCityId(String cityId) {
        // The filter is only on cityId, and the value is bound as a parameter below rather than
        // concatenated, so any characters in cityId are treated as data.
        final String _sql = "SELECT * FROM daily_weather WHERE cityId = ?";
        // Takes a pooled query object with room for one bound argument, matching the single
        // placeholder in _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (cityId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cityId);
        }
        // Unlike insert and delete, no transaction is opened here; the read runs as a single
        // statement on the calling thread.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop; a missing column makes
            // getColumnIndexOrThrow throw, and because the lookup is by name, SELECT * works
            // whatever the table's column order.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfSkyCon = CursorUtil.getColumnIndexOrThrow(_cursor, "skyCon");
            final int _cursorIndexOfSkyConDay = CursorUtil.getColumnIndexOrThrow(_cursor, "skyConDay");
            final int _cursorIndexOfSkyConNight = CursorUtil.getColumnIndexOrThrow(_cursor, "skyConNight");
            final int _cursorIndexOfAqiMax = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi_max");
            final int _cursorIndexOfAqiMin = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi_min");
            final int _cursorIndexOfAqiAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi_avg");
            final int _cursorIndexOfPm25Max = CursorUtil.getColumnIndexOrThrow(_cursor, "pm25_max");
            final int _cursorIndexOfPm25Min = CursorUtil.getColumnIndexOrThrow(_cursor, "pm25_min");
            final int _cursorIndexOfPm25Avg = CursorUtil.getColumnIndexOrThrow(_cursor, "pm25_avg");
            final int _cursorIndexOfUltravioletIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ultravioletIndex");
            final int _cursorIndexOfUltravioletDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "ultravioletDesc");
            final int _cursorIndexOfCarWashingIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "carWashingIndex");
            final int _cursorIndexOfCarWashingDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "carWashingDesc");
            final int _cursorIndexOfDressingIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "dressingIndex");
            final int _cursorIndexOfDressingDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "dressingDesc");
            final int _cursorIndexOfComfortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "comfortIndex");
            final int _cursorIndexOfComfortDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "comfortDesc");
            final int _cursorIndexOfColdRiskIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "coldRiskIndex");
            final int _cursorIndexOfColdRiskDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "coldRiskDesc");
            final int _cursorIndexOfSunriseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sunriseTime");
            final int _cursorIndexOfSunsetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sunsetTime");
            final int _cursorIndexOfPrecipitationMax = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitation_max");
            final int _cursorIndexOfPrecipitationMin = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitation_min");
            final int _cursorIndexOfPrecipitationAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitation_avg");
            final int _cursorIndexOfTemperatureMax = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature_max");
            final int _cursorIndexOfTemperatureMin = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature_min");
            final int _cursorIndexOfTemperatureAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature_avg");
            final int _cursorIndexOfWindMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_max_speed");
            final int _cursorIndexOfWindMaxDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_max_direction");
            final int _cursorIndexOfWindMinSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_min_speed");
            final int _cursorIndexOfWindMinDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_min_direction");
            final int _cursorIndexOfWindAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_avg_speed");
            final int _cursorIndexOfWindAvgDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_avg_direction");
            final int _cursorIndexOfHumidityMax = CursorUtil.getColumnIndexOrThrow(_cursor, "humidity_max");
            final int _cursorIndexOfHumidityMin = CursorUtil.getColumnIndexOrThrow(_cursor, "humidity_min");
            final int _cursorIndexOfHumidityAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "humidity_avg");
            final int _cursorIndexOfCloudrateMax = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudrate_max");
            final int _cursorIndexOfCloudrateMin = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudrate_min");
            final int _cursorIndexOfCloudrateAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudrate_avg");
            final int _cursorIndexOfPressureMax = CursorUtil.getColumnIndexOrThrow(_cursor, "pressure_max");
            final int _cursorIndexOfPressureMin = CursorUtil.getColumnIndexOrThrow(_cursor, "pressure_min");
            final int _cursorIndexOfPressureAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "pressure_avg");
            final int _cursorIndexOfVisibilityMax = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility_max");
            final int _cursorIndexOfVisibilityMin = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility_min");
            final int _cursorIndexOfVisibilityAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility_avg");
            final int _cursorIndexOfDswrfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "dswrf_max");
            final int _cursorIndexOfDswrfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "dswrf_min");
            final int _cursorIndexOfDswrfAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "dswrf_avg");
            // Sized to the cursor's row count so the list does not grow while filling; with zero
            // rows the loop below never runs.
            final List<DailyEntity> _result = new ArrayList<DailyEntity>(_cursor.getCount());
            // The cursor starts before the first row, so each moveToNext visits one row and the
            // loop ends after the last.
            while (_cursor.moveToNext()) {
                final DailyEntity _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpCityId;
                // Text columns are checked with isNull first so a SQL NULL becomes a Java null
                // instead of being read through getString.
                if (_cursor.isNull(_cursorIndexOfCityId)) {
                    _tmpCityId = null;
                } else {
                    _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
                }
                final String _tmpSkyCon;
                if (_cursor.isNull(_cursorIndexOfSkyCon)) {
                    _tmpSkyCon = null;
                } else {
                    _tmpSkyCon = _cursor.getString(_cursorIndexOfSkyCon);
                }
                final String _tmpSkyConDay;
                if (_cursor.isNull(_cursorIndexOfSkyConDay)) {
                    _tmpSkyConDay = null;
                } else {
                    _tmpSkyConDay = _cursor.getString(_cursorIndexOfSkyConDay);
                }
                final String _tmpSkyConNight;
                if (_cursor.isNull(_cursorIndexOfSkyConNight)) {
                    _tmpSkyConNight = null;
                } else {
                    _tmpSkyConNight = _cursor.getString(_cursorIndexOfSkyConNight);
                }
                final String _tmpUltravioletIndex;
                if (_cursor.isNull(_cursorIndexOfUltravioletIndex)) {
                    _tmpUltravioletIndex = null;
                } else {
                    _tmpUltravioletIndex = _cursor.getString(_cursorIndexOfUltravioletIndex);
                }
                final String _tmpUltravioletDesc;
                if (_cursor.isNull(_cursorIndexOfUltravioletDesc)) {
                    _tmpUltravioletDesc = null;
                } else {
                    _tmpUltravioletDesc = _cursor.getString(_cursorIndexOfUltravioletDesc);
                }
                final String _tmpCarWashingIndex;
                if (_cursor.isNull(_cursorIndexOfCarWashingIndex)) {
                    _tmpCarWashingIndex = null;
                } else {
                    _tmpCarWashingIndex = _cursor.getString(_cursorIndexOfCarWashingIndex);
                }
                final String _tmpCarWashingDesc;
                if (_cursor.isNull(_cursorIndexOfCarWashingDesc)) {
                    _tmpCarWashingDesc = null;
                } else {
                    _tmpCarWashingDesc = _cursor.getString(_cursorIndexOfCarWashingDesc);
                }
                final String _tmpDressingIndex;
                if (_cursor.isNull(_cursorIndexOfDressingIndex)) {
                    _tmpDressingIndex = null;
                } else {
                    _tmpDressingIndex = _cursor.getString(_cursorIndexOfDressingIndex);
                }
                final String _tmpDressingDesc;
                if (_cursor.isNull(_cursorIndexOfDressingDesc)) {
                    _tmpDressingDesc = null;
                } else {
                    _tmpDressingDesc = _cursor.getString(_cursorIndexOfDressingDesc);
                }
                final String _tmpComfortIndex;
                if (_cursor.isNull(_cursorIndexOfComfortIndex)) {
                    _tmpComfortIndex = null;
                } else {
                    _tmpComfortIndex = _cursor.getString(_cursorIndexOfComfortIndex);
                }
                final String _tmpComfortDesc;
                if (_cursor.isNull(_cursorIndexOfComfortDesc)) {
                    _tmpComfortDesc = null;
                } else {
                    _tmpComfortDesc = _cursor.getString(_cursorIndexOfComfortDesc);
                }
                final String _tmpColdRiskIndex;
                if (_cursor.isNull(_cursorIndexOfColdRiskIndex)) {
                    _tmpColdRiskIndex = null;
                } else {
                    _tmpColdRiskIndex = _cursor.getString(_cursorIndexOfColdRiskIndex);
                }
                final String _tmpColdRiskDesc;
                if (_cursor.isNull(_cursorIndexOfColdRiskDesc)) {
                    _tmpColdRiskDesc = null;
                } else {
                    _tmpColdRiskDesc = _cursor.getString(_cursorIndexOfColdRiskDesc);
                }
                final String _tmpSunriseTime;
                if (_cursor.isNull(_cursorIndexOfSunriseTime)) {
                    _tmpSunriseTime = null;
                } else {
                    _tmpSunriseTime = _cursor.getString(_cursorIndexOfSunriseTime);
                }
                final String _tmpSunsetTime;
                if (_cursor.isNull(_cursorIndexOfSunsetTime)) {
                    _tmpSunsetTime = null;
                } else {
                    _tmpSunsetTime = _cursor.getString(_cursorIndexOfSunsetTime);
                }
                // The entity is built with its no-argument constructor and then filled through
                // setters, so every column read here needs a matching setter on DailyEntity.
                _item = new DailyEntity();
                _item.setId(_tmpId);
                _item.setCityId(_tmpCityId);
                final long _tmpDate;
                // Read as a long to keep the full 64-bit value written by bindLong on the insert
                // path.
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                _item.setDate(_tmpDate);
                _item.setSkyCon(_tmpSkyCon);
                _item.setSkyConDay(_tmpSkyConDay);
                _item.setSkyConNight(_tmpSkyConNight);
                // Numeric columns are read with getDouble and set with no null check, mirroring
                // the insert path where these values are always bound as doubles.
                _item.setAqi_max(_cursor.getDouble(_cursorIndexOfAqiMax));
                _item.setAqi_min(_cursor.getDouble(_cursorIndexOfAqiMin));
                _item.setAqi_avg(_cursor.getDouble(_cursorIndexOfAqiAvg));
                _item.setPm25_max(_cursor.getDouble(_cursorIndexOfPm25Max));
                _item.setPm25_min(_cursor.getDouble(_cursorIndexOfPm25Min));
                _item.setPm25_avg(_cursor.getDouble(_cursorIndexOfPm25Avg));
                _item.setUltravioletIndex(_tmpUltravioletIndex);
                _item.setUltravioletDesc(_tmpUltravioletDesc);
                _item.setCarWashingIndex(_tmpCarWashingIndex);
                _item.setCarWashingDesc(_tmpCarWashingDesc);
                _item.setDressingIndex(_tmpDressingIndex);
                _item.setDressingDesc(_tmpDressingDesc);
                _item.setComfortIndex(_tmpComfortIndex);
                _item.setComfortDesc(_tmpComfortDesc);
                _item.setColdRiskIndex(_tmpColdRiskIndex);
                _item.setColdRiskDesc(_tmpColdRiskDesc);
                _item.setSunriseTime(_tmpSunriseTime);
                _item.setSunsetTime(_tmpSunsetTime);
                _item.setPrecipitation_max(_cursor.getDouble(_cursorIndexOfPrecipitationMax));
                _item.setPrecipitation_min(_cursor.getDouble(_cursorIndexOfPrecipitationMin));
                _item.setPrecipitation_avg(_cursor.getDouble(_cursorIndexOfPrecipitationAvg));
                _item.setTemperature_max(_cursor.getDouble(_cursorIndexOfTemperatureMax));
                _item.setTemperature_min(_cursor.getDouble(_cursorIndexOfTemperatureMin));
                _item.setTemperature_avg(_cursor.getDouble(_cursorIndexOfTemperatureAvg));
                _item.setWind_max_speed(_cursor.getDouble(_cursorIndexOfWindMaxSpeed));
                _item.setWind_max_direction(_cursor.getDouble(_cursorIndexOfWindMaxDirection));
                _item.setWind_min_speed(_cursor.getDouble(_cursorIndexOfWindMinSpeed));
                _item.setWind_min_direction(_cursor.getDouble(_cursorIndexOfWindMinDirection));
                _item.setWind_avg_speed(_cursor.getDouble(_cursorIndexOfWindAvgSpeed));
                _item.setWind_avg_direction(_cursor.getDouble(_cursorIndexOfWindAvgDirection));
                _item.setHumidity_max(_cursor.getDouble(_cursorIndexOfHumidityMax));
                _item.setHumidity_min(_cursor.getDouble(_cursorIndexOfHumidityMin));
                _item.setHumidity_avg(_cursor.getDouble(_cursorIndexOfHumidityAvg));
                _item.setCloudrate_max(_cursor.getDouble(_cursorIndexOfCloudrateMax));
                _item.setCloudrate_min(_cursor.getDouble(_cursorIndexOfCloudrateMin));
                _item.setCloudrate_avg(_cursor.getDouble(_cursorIndexOfCloudrateAvg));
                _item.setPressure_max(_cursor.getDouble(_cursorIndexOfPressureMax));
                _item.setPressure_min(_cursor.getDouble(_cursorIndexOfPressureMin));
                _item.setPressure_avg(_cursor.getDouble(_cursorIndexOfPressureAvg));
                _item.setVisibility_max(_cursor.getDouble(_cursorIndexOfVisibilityMax));
                _item.setVisibility_min(_cursor.getDouble(_cursorIndexOfVisibilityMin));
                _item.setVisibility_avg(_cursor.getDouble(_cursorIndexOfVisibilityAvg));
                _item.setDswrf_max(_cursor.getDouble(_cursorIndexOfDswrfMax));
                _item.setDswrf_min(_cursor.getDouble(_cursorIndexOfDswrfMin));
                _item.setDswrf_avg(_cursor.getDouble(_cursorIndexOfDswrfAvg));
                _result.add(_item);
            }
            // A new list is built on each call, so callers may modify it without affecting later
            // results.
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query both happen in finally, so a
            // failed column lookup or setter still frees them; the query object must not be used
            // after release.
            _cursor.close();
            _statement.release();
        }
    }
}
