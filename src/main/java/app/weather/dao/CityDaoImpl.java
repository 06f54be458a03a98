/*
 * Implements CityDao on plain Room statements. An insertion adapter writes CityEntity rows inside
 * one transaction. observeSearch and findAll each bind their own statement and pass it to the
 * shared query method, which maps cursor rows to CityEntity objects. The search runs when the
 * Observable is subscribed, on the subscriber's thread.
 */
package app.weather.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnovio.weather.db.entity.CityEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CityDaoImpl implements CityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CityEntity> __insertionAdapterOfCityEntity;

  public CityDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCityEntity = new EntityInsertionAdapter<CityEntity>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders are bound by index in column order; the coordinates are text and go
        // through bindString.
        return "INSERT OR REPLACE INTO `city_list` (`cityId`,`province`,`city`,`district`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityEntity value) {
        if (value.getCityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCityId());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProvince());
        }
        if (value.getCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCity());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDistrict());
        }
        // Latitude and longitude are strings here, so they are stored and read back as text.
        if (value.getLatitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLongitude());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<CityEntity> cities) {
    __db.assertNotSuspendingTransaction();
    // The whole list is committed or rolled back together; an empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCityEntity.insert(cities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Observable<List<CityEntity>> observeSearch(final String k) {
    // room-rxjava2 is not served, so the query runs once per subscription.
    return Observable.fromCallable(new Callable<List<CityEntity>>() {
      @Override
      public List<CityEntity> call() throws Exception {
        // The same text fills all three placeholders, so k = "Sh" matches any city whose province,
        // city or district contains "Sh". A null k binds NULL, '%' || NULL is NULL, and so no row
        // matches and the list comes back empty.
        final String _sql = "SELECT * FROM city_list WHERE province LIKE '%' || ? || '%' OR city LIKE '%' || ? || '%' OR district LIKE '%' || ? || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        for (int _argIndex = 1; _argIndex <= 3; _argIndex++) {
          if (k == null) {
            _statement.bindNull(_argIndex);
          } else {
            _statement.bindString(_argIndex, k);
          }
        }
        // query releases the statement it is given, so the statement must not be used after this
        // call.
        return query(_statement);
      }
    });
  }

  @Override
  public List<CityEntity> findAll() {
    final String _sql = "SELECT * FROM city_list";
    // There are no arguments, so zero slots are acquired.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return query(_statement);
  }

  /**
   * Shared row mapper that takes ownership of the statement passed in. It checks that no
   * suspending transaction is open, resolves the columns by name, builds one CityEntity per row,
   * and closes the cursor and releases the statement in finally.
   */
  private List<CityEntity> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      // No rows gives an empty list, never null.
      final List<CityEntity> _result = new ArrayList<CityEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CityEntity _item;
        _item = new CityEntity();
        _item.setCityId(_cursor.getString(_cursorIndexOfCityId));
        _item.setProvince(_cursor.getString(_cursorIndexOfProvince));
        _item.setCity(_cursor.getString(_cursorIndexOfCity));
        _item.setDistrict(_cursor.getString(_cursorIndexOfDistrict));
        _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
