package com.rallebex.lib.app_proxy.app;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application for every part that needs a context. The Application sets it first thing
 * in onCreate.
 */
public final class AppProxy {
    private static Application application;
    private static AppClient client;

    private AppProxy() {
    }

    public static void init(Application app) {
        application = app;
        client = new AppClient() {
            @Override
            public Context getContext() {
                return application.getApplicationContext();
            }
        };
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application.getApplicationContext();
    }

    public static AppClient getClient() {
        return client;
    }
}
