/*
 * Declares Room access to daily_weather rows keyed by cityId: insert replaces rows on conflict,
 * delete drops every row of a city, and getByCityId lists them.
 */
package app.weather.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melnovio.weather.db.entity.DailyEntity;

import java.util.List;

@Dao
public interface DailyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<DailyEntity> entityList);

    @Query("DELETE FROM daily_weather WHERE cityId=:cityId")
    void delete(String cityId);

    @Query("SELECT * FROM daily_weather WHERE cityId = :cityId")
    List<DailyEntity> getByCityId(String cityId);
}
