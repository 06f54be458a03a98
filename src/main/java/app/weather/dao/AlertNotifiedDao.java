/*
 * Declares Room access to the record of alert ids that have already been notified.
 */
package app.weather.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melnovio.weather.db.entity.AlertNotifiedEntity;

@Dao
public interface AlertNotifiedDao {
    /**
     * An alert id already recorded stays as it is.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(AlertNotifiedEntity... alerts);

    /**
     * An id that was never recorded counts 0.
     */
    @Query("SELECT COUNT(*) FROM alert_notified WHERE alertId = :alertId")
    int countByAlertId(String alertId);
}
