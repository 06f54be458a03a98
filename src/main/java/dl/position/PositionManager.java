package dl.position;

import androidx.annotation.WorkerThread;

import com.melnovio.weather.db.WeatherDatabase;
import com.melnovio.weather.model.location.Location;

/**
 * The saved current position: reset forgets the located one, so a city set by hand can take its
 * place.
 */
public final class PositionManager {
    private PositionManager() {
    }

    @WorkerThread
    public static void reset() {
        WeatherDatabase.getInstance().getOpenHelper().getWritableDatabase()
                .execSQL("DELETE FROM location_list WHERE formattedId = ?", new Object[]{Location.CURRENT_POSITION_ID});
    }
}
