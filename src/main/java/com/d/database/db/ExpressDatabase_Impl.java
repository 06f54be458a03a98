/*
 * Room implementation of ExpressDatabase, holding the schema of its one table,
 * notification_record. createOpenHelper wires a delegate that creates, drops, opens and validates
 * that schema. createInvalidationTracker watches the same table, and getRecordDao lazily shares
 * one RecordDaoImpl per database. clearAllTables empties the table and then compacts the file.
 */
package com.d.database.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.d.database.dao.RecordDao;
import com.d.database.dao.RecordDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExpressDatabase_Impl extends ExpressDatabase {
  private volatile RecordDao _recordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version, 1, matches the version in ExpressDatabase's @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is an AUTOINCREMENT primary key, so ids of deleted rows are not handed out again.
        // packageName may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master table keeps a single row, id 42, holding the schema hash that Room checks
        // when it opens the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d8d8b3a077d804c6eec51b38953247d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping happens on a destructive migration, and the registered callbacks are told after
        // the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `notification_record`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before the user callbacks run, so a
        // callback can already query through Room.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape is id as a non-null INTEGER primary key at key position 1 and
        // packageName as a nullable TEXT column, with no foreign keys or indices. Any other
        // column, type or index on disk fails the check.
        final HashMap<String, TableInfo.Column> _columnsNotificationRecord = new HashMap<String, TableInfo.Column>(2);
        _columnsNotificationRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationRecord.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationRecord = new TableInfo("notification_record", _columnsNotificationRecord, _foreignKeysNotificationRecord, _indicesNotificationRecord);
        final TableInfo _existingNotificationRecord = TableInfo.read(_db, "notification_record");
        // A mismatch is returned as invalid together with the expected and found shapes, and Room
        // turns that into an error when the database is opened.
        if (!_infoNotificationRecord.equals(_existingNotificationRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_record(com.d.database.entity.NotificationRecord).\n"
                  + " Expected:\n" + _infoNotificationRecord + "\n"
                  + " Found:\n" + _existingNotificationRecord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2d8d8b3a077d804c6eec51b38953247d", "f2b5c0a1e2d33a7c9a0d9a4f6b3f0c1e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow or view tables, so only writes to notification_record invalidate
    // observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notification_record");
  }

  @Override
  public void clearAllTables() {
    // clearAllTables is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notification_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run even if the delete failed. VACUUM is skipped while an outer
      // transaction is still open, because SQLite does not allow it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RecordDao getRecordDao() {
    // Uses the same double-checked locking as ExpressDatabase.getInstance, so every caller shares
    // one DAO instance.
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new RecordDaoImpl(this);
        }
        return _recordDao;
      }
    }
  }
}
