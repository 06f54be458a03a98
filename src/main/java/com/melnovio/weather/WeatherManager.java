/*
 * Process-wide singleton that fronts one WeatherPullHelper. refresh pulls weather for every stored
 * location at any time of day. resetAndSchedule imports cities into the repository and then
 * enqueues the periodic background job.
 */
package com.melnovio.weather;

import com.melnovio.weather.background.AlertWorkScheduler;
import com.melnovio.weather.background.WeatherPullHelper;
import com.melnovio.weather.db.WeatherRepository;

public class WeatherManager {

    private final WeatherPullHelper weatherUpdater;

    private WeatherManager() {
        weatherUpdater = new WeatherPullHelper();
    }

    public static WeatherManager getInstance() {
        return InstanceHolder.instance;
    }

    public void refresh() {
        // false skips the time-window check, so a refresh asked for here always runs.
        weatherUpdater.refresh(false);
    }

    public void resetAndSchedule() {
        WeatherRepository.getInstance().importCities();
        AlertWorkScheduler.schedule();
    }

    /**
     * The JVM initialises this holder, and so the instance, only on the first getInstance call,
     * and does so thread-safely.
     */
    private static class InstanceHolder {

        private static final WeatherManager instance = new WeatherManager();

    }
}
