/*
 * Registers a background job that runs UpdateDataWorker every 15 minutes under the unique name
 * getWeatherForAlert. With the KEEP policy, calling schedule again while that job is already
 * enqueued leaves the existing schedule as it is instead of replacing it.
 */
package com.melnovio.weather.background;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.rallebex.lib.app_proxy.app.AppProxy;

import java.util.concurrent.TimeUnit;

public class AlertWorkScheduler {

    public static void schedule() {
        // 15 minutes is the shortest repeat interval WorkManager allows for periodic work.
        final PeriodicWorkRequest updateWorkRequest =
                new PeriodicWorkRequest.Builder(UpdateDataWorker.class, 15, TimeUnit.MINUTES)
                        .build();
        WorkManager.getInstance(AppProxy.getContext()).enqueueUniquePeriodicWork("getWeatherForAlert",
                ExistingPeriodicWorkPolicy.KEEP, updateWorkRequest);
    }

}
