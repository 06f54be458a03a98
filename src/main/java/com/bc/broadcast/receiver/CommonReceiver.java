/*
 * Listens for two in-app broadcasts and opens a screen for each. A virus finding opens the system
 * uninstall dialog for the reported package, and a clean result opens the antivirus screen.
 * register must run before any broadcast arrives, and each broadcast that has an action is logged
 * as a notification click.
 */
package com.bc.broadcast.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.mf.mainfunctions.modules.antivirus.AntiVirusActivity;

import app.analytics.Logger;

/**
 * 公共广播接收器,收到特定广播后做出相应的动作
 */
public class CommonReceiver extends BroadcastReceiver {

    /**
     * Registers on the application context so the receiver is not tied to the caller's lifetime.
     * Each call adds a separate instance, so calling it twice handles each broadcast twice.
     * RECEIVER_NOT_EXPORTED keeps other apps from sending these actions.
     */
    public static void register(Context context){
        Context applicationContext = context.getApplicationContext();
        IntentFilter filter = new IntentFilter();
        filter.addAction("has_virus");
        filter.addAction("app_safe");
        ContextCompat.registerReceiver(applicationContext, new CommonReceiver(), filter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction()!=null) {
            String action = intent.getAction();
            switch (action){
                case "has_virus":
                    Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
                    // The target package comes from the "pkgName" extra; a missing extra yields
                    // "package:null".
                    uninstallIntent.setData(Uri.parse("package:" + intent.getStringExtra("pkgName")));
                    uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                    // The receiver's context is not an Activity, so starting one needs
                    // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
                    uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(uninstallIntent);
                    break;
                case "app_safe":
                    Intent intentActivity = new Intent(context, AntiVirusActivity.class);
                    intentActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentActivity);
                    break;

            }
            // Logged for any non-null action, including actions that match neither case.
            Logger.log("Noti_Click","Func=AntiVirus");
        }
    }
}
