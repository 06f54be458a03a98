package com.vallelia.cleaner;

import android.app.Application;

import com.rallebex.lib.app_proxy.analytics.AnalyticsHolder;
import com.rallebex.lib.app_proxy.app.AppProxy;

import dl.notify.ToggleController;
import dl.remote.RemoteConfigHolder;

/**
 * Sets up the shared parts and starts those that nothing else starts.
 */
public class CleanerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppProxy.init(this);
        // Created now so that its lifecycle callbacks see the first activity and log the launch.
        AnalyticsHolder.get();
        RemoteConfigHolder.INSTANCE.getConfig();
        // weather data

        // shared parts

        // notifications
        ToggleController.getInstance().startToggleService(this);

    }
}
