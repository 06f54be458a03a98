/*
 * Holds the organizer's Room database of intercepted notifications, opened once per process and
 * shared through getInstance. Callers reach the table only through getRecordDao.
 */
package com.d.database.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.d.database.dao.RecordDao;
import com.d.database.entity.NotificationRecord;

/**
 * The notification organizer's database: the notifications it intercepted.
 */
@Database(entities = {NotificationRecord.class}, version = 1, exportSchema = false)
public abstract class ExpressDatabase extends RoomDatabase {

    private static final String DB_NAME = "express_database";

    private static volatile ExpressDatabase instance;

    // Double-checked locking on the volatile field builds the database at most once, even under
    // concurrent first calls. The application context is used so that no Activity passed in is
    // kept alive by the singleton.
    public static ExpressDatabase getInstance(Context context) {
        if (null == instance) {
            synchronized (ExpressDatabase.class) {
                if (null == instance) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), ExpressDatabase.class, DB_NAME)
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract RecordDao getRecordDao();
}
