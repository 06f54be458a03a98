/*
 * Declares Room access to the hourly_weather table: a batch insert that replaces conflicting rows,
 * a lookup of all rows for one cityId, and a delete of those rows.
 */
package app.weather.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melnovio.weather.db.entity.HourlyEntity;

import java.util.List;

@Dao
public interface HourlyWeatherDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<HourlyEntity> hourlyEntities);

    @Query("SELECT * FROM hourly_weather WHERE cityId = :cityId")
    List<HourlyEntity> findByCityId(String cityId);

    @Query("DELETE FROM hourly_weather WHERE cityId=:cityId")
    void delete(String cityId);
}
