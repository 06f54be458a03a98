/*
 * Tells whether a package with the given name is installed, looked up through the app-wide
 * context.
 */
package com.b.common.util;

import android.content.pm.PackageManager;

import com.rallebex.lib.app_proxy.app.AppProxy;

/**
 * Looks up installed packages.
 */
public final class PackageUtils {
    private PackageUtils() {
    }

    public static boolean isInstalled(String packageName) {
        try {
            AppProxy.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
