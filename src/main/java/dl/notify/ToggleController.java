/*
 * Lazily created singleton that starts the persistent notification service and collapses the
 * system status bar. startToggleService checks the switchToggle preference, which defaults to on,
 * and then starts CoreService through the application context. collapseStatusBar reaches the
 * hidden StatusBarManager through reflection. The two methods share no state.
 */
package dl.notify;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.cc.service.CoreService;

import java.lang.reflect.Method;

import dl.prefs.PrefsStore;

public class ToggleController {

    public static final ToggleController getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 启动Toggle通知栏常驻服务
     */
    public void startToggleService(Context context) {
        if (!PrefsStore.getBoolean("switchToggle", true)) {
            return;
        }
        // Starts through the application context, which outlives any activity passed in.
        Context appCtx = context.getApplicationContext();

        if (appCtx != null) {
            try {
                Intent intent = new Intent(appCtx, CoreService.class);
                // From API 26 (O) a background start must go through startForegroundService, after
                // which CoreService is expected to call startForeground promptly; older releases
                // use startService. A RuntimeException from either call is logged under UTAG and
                // goes no further.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    appCtx.startForegroundService(intent);
                } else {
                    appCtx.startService(intent);
                }
            } catch (RuntimeException e) {
                Log.w("UTAG", "Unknown error", e);
            }
        }
    }


    // 禁止外部类初始化
    private ToggleController() {
    }


    /**
     * 收起状态栏
     */
    public void collapseStatusBar(Context context) {
        // "statusbar" is the platform's service name for StatusBarManager; without that service
        // the call returns at once.
        Object statusBarService = context.getApplicationContext().getSystemService("statusbar");
        if (statusBarService == null) {
            return;
        }
        try {
            Class<?> statusbarMgr = Class.forName("android.app.StatusBarManager");
            Method collapse;
            //4.1及以下版本
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                collapse = statusbarMgr.getMethod("collapse");
            } else {
                collapse = statusbarMgr.getMethod("collapsePanels");
            }

            collapse.setAccessible(true);
            collapse.invoke(statusBarService);
        } catch (Exception e) {
        }
    }

    /**
     * 单例模式
     * 静态内部类的方式，在调用到时候才会实例化
     * 优势：延迟加载
     */
    private static class SingletonHolder {
        /**
         * Created by the class loader the first time getInstance touches SingletonHolder; JVM
         * class initialization makes this thread-safe without explicit locking.
         */
        private static final ToggleController INSTANCE = new ToggleController();
    }
}
