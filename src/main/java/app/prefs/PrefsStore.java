package app.prefs;

import android.content.SharedPreferences;

/**
 * A named store of long values; a key never written reads as 0.
 */
public class PrefsStore {
    private final SharedPreferences prefs;

    PrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public long get(String key) {
        return prefs.getLong(key, 0L);
    }
}
