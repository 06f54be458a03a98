/*
 * Maps current-weather rows between CurrentEntity objects and the current_weather table of a
 * RoomDatabase. The constructor prepares two reusable statements: an insert-or-replace that binds
 * all 31 entity fields in column order, and a delete keyed by cityId. insert and delete each run
 * their statement inside a transaction that is marked successful only after the statement
 * completes, so an exception ends it without committing. findByCityId borrows a pooled query,
 * copies the first matching row into a new entity and returns it or null, closing the cursor and
 * releasing the query in a finally block.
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

import com.melnovio.weather.db.entity.CurrentEntity;

public final class CurrentDaoImpl implements CurrentDao {
    /**
     * Shared by both prepared statements and the lookup query; each method asserts it is not
     * inside a suspending transaction before using it.
     */
    private final RoomDatabase database;

    /**
     * Prepared once and reused for every insert; its bind callback fills the placeholders of
     * createQuery, so the column list and the bind indices must always change together.
     */
    private final EntityInsertionAdapter<CurrentEntity> insertionAdapter;

    /**
     * Pooled DELETE statement; delete acquires it and releases it in a finally block so the cached
     * statement is free for the next call.
     */
    private final SharedSQLiteStatement deleteByCityStatement;

    public CurrentDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CurrentEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE removes any existing row whose primary key or unique column conflicts
                // and writes the new one, so a second insert with the same key overwrites instead
                // of failing. nullif(?, 0) turns an id of 0 into NULL; for example an entity with
                // id 0 is written with NULL in id, which on an INTEGER PRIMARY KEY column makes
                // SQLite choose the next rowid, while an id of 7 is stored as 7.
                return "INSERT OR REPLACE INTO `current_weather` (`id`,`cityId`,`publishTime`,`updateTime`,`skyCon`,`temperature`,`humidity`,`cloudRate`,`visibility`,`dswrf`,`windSpeed`,`windDirection`,`pressure`,`apparentTemperature`,`precipitation_local_data_source`,`precipitation_local_intensity`,`precipitation_nearest_distance`,`precipitation_nearest_intensity`,`aqi_pm25`,`aqi_pm10`,`aqi_o3`,`aqi_so2`,`aqi_no2`,`aqi_co`,`aqi_value`,`aqi_desc`,`life_ultraviolet_index`,`life_ultraviolet_desc`,`life_comfort_index`,`life_comfort_desc`,`suggestion`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CurrentEntity value) {
                // Bind indices are 1-based and follow the column list above: id is 1, cityId is 2,
                // and so on up to suggestion at 31.
                statement.bindLong(1, value.getId());
                // String fields are null-checked because bindString rejects null; a null cityId is
                // stored as SQL NULL, and such a row can never be found or deleted by the cityId =
                // ? queries below, since NULL never compares equal.
                if (value.getCityId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCityId());
                }

                statement.bindLong(3, value.getPublishTime());

                statement.bindLong(4, value.getUpdateTime());

                if (value.getSkyCon() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getSkyCon());
                }

                statement.bindDouble(6, value.getTemperature());

                statement.bindDouble(7, value.getHumidity());

                statement.bindDouble(8, value.getCloudRate());

                statement.bindDouble(9, value.getVisibility());

                statement.bindDouble(10, value.getDswrf());

                statement.bindDouble(11, value.getWindSpeed());

                statement.bindDouble(12, value.getWindDirection());

                statement.bindDouble(13, value.getPressure());

                statement.bindDouble(14, value.getApparentTemperature());

                if (value.getPrecipitation_local_data_source() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getPrecipitation_local_data_source());
                }

                statement.bindDouble(16, value.getPrecipitation_local_intensity());

                statement.bindDouble(17, value.getPrecipitation_nearest_distance());

                statement.bindDouble(18, value.getPrecipitation_nearest_intensity());

                statement.bindDouble(19, value.getAqi_pm25());

                statement.bindDouble(20, value.getAqi_pm10());

                statement.bindDouble(21, value.getAqi_o3());

                statement.bindDouble(22, value.getAqi_so2());

                statement.bindDouble(23, value.getAqi_no2());

                statement.bindDouble(24, value.getAqi_co());

                statement.bindDouble(25, value.getAqi_value());

                if (value.getAqi_desc() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getAqi_desc());
                }

                // The ultraviolet and comfort indexes are bound with bindLong, so they are stored
                // as integers and read back with getInt in findByCityId.
                statement.bindLong(27, value.getLife_ultraviolet_index());

                if (value.getLife_ultraviolet_desc() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, value.getLife_ultraviolet_desc());
                }

                statement.bindLong(29, value.getLife_comfort_index());

                if (value.getLife_comfort_desc() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, value.getLife_comfort_desc());
                }

                if (value.getSuggestion() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, value.getSuggestion());
                }
            }
        };

        // Compiled lazily and cached; the single cityId placeholder is bound anew on each delete
        // call, and every row carrying that cityId is removed.
        this.deleteByCityStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM current_weather WHERE cityId=?";
            }
        };
    }

    /**
     * Writes the entity through the adapter inside its own transaction; if the insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the write back.
     */
    @Override
    public void insert(final CurrentEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(final String cityId) {
        // A null cityId binds NULL, and because cityId=NULL is never true in SQL, that call
        // deletes no rows.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = deleteByCityStatement.acquire();
        if (cityId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, cityId);
        }
        // The statement is bound before the transaction starts; the finally block ends the
        // transaction first and then releases the statement, so the shared statement is freed even
        // when executeUpdateDelete throws.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByCityStatement.release(statement);
        }
    }

    /**
     * Looks up the row stored for cityId; a null cityId matches nothing, so the result is then
     * null.
     */
    @Override
    public CurrentEntity findByCityId(String cityId) {
        // Pooled query sized for one argument; it has to be released after the cursor closes,
        // which the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM current_weather WHERE cityId = ?", 1);
        if (cityId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, cityId);
        }

        database.assertNotSuspendingTransaction();
        // Runs without copying the cursor and without a cancellation signal, so the returned
        // cursor reads from the database directly and must be closed here.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Column indexes are resolved by name once before reading; getColumnIndexOrThrow
            // throws if a column is missing, so a renamed column must be changed here and in the
            // insert statement alike.
            int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(cursor, "cityId");
            int cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(cursor, "publishTime");
            int cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int cursorIndexOfSkyCon = CursorUtil.getColumnIndexOrThrow(cursor, "skyCon");
            int cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(cursor, "temperature");
            int cursorIndexOfHumidity = CursorUtil.getColumnIndexOrThrow(cursor, "humidity");
            int cursorIndexOfCloudRate = CursorUtil.getColumnIndexOrThrow(cursor, "cloudRate");
            int cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
            int cursorIndexOfDswrf = CursorUtil.getColumnIndexOrThrow(cursor, "dswrf");
            int cursorIndexOfWindSpeed = CursorUtil.getColumnIndexOrThrow(cursor, "windSpeed");
            int cursorIndexOfWindDirection = CursorUtil.getColumnIndexOrThrow(cursor, "windDirection");
            int cursorIndexOfPressure = CursorUtil.getColumnIndexOrThrow(cursor, "pressure");
            int cursorIndexOfApparentTemperature = CursorUtil.getColumnIndexOrThrow(cursor, "apparentTemperature");
            int cursorIndexOfPrecipitationLocalDataSource = CursorUtil.getColumnIndexOrThrow(cursor, "precipitation_local_data_source");
            int cursorIndexOfPrecipitationLocalIntensity = CursorUtil.getColumnIndexOrThrow(cursor, "precipitation_local_intensity");
            int cursorIndexOfPrecipitationNearestDistance = CursorUtil.getColumnIndexOrThrow(cursor, "precipitation_nearest_distance");
            int cursorIndexOfPrecipitationNearestIntensity = CursorUtil.getColumnIndexOrThrow(cursor, "precipitation_nearest_intensity");
            int cursorIndexOfAqiPm25 = CursorUtil.getColumnIndexOrThrow(cursor, "aqi_pm25");
            int cursorIndexOfAqiPm10 = CursorUtil.getColumnIndexOrThrow(cursor, "aqi_pm10");
            int cursorIndexOfAqiO3 = CursorUtil.getColumnIndexOrThrow(cursor, "aqi_o3");
            int cursorIndexOfAqiSo2 = CursorUtil.getColumnIndexOrThrow(cursor, "aqi_so2");
            int cursorIndexOfAqiNo2 = CursorUtil.getColumnIndexOrThrow(cursor, "aqi_no2");
            int cursorIndexOfAqiCo = CursorUtil.getColumnIndexOrThrow(cursor, "aqi_co");
            int cursorIndexOfAqiValue = CursorUtil.getColumnIndexOrThrow(cursor, "aqi_value");
            int cursorIndexOfAqiDesc = CursorUtil.getColumnIndexOrThrow(cursor, "aqi_desc");
            int cursorIndexOfLifeUltravioletIndex = CursorUtil.getColumnIndexOrThrow(cursor, "life_ultraviolet_index");
            int cursorIndexOfLifeUltravioletDesc = CursorUtil.getColumnIndexOrThrow(cursor, "life_ultraviolet_desc");
            int cursorIndexOfLifeComfortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "life_comfort_index");
            int cursorIndexOfLifeComfortDesc = CursorUtil.getColumnIndexOrThrow(cursor, "life_comfort_desc");
            int cursorIndexOfSuggestion = CursorUtil.getColumnIndexOrThrow(cursor, "suggestion");
            CurrentEntity entity = null;
            // moveToFirst is false on an empty result, leaving entity null; when several rows
            // match, only the first is read and the rest are ignored.
            if (cursor.moveToFirst()) {
                entity = new CurrentEntity();
                entity.setId(cursor.getInt(cursorIndexOfId));
                entity.setCityId(cursor.getString(cursorIndexOfCityId));
                entity.setPublishTime(cursor.getLong(cursorIndexOfPublishTime));
                entity.setUpdateTime(cursor.getLong(cursorIndexOfUpdateTime));
                entity.setSkyCon(cursor.getString(cursorIndexOfSkyCon));
                entity.setTemperature(cursor.getDouble(cursorIndexOfTemperature));
                entity.setHumidity(cursor.getDouble(cursorIndexOfHumidity));
                entity.setCloudRate(cursor.getDouble(cursorIndexOfCloudRate));
                entity.setVisibility(cursor.getDouble(cursorIndexOfVisibility));
                entity.setDswrf(cursor.getDouble(cursorIndexOfDswrf));
                entity.setWindSpeed(cursor.getDouble(cursorIndexOfWindSpeed));
                entity.setWindDirection(cursor.getDouble(cursorIndexOfWindDirection));
                entity.setPressure(cursor.getDouble(cursorIndexOfPressure));
                entity.setApparentTemperature(cursor.getDouble(cursorIndexOfApparentTemperature));
                entity.setPrecipitation_local_data_source(cursor.getString(cursorIndexOfPrecipitationLocalDataSource));
                entity.setPrecipitation_local_intensity(cursor.getDouble(cursorIndexOfPrecipitationLocalIntensity));
                entity.setPrecipitation_nearest_distance(cursor.getDouble(cursorIndexOfPrecipitationNearestDistance));
                entity.setPrecipitation_nearest_intensity(cursor.getDouble(cursorIndexOfPrecipitationNearestIntensity));
                entity.setAqi_pm25(cursor.getDouble(cursorIndexOfAqiPm25));
                entity.setAqi_pm10(cursor.getDouble(cursorIndexOfAqiPm10));
                entity.setAqi_o3(cursor.getDouble(cursorIndexOfAqiO3));
                entity.setAqi_so2(cursor.getDouble(cursorIndexOfAqiSo2));
                entity.setAqi_no2(cursor.getDouble(cursorIndexOfAqiNo2));
                entity.setAqi_co(cursor.getDouble(cursorIndexOfAqiCo));
                entity.setAqi_value(cursor.getDouble(cursorIndexOfAqiValue));
                entity.setAqi_desc(cursor.getString(cursorIndexOfAqiDesc));
                entity.setLife_ultraviolet_index(cursor.getInt(cursorIndexOfLifeUltravioletIndex));
                entity.setLife_ultraviolet_desc(cursor.getString(cursorIndexOfLifeUltravioletDesc));
                entity.setLife_comfort_index(cursor.getInt(cursorIndexOfLifeComfortIndex));
                entity.setLife_comfort_desc(cursor.getString(cursorIndexOfLifeComfortDesc));
                entity.setSuggestion(cursor.getString(cursorIndexOfSuggestion));
            }
            return entity;
        } finally {
            // The cursor is closed before the query goes back to the pool, and both happen even
            // when reading a column throws.
            cursor.close();
            query.release();
        }
    }
}
