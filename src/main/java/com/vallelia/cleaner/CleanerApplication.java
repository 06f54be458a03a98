package com.vallelia.cleaner;

import android.app.Application;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import com.bc.broadcast.receiver.CommonReceiver;
import com.bc.broadcast.receiver.WifiStateReceiver;
import com.kk.keepalive.KeepAliveManager;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.rallebex.lib.app_proxy.analytics.AnalyticsHolder;
import com.rallebex.lib.app_proxy.app.AppProxy;

import com.melnovio.weather.WeatherManager;

import dl.notify.ToggleController;
import dl.remote.RemoteConfigHolder;

/**
 * Sets up the shared parts and starts those that nothing else starts.
 */
public class CleanerApplication extends Application implements Configuration.Provider {

    @Override
    public void onCreate() {
        super.onCreate();
        AppProxy.init(this);
        // Created now so that its lifecycle callbacks see the first activity and log the launch.
        AnalyticsHolder.get();
        RemoteConfigHolder.INSTANCE.getConfig();
        WeatherManager.getInstance().resetAndSchedule();

        KeepAliveManager.getInstance(this).startKeepAlive(null);
        CommonReceiver.register(this);
        registerReceiver(new WifiStateReceiver(), new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));

        ToggleController.getInstance().startToggleService(this);

    }

    // WorkManager starts on demand with this where its manifest initializer does not
    // run (Robolectric installs no content providers)
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
