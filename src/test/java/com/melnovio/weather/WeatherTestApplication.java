package com.melnovio.weather;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.melnovio.weather.db.WeatherDatabase;
import com.melnovio.weather.db.WeatherRepository;
import com.melnovio.weather.model.location.Location;
import com.vallelia.cleaner.CleanerApplication;

import dl.provider.BaseWeatherProvider;
import dl.weather.WeatherFetcher;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import servers.WeatherApiServer;

/**
 * The real Application, started after the weather singletons of an earlier test are let go and
 * with the weather API setting pointed at the loopback stand-in server.
 */
public class WeatherTestApplication extends CleanerApplication {

    private static WeatherApiServer weatherServer;

    @Override
    public void onCreate() {
        try {
            if (weatherServer == null) {
                weatherServer = new WeatherApiServer(resource("/weather/forecasts"));
            }
            System.setProperty("weather.api.base_url", weatherServer.getBaseUrl());
            // The earlier database is dropped, not closed: closing it while an earlier test's
            // background import still opens it deadlocks inside Room.
            Field db = WeatherDatabase.class.getDeclaredField("instance");
            db.setAccessible(true);
            db.set(null, null);
            Field repository = WeatherRepository.class.getDeclaredField("instance");
            repository.setAccessible(true);
            repository.set(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        AMapLocationClient.setFix(null);
        super.onCreate();
    }

    // Saves the city and fetches its forecast from the loopback server, as the weather section does.
    public static Location cache(Location city) throws Exception {
        WeatherRepository.getInstance().saveLocation(city);
        new WeatherFetcher().fetch(RuntimeEnvironment.getApplication(), city, new BaseWeatherProvider.WeatherCallback() {
            public void onSuccess(Location location) {
            }

            public void onFailure(Location location) {
            }
        });
        await(() -> WeatherRepository.getInstance().getWeather(city) != null);
        return city;
    }

    public static File resource(String path) throws Exception {
        return new File(WeatherTestApplication.class.getResource(path).toURI());
    }

    // Idles the main looper until the condition holds, for at most 10 s.
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }
}
