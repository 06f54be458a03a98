/*
 * Parses the bundled remote_config.json asset with Gson into a RemoteConfig on first use and keeps
 * it for the rest of the process; later calls return that same object.
 */
package dl.remote;

import com.google.gson.Gson;
import com.rallebex.lib.app_proxy.app.AppProxy;
import com.re.co.b.RemoteConfig;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Holds the remote config, read on first use from the default that ships in assets.
 */
public final class RemoteConfigHolder {
    public static final RemoteConfigHolder INSTANCE = new RemoteConfigHolder();
    static final String DEFAULT_CONFIG = "remote_config.json";

    private RemoteConfig config;

    private RemoteConfigHolder() {
    }

    /**
     * Synchronized so that two threads arriving on first use do not both parse the asset; nothing
     * here resets config once it is set.
     */
    public synchronized RemoteConfig getConfig() {
        if (config == null) {
            config = loadDefault();
        }
        return config;
    }

    private static RemoteConfig loadDefault() {
        try (Reader reader = new InputStreamReader(AppProxy.getContext().getAssets().open(DEFAULT_CONFIG), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, RemoteConfig.class);
        } catch (Exception e) {
            // A missing or unreadable asset throws instead of returning, so config stays null and
            // the next call tries to load again.
            throw new IllegalStateException("cannot read " + DEFAULT_CONFIG, e);
        }
    }
}
