/*
 * Room row of the alert_notified table; its single non-null primary-key column, alertId, records
 * an already-notified alert and matches the table created by the version 2 migration.
 */
package com.melnovio.weather.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "alert_notified")
public class AlertNotifiedEntity {

    @NonNull
    @PrimaryKey
    private String alertId;

    public AlertNotifiedEntity(@NonNull String alertId) {
        this.alertId = alertId;
    }

    @NonNull
    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(@NonNull String alertId) {
        this.alertId = alertId;
    }
}
