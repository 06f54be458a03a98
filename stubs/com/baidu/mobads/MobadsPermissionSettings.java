package com.baidu.mobads;

/**
 * Stand-in for the Baidu Mobads SDK's permission settings, which no registry serves: it keeps
 * whether the SDK may read the device id.
 */
public class MobadsPermissionSettings {
    static boolean readDeviceId;

    public static void setPermissionReadDeviceID(boolean allowed) {
        readDeviceId = allowed;
    }
}
