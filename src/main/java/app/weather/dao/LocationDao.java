/*
 * Declares the Room operations on location_list: a replace-on-conflict insert and a read of every
 * row sorted by formattedId, highest first.
 */
package app.weather.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melnovio.weather.db.entity.LocationEntity;

import java.util.List;

@Dao
public interface LocationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LocationEntity... location);
    @Query(value = "SELECT * FROM location_list ORDER BY formattedId DESC")
    List<LocationEntity> getAll();
}
