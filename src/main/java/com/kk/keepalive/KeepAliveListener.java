package com.kk.keepalive;

/**
 * Called on the main thread each time keep-alive wakes the app.
 */
public interface KeepAliveListener {
    void onKeepAlive();
}
