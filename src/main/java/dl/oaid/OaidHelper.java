/*
 * Reaches an OAID provider class by reflection and exposes its getOAID result. The static block
 * loads and instantiates the class once. On failure the throwable is reported to AnalyticsHolder
 * and the fields stay null, which isOaidSupported reports and invokeOaidMethod treats as having no
 * provider.
 */
package dl.oaid;

import android.content.Context;
import android.text.TextUtils;

import com.rallebex.lib.app_proxy.analytics.AnalyticsHolder;

import java.lang.reflect.Method;

/**
 * OAID获取工具类
 */
public final class OaidHelper {
    private static Class idProviderClass;
    private static Object idProviderInstance;

    static {
        try {
            idProviderClass = Class.forName("com.android.id.impl.IdProviderImpl");
            idProviderInstance = idProviderClass.newInstance();
        } catch (Throwable e) {
            AnalyticsHolder.get().onThrowable(e);
        }
    }

    public static String getOaid(Context ctx) {
        return invokeOaidMethod(ctx, "getOAID");
    }

    /**
     * Looks up a public method that takes a Context and casts its result to String. Returns null
     * when there is no provider, the name is empty, the result is null or any throwable occurs; a
     * throwable is also reported.
     */
    private static String invokeOaidMethod(Context ctx, String methodName) {
        if (idProviderInstance != null && !TextUtils.isEmpty(methodName)) {
            try {
                Method method = idProviderClass.getMethod(methodName, Context.class);
                 Object ret = method.invoke(idProviderInstance, ctx);
                if (ret != null) {
                    return (String) ret;
                }
            } catch (Throwable e) {
               AnalyticsHolder.get().onThrowable(e);
            }
        }
        return null;
    }

    public static boolean isOaidSupported() {
        return (idProviderClass != null && idProviderInstance != null);
    }

}
