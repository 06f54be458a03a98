package com.b.common.util;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.rallebex.lib.app_proxy.app.AppProxy;

/**
 * Whether the app may read the Wi-Fi name: that needs the fine location permission.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean isGranted() {
        return ContextCompat.checkSelfPermission(AppProxy.getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
