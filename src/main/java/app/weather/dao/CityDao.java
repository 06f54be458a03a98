/*
 * Declares Room access to the stored city list: a text search, a read of all rows, and a bulk
 * insert.
 */
package app.weather.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melnovio.weather.db.entity.CityEntity;

import io.reactivex.Observable;

import java.util.List;

@Dao
public interface CityDao {
    /**
     * Cities whose province, city or district contains the text.
     */
    @Query("SELECT * FROM city_list WHERE province LIKE '%' || :k || '%' OR city LIKE '%' || :k || '%' OR district LIKE '%' || :k || '%'")
    Observable<List<CityEntity>> observeSearch(String k);

    /**
     * Every stored city, in the order SQLite returns them.
     */
    @Query("SELECT * FROM city_list")
    List<CityEntity> findAll();

    /**
     * A city that clashes with a stored one on a unique key replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<CityEntity> cities);
}
