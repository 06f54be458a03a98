package com.d.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A notification that the organizer intercepted, by the app that posted it.
 */
@Entity(tableName = "notification_record")
public class NotificationRecord {
    @PrimaryKey(autoGenerate = true)
    private long id;

    private String packageName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
