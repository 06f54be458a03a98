package app.prefs;

import android.content.Context;

import com.rallebex.lib.app_proxy.app.AppProxy;

/**
 * Opens the named store: one SharedPreferences file of that name.
 */
public final class PrefsStoreFactory {
    private PrefsStoreFactory() {
    }

    public static PrefsStore create(String name) {
        return new PrefsStore(AppProxy.getContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
