package com.rallebex.lib.app_proxy.app;

import android.content.Context;

/**
 * The app as the shared parts see it.
 */
public interface AppClient {
    Context getContext();
}
