/*
 * Declares Room access to stored weather alerts, keyed by a city's adcode.
 */
package app.weather.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melnovio.weather.db.entity.AlertEntity;

import java.util.List;

@Dao
public interface AlertDao {
    /**
     * Alerts of other adcodes are left untouched.
     */
    @Query("DELETE FROM alert_list WHERE adcode=:adcode")
    void delete(String adcode);

    /**
     * An alert id already stored, also for another city, is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<AlertEntity> alerts);

    /**
     * An adcode with no stored alerts gives an empty list.
     */
    @Query("SELECT * FROM alert_list WHERE adcode = :adcode")
    List<AlertEntity> findByAdcode(String adcode);
}
