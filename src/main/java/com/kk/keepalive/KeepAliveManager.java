/*
 * Keeps a process-wide manager that reacts to event code 300 by calling a listener. The first
 * getInstance call builds it, registering one KeepAliveReceiver for battery and power broadcasts
 * and for a local "inner_sof" action, and subscribing to the event bus. startKeepAlive then stores
 * the listener, schedules XJobService on API 21+, adds an account and posts code 300. Each job run
 * posts code 300 again, so the listener is called once at start and again after every run.
 */
package com.kk.keepalive;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.b.common.util.CommonUtil;
import com.kk.keepalive.job.XJobService;
import com.rallebex.lib.app_proxy.app.AppProxy;

import dl.account.AccountHelper;
import dl.event.EventBusHelper;
import dl.event.MessageEvent;
import dl.receiver.KeepAliveReceiver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeepAliveManager {
    private Context context;
    private static KeepAliveManager instance;
    private KeepAliveListener listener;

    private KeepAliveManager(Context context) {
        this.context = context;
        registerReceivers();
        // Subscribing here means events posted after construction, including the one from
        // startKeepAlive, reach onReceiveEvent.
        EventBusHelper.register(this);
    }

    /**
     * Double-checked locking builds the manager once; the context passed on later calls is
     * ignored, so the first caller's context is the one kept for receiver registration.
     */
    public static KeepAliveManager getInstance(Context context) {
        if (instance == null) {
            synchronized (KeepAliveManager.class) {
                if (instance == null) {
                    instance = new KeepAliveManager(context);
                }
            }
        }
        return instance;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(MessageEvent event) {
        // Code 300 is what startKeepAlive and each XJobService run post; with no listener stored
        // the event is dropped.
        if (event.getCode() == 300 && listener != null) {
            listener.onKeepAlive();
        }
    }

    private void registerReceivers() {
        //使用BroadcastReceiver保活
        KeepAliveReceiver keepAliveReceiver = new KeepAliveReceiver();
        //注册广播
        final IntentFilter filter = new IntentFilter();
        //电池信息广播
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // Battery and power change broadcasts act as wake-ups for the receiver;
        // ACTION_BATTERY_CHANGED is a sticky broadcast that arrives often.
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // Registration errors are swallowed so construction still completes and the bus
        // subscription still happens.
        try {
            context.registerReceiver(keepAliveReceiver, filter);
        } catch (Exception e) {
        }
        final IntentFilter filterInner = new IntentFilter();
        // A custom local action lets in-app code trigger the same receiver through
        // LocalBroadcastManager without a system broadcast.
        filterInner.addAction("inner_sof");
        try {
            // Uses the application context rather than the context stored in this instance.
            LocalBroadcastManager.getInstance(AppProxy.getContext()).registerReceiver(keepAliveReceiver, filterInner);
        } catch (Exception e) {
        }
    }

    public void startKeepAlive(@Nullable KeepAliveListener keepAliveListener) {
        Context context = AppProxy.getContext();
        // When the feature is off the listener is not stored, no job is scheduled, no account is
        // added and no event is posted.
        if (!CommonUtil.isKeepAliveEnabled(context)) {
            return;
        }
        listener = keepAliveListener;
        // JobScheduler exists from API 21, so older devices skip the job but still get the account
        // and the first event.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            XJobService.scheduleJob(context);
        }
        // The account's authority, name and type all come from string resources.
        AccountHelper.addAccount(context.getString(R.string.k_a_l_authority), context.getResources().getString(R.string.app_name), context.getString(R.string.k_a_l_account_type));
        // Because this instance subscribed in its constructor, this post makes onReceiveEvent call
        // the new listener right away.
        EventBusHelper.post(new MessageEvent(300));
    }
}
