/*
 * Stores and reads hourly weather rows in the hourly_weather table through Room's runtime classes,
 * keyed by a city identifier string. The constructor builds two reusable statements on the shared
 * RoomDatabase: an insert-or-replace adapter that binds each entity's sixteen fields in column
 * order, and a delete filtered on cityId. Both writes run inside an explicit transaction that
 * commits only if no exception escapes before setTransactionSuccessful. The query maps each cursor
 * row back into a new HourlyEntity, turning SQL NULLs in numeric columns into null wrappers.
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

import com.melnovio.weather.db.entity.HourlyEntity;

import java.util.ArrayList;
import java.util.List;

public final class HourlyDaoImpl implements HourlyWeatherDao {
  private final RoomDatabase __db;

  /**
   * Compiled once and rebound for every entity; the bind positions must match the column list in
   * createQuery one for one, or values land in the wrong columns.
   */
  private final EntityInsertionAdapter<HourlyEntity> __insertionAdapterOfHourlyEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public HourlyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHourlyEntity = new EntityInsertionAdapter<HourlyEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 writes NULL
        // instead of the literal 0; OR REPLACE deletes any existing row that clashes on a unique
        // or primary key before inserting the new one.
        return "INSERT OR REPLACE INTO `hourly_weather` (`id`,`cityId`,`description`,`precipitation`,`temperature`,`windSpeed`,`windDirection`,`humidity`,`cloudrate`,`skycon`,`pressure`,`visibility`,`dswrf`,`aqi`,`pm25`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HourlyEntity value) {
        // id is bound with no null check, unlike the fields below, which are tested for null
        // first.
        stmt.bindLong(1, value.getId());
        // Each nullable field is tested first so that a missing value is stored as SQL NULL;
        // passing a null Double to bindDouble would throw while unboxing.
        if (value.getCityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCityId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getPrecipitation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getPrecipitation());
        }
        if (value.getTemperature() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getTemperature());
        }
        if (value.getWindSpeed() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getWindSpeed());
        }
        if (value.getWindDirection() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getWindDirection());
        }
        if (value.getHumidity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getHumidity());
        }
        if (value.getCloudrate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getCloudrate());
        }
        if (value.getSkycon() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSkycon());
        }
        if (value.getPressure() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getPressure());
        }
        if (value.getVisibility() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getVisibility());
        }
        if (value.getDswrf() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getDswrf());
        }
        if (value.getAqi() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getAqi());
        }
        if (value.getPm25() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getPm25());
        }
        // time is stored as an integer with bindLong and read back with getLong in findByCityId.
        if (value.getTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getTime());
        }
      }
    };
    // One compiled DELETE shared across calls; each use must acquire it and release it afterwards
    // so it can be reused.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM hourly_weather WHERE cityId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<HourlyEntity> hourlyEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHourlyEntity.insert(hourlyEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String cityName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (cityName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cityName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after the transaction ends, so the shared statement is handed back
      // even when the delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<HourlyEntity> findByCityId(final String cityId) {
    final String _sql = "SELECT * FROM hourly_weather WHERE cityId = ?";
    // The second argument is the count of ? placeholders; the pooled query object is released in
    // the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the order SELECT * returns; a missing column throws here instead of reading the
      // wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPrecipitation = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitation");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfWindSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "windSpeed");
      final int _cursorIndexOfWindDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirection");
      final int _cursorIndexOfHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "humidity");
      final int _cursorIndexOfCloudrate = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudrate");
      final int _cursorIndexOfSkycon = CursorUtil.getColumnIndexOrThrow(_cursor, "skycon");
      final int _cursorIndexOfPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "pressure");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfDswrf = CursorUtil.getColumnIndexOrThrow(_cursor, "dswrf");
      final int _cursorIndexOfAqi = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi");
      final int _cursorIndexOfPm25 = CursorUtil.getColumnIndexOrThrow(_cursor, "pm25");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // Presized to the row count so the list does not regrow while filling.
      final List<HourlyEntity> _result = new ArrayList<HourlyEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HourlyEntity _item;
        _item = new HourlyEntity();
        final int _tmpId;
        // id is read with getInt, so a NULL id would come back as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCityId;
        _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
        _item.setCityId(_tmpCityId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Double _tmpPrecipitation;
        // isNull is checked first because getDouble returns a primitive and cannot report NULL,
        // which would make a missing reading look like a real number.
        if (_cursor.isNull(_cursorIndexOfPrecipitation)) {
          _tmpPrecipitation = null;
        } else {
          _tmpPrecipitation = _cursor.getDouble(_cursorIndexOfPrecipitation);
        }
        _item.setPrecipitation(_tmpPrecipitation);
        final Double _tmpTemperature;
        if (_cursor.isNull(_cursorIndexOfTemperature)) {
          _tmpTemperature = null;
        } else {
          _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature);
        }
        _item.setTemperature(_tmpTemperature);
        final Double _tmpWindSpeed;
        if (_cursor.isNull(_cursorIndexOfWindSpeed)) {
          _tmpWindSpeed = null;
        } else {
          _tmpWindSpeed = _cursor.getDouble(_cursorIndexOfWindSpeed);
        }
        _item.setWindSpeed(_tmpWindSpeed);
        final Double _tmpWindDirection;
        if (_cursor.isNull(_cursorIndexOfWindDirection)) {
          _tmpWindDirection = null;
        } else {
          _tmpWindDirection = _cursor.getDouble(_cursorIndexOfWindDirection);
        }
        _item.setWindDirection(_tmpWindDirection);
        final Double _tmpHumidity;
        if (_cursor.isNull(_cursorIndexOfHumidity)) {
          _tmpHumidity = null;
        } else {
          _tmpHumidity = _cursor.getDouble(_cursorIndexOfHumidity);
        }
        _item.setHumidity(_tmpHumidity);
        final Double _tmpCloudrate;
        if (_cursor.isNull(_cursorIndexOfCloudrate)) {
          _tmpCloudrate = null;
        } else {
          _tmpCloudrate = _cursor.getDouble(_cursorIndexOfCloudrate);
        }
        _item.setCloudrate(_tmpCloudrate);
        final String _tmpSkycon;
        _tmpSkycon = _cursor.getString(_cursorIndexOfSkycon);
        _item.setSkycon(_tmpSkycon);
        final Double _tmpPressure;
        if (_cursor.isNull(_cursorIndexOfPressure)) {
          _tmpPressure = null;
        } else {
          _tmpPressure = _cursor.getDouble(_cursorIndexOfPressure);
        }
        _item.setPressure(_tmpPressure);
        final Double _tmpVisibility;
        if (_cursor.isNull(_cursorIndexOfVisibility)) {
          _tmpVisibility = null;
        } else {
          _tmpVisibility = _cursor.getDouble(_cursorIndexOfVisibility);
        }
        _item.setVisibility(_tmpVisibility);
        final Double _tmpDswrf;
        if (_cursor.isNull(_cursorIndexOfDswrf)) {
          _tmpDswrf = null;
        } else {
          _tmpDswrf = _cursor.getDouble(_cursorIndexOfDswrf);
        }
        _item.setDswrf(_tmpDswrf);
        final Double _tmpAqi;
        if (_cursor.isNull(_cursorIndexOfAqi)) {
          _tmpAqi = null;
        } else {
          _tmpAqi = _cursor.getDouble(_cursorIndexOfAqi);
        }
        _item.setAqi(_tmpAqi);
        final Double _tmpPm25;
        if (_cursor.isNull(_cursorIndexOfPm25)) {
          _tmpPm25 = null;
        } else {
          _tmpPm25 = _cursor.getDouble(_cursorIndexOfPm25);
        }
        _item.setPm25(_tmpPm25);
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run even if mapping throws, so neither is
      // left open.
      _cursor.close();
      _statement.release();
    }
  }
}
