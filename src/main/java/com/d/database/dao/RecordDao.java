/*
 * Room DAO for the organizer's intercepted-notification records, with one query that returns the
 * whole table as an RxJava Single.
 */
package com.d.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.d.database.entity.NotificationRecord;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface RecordDao {
    /**
     * Every intercepted notification, loaded once when subscribed.
     */
    @Query(value = "SELECT * FROM notification_record")
    Single<List<NotificationRecord>> getAll();
}
