/*
 * Static wrappers that read and write long values in the preference store named "_process", which
 * is fetched from the factory on every call.
 */
package app.process.cache;

import app.prefs.PrefsStore;
import app.prefs.PrefsStoreFactory;

/**
 * 内存清理扫描-缓存管理类
 */

public class ProcessPrefs {

    public static void putLong(String key, long value) {
        getPrefs().put(key, value);
    }

    public static long getLong(String key) {
        return getPrefs().get(key);
    }

    static PrefsStore getPrefs() {
        return PrefsStoreFactory.create("_process");
    }

}
