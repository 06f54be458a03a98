package app.process.cache;

import app.prefs.PrefsStore;
import app.prefs.PrefsStoreFactory;

/**
 * 内存清理扫描-缓存管理类
 */

public class ProcessPrefs {

    public static void putLong(String label, long value) {
        getPrefs().put(label, value);
    }

    public static long getLong(String label) {
        return getPrefs().get(label);
    }

    /**
     * Every key lives in the "_process" store, fetched again on each access.
     */
    static PrefsStore getPrefs() {
        return PrefsStoreFactory.create("_process");
    }

}
