/*
 * Reacts to Wi-Fi network state changes. Once the device is connected it posts event 911 on the
 * event bus. When the switch is also on, the state is CONNECTED and the permission check passes,
 * it adds the SSID to the received intent and dispatches that intent with code 220002. The first
 * matching broadcast an instance receives is dropped.
 */
package com.bc.broadcast.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.b.common.util.NetworkUtils;
import com.b.common.util.PermissionUtils;

import dl.config.Switches;
import dl.dispatch.EventDispatcher;
import dl.event.EventBusHelper;
import dl.event.MessageEvent;
import dl.message.EventMessage;

/**
 * 监听Wifi连接状态的广播
 */
public class WifiStateReceiver extends BroadcastReceiver {
    /**
     * Per-instance flag, so a new receiver instance drops its own first
     * NETWORK_STATE_CHANGED_ACTION again.
     */
    private boolean skipFirst = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            if (skipFirst) {
                skipFirst = false;
                return;
            }
            if (!NetworkUtils.isConnected(context)) {
                //没有网络
                return;
            }
            // Posted before the switch and state checks, so bus listeners hear of every change
            // while connected even when the rest is skipped.
            EventBusHelper.post(new MessageEvent(911));

            if (!Switches.isEnabled()) {
                return;
            }

            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // Only the CONNECTED state passes; CONNECTING, SUSPENDED and the other states fall
            // through without a dispatch.
            if (!info.getState().equals(NetworkInfo.State.DISCONNECTED)
                    && info.getState().equals(NetworkInfo.State.CONNECTED)) {
                // Returns before reading the SSID when the permission check fails.
                if (!PermissionUtils.isGranted()) {
                    return;
                }
                Context appContext = context.getApplicationContext();
                WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // The SSID is stored under "wifiName" on the received intent itself, which then
                // travels to the dispatcher as the message payload.
                intent.putExtra("wifiName", wifiInfo.getSSID());
                //wifi连接上了，做相应的处理
                EventMessage message = new EventMessage<>();
                message.setCode(220002);
                message.setIntent(intent);
                EventDispatcher.getInstance().dispatch(message);
            }
        }
    }
}
