/*
 * Reads and writes typed values in the private "app_prefs" SharedPreferences file, looked up
 * through AppProxy's context on every call. Missing keys read as false or 0 unless a default is
 * passed.
 */
package dl.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.rallebex.lib.app_proxy.app.AppProxy;

/**
 * The app's default settings store: one SharedPreferences file that every part reads and writes.
 */
public final class PrefsStore {
    static final String NAME = "app_prefs";

    private PrefsStore() {
    }

    /**
     * Looked up on each call rather than cached; the framework keeps one instance per file name,
     * so every call reaches the same store.
     */
    private static SharedPreferences prefs() {
        return AppProxy.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    /**
     * apply() writes to disk in the background, but the next read already sees the new value.
     */
    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
