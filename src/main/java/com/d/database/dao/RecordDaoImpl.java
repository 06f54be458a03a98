/*
 * Implements RecordDao.getAll by reading every row of notification_record into NotificationRecord
 * objects. The returned Single holds one prepared statement. Each subscription runs the query,
 * maps the cursor row by row and closes the cursor.
 */
package com.d.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.d.database.entity.NotificationRecord;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecordDaoImpl implements RecordDao {
  private final RoomDatabase __db;

  public RecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Single<List<NotificationRecord>> getAll() {
    final String _sql = "SELECT * FROM notification_record";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // room-rxjava2 is not served, so the Single is built here instead of by RxRoom.createSingle.
    return Single.fromCallable(new Callable<List<NotificationRecord>>() {
      @Override
      public List<NotificationRecord> call() throws Exception {
        // Runs when the Single is subscribed, not when getAll is called. An empty table yields an
        // empty list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Both column indices are looked up by name once per run, so a missing column throws
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final List<NotificationRecord> _result = new ArrayList<NotificationRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationRecord _item;
            _item = new NotificationRecord();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpPackageName;
            // A NULL packageName comes back as null, since the column is nullable.
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            _item.setPackageName(_tmpPackageName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing here rather than after each call keeps the one statement usable for every
      // subscription of the same Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
