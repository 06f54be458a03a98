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

/**
 * Room DAO over the `current_weather` table. Every write runs in its own transaction, and every
 * read returns at most one row per city.
 */
public final class CurrentDaoImpl implements CurrentDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<CurrentEntity> insertionAdapter;

    private final SharedSQLiteStatement deleteByCityStatement;

    public CurrentDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CurrentEntity>(database) {
            @Override
            public String createQuery() {
                // `nullif(?, 0)` turns an id of 0 into NULL, so SQLite assigns a fresh rowid. For
                // example, id 0 inserts a new row, while id 7 replaces row 7. OR REPLACE also
                // removes any existing row that conflicts on a key or unique constraint.
                return "INSERT OR REPLACE INTO `current_weather` (`id`,`cityId`,`publishTime`,`updateTime`,`skyCon`,`temperature`,`humidity`,`cloudRate`,`visibility`,`dswrf`,`windSpeed`,`windDirection`,`pressure`,`apparentTemperature`,`precipitation_local_data_source`,`precipitation_local_intensity`,`precipitation_nearest_distance`,`precipitation_nearest_intensity`,`aqi_pm25`,`aqi_pm10`,`aqi_o3`,`aqi_so2`,`aqi_no2`,`aqi_co`,`aqi_value`,`aqi_desc`,`life_ultraviolet_index`,`life_ultraviolet_desc`,`life_comfort_index`,`life_comfort_desc`,`suggestion`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CurrentEntity value) {
                // Placeholder indexes are 1-based and must follow the column list in the query
                // exactly. Adding or reordering a column means renumbering every bind after it.
                statement.bindLong(1, value.getId());
                // Nullable strings are bound as NULL explicitly. Primitive fields are always bound
                // by value.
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

        // Delete-all statement; created but never kept or used.
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM current_weather";
            }
        };

        this.deleteByCityStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM current_weather WHERE cityId=?";
            }
        };
    }

    @Override
    public void insert(final CurrentEntity entity) {
        // Throws if this thread is inside a suspending transaction, where a blocking call here
        // could deadlock.
        database.assertNotSuspendingTransaction();
        // The insert commits only if `setTransactionSuccessful` runs. An exception rolls it back
        // in `endTransaction`.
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
        database.assertNotSuspendingTransaction();
        // The statement is shared and reused, so it must be released after every use. The release
        // happens in the finally block below.
        final SupportSQLiteStatement statement = deleteByCityStatement.acquire();
        // `cityId = NULL` is never true in SQL, so a null id deletes no rows.
        if (cityId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, cityId);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the statement goes back to the pool.
            database.endTransaction();
            deleteByCityStatement.release(statement);
        }
    }

    /**
     * Returns the row for `cityId`, or null when none matches. A null `cityId` always yields null.
     */
    @Override
    public CurrentEntity findByCityId(String cityId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM current_weather WHERE cityId = ?", 1);
        if (cityId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, cityId);
        }

        database.assertNotSuspendingTransaction();
        // A plain read with no cancellation signal. It is not wrapped in a transaction.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Columns are looked up by name, so the column order of `SELECT *` does not matter. A
            // missing column throws here, before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "cityId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "publishTime");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "skyCon");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "temperature");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "humidity");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "cloudRate");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "dswrf");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "windSpeed");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "windDirection");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "pressure");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "apparentTemperature");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "precipitation_local_data_source");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "precipitation_local_intensity");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "precipitation_nearest_distance");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "precipitation_nearest_intensity");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "aqi_pm25");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "aqi_pm10");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "aqi_o3");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "aqi_so2");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "aqi_no2");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "aqi_co");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "aqi_value");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "aqi_desc");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "life_ultraviolet_index");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "life_ultraviolet_desc");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor, "life_comfort_index");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor, "life_comfort_desc");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor, "suggestion");
            CurrentEntity entity = null;
            // Only the first row is mapped. If several rows share a `cityId`, the rest are
            // ignored.
            if (cursor.moveToFirst()) {
                entity = new CurrentEntity();
                // The id is read as an int even though it was bound with `bindLong`. Ids above the
                // int range would be truncated.
                entity.setId(cursor.getInt(columnIndexOrThrow));
                entity.setCityId(cursor.getString(columnIndexOrThrow2));
                entity.setPublishTime(cursor.getLong(columnIndexOrThrow3));
                entity.setUpdateTime(cursor.getLong(columnIndexOrThrow4));
                entity.setSkyCon(cursor.getString(columnIndexOrThrow5));
                entity.setTemperature(cursor.getDouble(columnIndexOrThrow6));
                entity.setHumidity(cursor.getDouble(columnIndexOrThrow7));
                entity.setCloudRate(cursor.getDouble(columnIndexOrThrow8));
                entity.setVisibility(cursor.getDouble(columnIndexOrThrow9));
                entity.setDswrf(cursor.getDouble(columnIndexOrThrow10));
                entity.setWindSpeed(cursor.getDouble(columnIndexOrThrow11));
                entity.setWindDirection(cursor.getDouble(columnIndexOrThrow12));
                entity.setPressure(cursor.getDouble(columnIndexOrThrow13));
                entity.setApparentTemperature(cursor.getDouble(columnIndexOrThrow14));
                entity.setPrecipitation_local_data_source(cursor.getString(columnIndexOrThrow15));
                entity.setPrecipitation_local_intensity(cursor.getDouble(columnIndexOrThrow16));
                entity.setPrecipitation_nearest_distance(cursor.getDouble(columnIndexOrThrow17));
                entity.setPrecipitation_nearest_intensity(cursor.getDouble(columnIndexOrThrow18));
                entity.setAqi_pm25(cursor.getDouble(columnIndexOrThrow19));
                entity.setAqi_pm10(cursor.getDouble(columnIndexOrThrow20));
                entity.setAqi_o3(cursor.getDouble(columnIndexOrThrow21));
                entity.setAqi_so2(cursor.getDouble(columnIndexOrThrow22));
                entity.setAqi_no2(cursor.getDouble(columnIndexOrThrow23));
                entity.setAqi_co(cursor.getDouble(columnIndexOrThrow24));
                entity.setAqi_value(cursor.getDouble(columnIndexOrThrow25));
                entity.setAqi_desc(cursor.getString(columnIndexOrThrow26));
                entity.setLife_ultraviolet_index(cursor.getInt(columnIndexOrThrow27));
                entity.setLife_ultraviolet_desc(cursor.getString(columnIndexOrThrow28));
                entity.setLife_comfort_index(cursor.getInt(columnIndexOrThrow29));
                entity.setLife_comfort_desc(cursor.getString(columnIndexOrThrow30));
                entity.setSuggestion(cursor.getString(columnIndexOrThrow31));
            }
            return entity;
        } finally {
            // Closing the cursor and releasing the pooled query both happen even if mapping
            // throws.
            cursor.close();
            query.release();
        }
    }
}
