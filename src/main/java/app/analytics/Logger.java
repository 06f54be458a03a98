package app.analytics;

import com.rallebex.lib.app_proxy.analytics.AnalyticsHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * The one event logger: each "key=value" param becomes an entry of the event's map.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String event, String... params) {
        Map<String, Object> map = new HashMap<>();
        for (String param : params) {
            int split = param.indexOf('=');
            if (split < 0) {
                map.put(param, "");
            } else {
                map.put(param.substring(0, split), param.substring(split + 1));
            }
        }
        AnalyticsHolder.get().record(event, map);
    }
}
