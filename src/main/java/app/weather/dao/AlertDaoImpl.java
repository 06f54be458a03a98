/*
 * Implements AlertDao with Room statements that share only the RoomDatabase given to the
 * constructor. An insertion adapter binds each AlertEntity's sixteen fields by column position. A
 * reusable shared statement deletes by adcode. A pooled query maps each cursor row back into a new
 * AlertEntity. Each write runs in its own transaction, which commits only if the statement
 * finishes without throwing.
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

import com.melnovio.weather.db.entity.AlertEntity;

import java.util.ArrayList;
import java.util.List;

public final class AlertDaoImpl implements AlertDao {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement, so a row that clashes with a stored one on a unique key
   * replaces it, as the REPLACE rule on AlertDao.insertAll asks.
   */
  private final EntityInsertionAdapter<AlertEntity> __insertionAdapterOfAlertEntity;

  /**
   * A single delete statement kept for reuse; acquire and release must bracket every use of it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AlertDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlertEntity = new EntityInsertionAdapter<AlertEntity>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders, whose order must match the bind indices below: 1 for alertId
        // through 16 for longitude.
        return "INSERT OR REPLACE INTO `alert_list` (`alertId`,`request_status`,`pubtimestamp`,`status`,`regionId`,`adcode`,`location`,`province`,`city`,`county`,`code`,`source`,`title`,`description`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlertEntity value) {
        // Each field is checked for null first, so that a missing value is stored as SQL NULL
        // rather than handed to bindString.
        if (value.getAlertId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAlertId());
        }
        if (value.getRequest_status() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRequest_status());
        }
        // pubtimestamp is a boxed Long, and it is unboxed for bindLong only after the null check.
        if (value.getPubtimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPubtimestamp());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        if (value.getRegionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRegionId());
        }
        if (value.getAdcode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAdcode());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocation());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProvince());
        }
        if (value.getCity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCity());
        }
        if (value.getCounty() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCounty());
        }
        if (value.getCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCode());
        }
        if (value.getSource() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSource());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        // Latitude and longitude are bound as doubles, unlike the text coordinates of the city
        // list.
        if (value.getLatitude() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getLongitude());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM alert_list WHERE adcode=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<AlertEntity> alerts) {
    // Checks that the call is not being made inside a suspending transaction before a blocking one
    // is opened.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in under one transaction. If any row throws, setTransactionSuccessful is
    // skipped and the endTransaction in finally rolls everything back, so no part of the list is
    // stored. An empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlertEntity.insert(alerts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String adcode) {
    __db.assertNotSuspendingTransaction();
    // The adcode is bound before the transaction begins. A null adcode binds NULL, and since
    // adcode = NULL is never true in SQL, such a call deletes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (adcode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, adcode);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction in finally, so it goes back for reuse
      // whether or not the delete threw.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<AlertEntity> findByAdcode(final String adcode) {
    final String _sql = "SELECT * FROM alert_list WHERE adcode = ?";
    // A pooled query with one argument slot; the release in finally hands it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null adcode binds NULL, which no row equals, so the result is an empty list.
    if (adcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adcode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws here
      // instead of letting a wrong field be read.
      final int _cursorIndexOfAlertId = CursorUtil.getColumnIndexOrThrow(_cursor, "alertId");
      final int _cursorIndexOfRequest_status = CursorUtil.getColumnIndexOrThrow(_cursor, "request_status");
      final int _cursorIndexOfPubtimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pubtimestamp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
      final int _cursorIndexOfAdcode = CursorUtil.getColumnIndexOrThrow(_cursor, "adcode");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      // Sized to the row count; no rows gives an empty list, never null.
      final List<AlertEntity> _result = new ArrayList<AlertEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AlertEntity _item;
        _item = new AlertEntity();
        final String _tmpAlertId;
        // String columns stored as NULL come back as null, which mirrors the null binds in bind.
        _tmpAlertId = _cursor.getString(_cursorIndexOfAlertId);
        _item.setAlertId(_tmpAlertId);
        final String _tmpRequest_status;
        _tmpRequest_status = _cursor.getString(_cursorIndexOfRequest_status);
        _item.setRequest_status(_tmpRequest_status);
        final Long _tmpPubtimestamp;
        // getLong would read NULL as 0, so isNull is checked first to keep a missing pubtimestamp
        // null.
        if (_cursor.isNull(_cursorIndexOfPubtimestamp)) {
          _tmpPubtimestamp = null;
        } else {
          _tmpPubtimestamp = _cursor.getLong(_cursorIndexOfPubtimestamp);
        }
        _item.setPubtimestamp(_tmpPubtimestamp);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpRegionId;
        _tmpRegionId = _cursor.getString(_cursorIndexOfRegionId);
        _item.setRegionId(_tmpRegionId);
        final String _tmpAdcode;
        _tmpAdcode = _cursor.getString(_cursorIndexOfAdcode);
        _item.setAdcode(_tmpAdcode);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _item.setProvince(_tmpProvince);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpCounty;
        _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
        _item.setCounty(_tmpCounty);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Double _tmpLatitude;
        // getDouble would read NULL as 0.0, which is a valid coordinate, so isNull keeps missing
        // coordinates null.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
