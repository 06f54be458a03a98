/*
 * Implements AlertNotifiedDao on the RoomDatabase passed in. insertAll writes alert ids with
 * INSERT OR IGNORE inside one transaction. countByAlertId counts the matching rows through a
 * pooled one-argument query.
 */
package app.weather.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnovio.weather.db.entity.AlertNotifiedEntity;

public final class AlertNotifiedDaoImpl implements AlertNotifiedDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AlertNotifiedEntity> __insertionAdapterOfAlertNotifiedEntity;

  public AlertNotifiedDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlertNotifiedEntity = new EntityInsertionAdapter<AlertNotifiedEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that clashes with a stored one, so recording the same id twice
        // raises no error.
        return "INSERT OR IGNORE INTO `alert_notified` (`alertId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlertNotifiedEntity value) {
        if (value.getAlertId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAlertId());
        }
      }
    };
  }

  @Override
  public void insertAll(final AlertNotifiedEntity... alerts) {
    __db.assertNotSuspendingTransaction();
    // All the given entities are written together; a call with no arguments commits without adding
    // rows.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlertNotifiedEntity.insert(alerts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countByAlertId(final String alertId) {
    final String _sql = "SELECT COUNT(*) FROM alert_notified WHERE alertId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which no row equals, so the count comes out 0.
    if (alertId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, alertId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns one row; the fallback to 0 only covers a cursor that has no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
