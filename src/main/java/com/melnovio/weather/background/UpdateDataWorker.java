/*
 * WorkManager job that runs a time-window-limited weather pull and then reports success. startWork
 * creates a future, and doAsyncWork calls refresh and completes the future with success as soon as
 * refresh returns. The reported result therefore never depends on whether any fetch succeeded.
 */
package com.melnovio.weather.background;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public class UpdateDataWorker extends ListenableWorker {

    private static final String TAG = "dev_tag";
    /**
     * Each worker instance builds its own helper, so its run counters are separate from those of
     * the helper inside WeatherManager.
     */
    private final WeatherPullHelper pullWeatherHelper = new WeatherPullHelper();

    public UpdateDataWorker(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    @SuppressLint("RestrictedApi") private void doAsyncWork(final SettableFuture<Result> future) {
        // true limits the pull to the helper's refresh windows; outside them refresh returns
        // without fetching.
        pullWeatherHelper.refresh(true);
        future.set(Result.success());
    }

    @SuppressLint("RestrictedApi") @NonNull @Override public ListenableFuture<Result> startWork() {
        // A SettableFuture lets startWork return a future that doAsyncWork completes.
        SettableFuture<Result> future = SettableFuture.create();
        doAsyncWork(future);
        return future;
    }

}
