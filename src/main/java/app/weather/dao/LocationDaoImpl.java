/*
 * Writes and reads saved locations in location_list using Room runtime classes on a shared
 * RoomDatabase. The constructor compiles one INSERT OR REPLACE statement whose nine parameters
 * follow the column order, and insert binds each given entity into it inside a single transaction.
 * getAll reads back the whole table sorted by formattedId descending and rebuilds each entity from
 * its columns, converting the stored 0/1 flag back to a boolean.
 */
package app.weather.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnovio.weather.db.entity.LocationEntity;

import java.util.ArrayList;
import java.util.List;

public final class LocationDaoImpl implements LocationDao {
  private final RoomDatabase __db;

  /**
   * Compiled once in the constructor and rebound for each entity passed to insert.
   */
  private final EntityInsertionAdapter<LocationEntity> __insertionAdapterOfLocationEntity;

  public LocationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationEntity = new EntityInsertionAdapter<LocationEntity>(__db) {
      @Override
      public String createQuery() {
        // formattedId is bound as given, with no nullif, so the caller supplies it; a row clashing
        // on a unique or primary key is deleted and replaced.
        return "INSERT OR REPLACE INTO `location_list` (`formattedId`,`cityId`,`latitude`,`longitude`,`country`,`province`,`city`,`district`,`isCurrentPosition`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationEntity value) {
        if (value.getFormattedId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFormattedId());
        }
        if (value.getCityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCityId());
        }
        // Latitude and longitude are bound as doubles but read back with getFloat in getAll, so
        // they round-trip at float precision.
        stmt.bindDouble(3, value.getLatitude());
        stmt.bindDouble(4, value.getLongitude());
        if (value.getCountry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountry());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProvince());
        }
        if (value.getCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCity());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDistrict());
        }
        // The boolean flag is stored as an integer, 1 for true and 0 for false.
        final int _tmp;
        _tmp = value.isCurrentPosition() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
  }

  @Override
  public void insert(final LocationEntity... location) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationEntity.insert(location);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocationEntity> getAll() {
    // formattedId is compared as text, so descending order puts "b" before "a" and "9" before
    // "10".
    final String _sql = "SELECT * FROM location_list ORDER BY formattedId DESC";
    // No placeholders in this query, so nothing is bound before running it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are resolved by name once, before the loop; a missing column throws rather than
      // misreading data.
      final int _cursorIndexOfFormattedId = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedId");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfIsCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentPosition");
      // Presized from the row count; an empty table yields an empty list.
      final List<LocationEntity> _result = new ArrayList<LocationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocationEntity _item;
        _item = new LocationEntity();
        final String _tmpFormattedId;
        _tmpFormattedId = _cursor.getString(_cursorIndexOfFormattedId);
        _item.setFormattedId(_tmpFormattedId);
        final String _tmpCityId;
        _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
        _item.setCityId(_tmpCityId);
        final float _tmpLatitude;
        _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final float _tmpLongitude;
        _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _item.setProvince(_tmpProvince);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _item.setDistrict(_tmpDistrict);
        final boolean _tmpIsCurrentPosition;
        final int _tmp;
        // Any non-zero stored value reads as true, matching the 1 written by bind.
        _tmp = _cursor.getInt(_cursorIndexOfIsCurrentPosition);
        _tmpIsCurrentPosition = _tmp != 0;
        _item.setCurrentPosition(_tmpIsCurrentPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the pooled query is released on
      // every path.
      _cursor.close();
      _statement.release();
    }
  }
}
