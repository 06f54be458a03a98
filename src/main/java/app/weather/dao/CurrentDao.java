/*
 * Declares Room access to stored current weather, one entity per cityId: insert or replace,
 * delete, and look up.
 */
package app.weather.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melnovio.weather.db.entity.CurrentEntity;

@Dao
public interface CurrentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CurrentEntity entity);

    @Query("DELETE FROM current_weather WHERE cityId=:cityId")
    void delete(String cityId);

    /**
     * A single-entity result, which is null when no row has the cityId.
     */
    @Query("SELECT * FROM current_weather WHERE cityId = :cityId")
    CurrentEntity findByCityId(String cityId);
}
