package app.process;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import com.jaredrummler.android.processes.models.RunningAppProcessInfo;
import com.rallebex.lib.app_proxy.app.AppProxy;

import app.process.cache.ProcessCache;
import app.process.cache.ProcessPrefs;
import app.process.clean.CachingProcessCleaner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProcessRulesTest {
    private static final long SIX_MINUTES_AGO = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(6);

    private static RunningAppProcessInfo process(String packageName) {
        RunningAppProcessInfo process = new RunningAppProcessInfo();
        process.a = packageName;
        return process;
    }

    @Test
    public void scanAndCleanWindowsLastFiveMinutesPerType() {
        ProcessCache cache = ProcessCache.getInstance();
        List<RunningAppProcessInfo> scanned = Arrays.asList(process("com.example.one"));
        assertTrue(cache.isScanExpired(1));
        cache.saveProcesses(1, scanned);
        assertFalse(cache.isScanExpired(1));
        assertTrue(cache.isScanExpired(2));
        ProcessPrefs.putLong("last_scan_process_time1", SIX_MINUTES_AGO);
        assertTrue(cache.isScanExpired(1));

        cache.markCleaned(1);
        assertTrue(cache.getProcesses(1).isEmpty());
        ProcessPrefs.putLong("last_clean_process_time1", SIX_MINUTES_AGO);
        assertEquals("com.example.one", cache.getProcesses(1).get(0).a);
    }

    @Test
    public void typeOutsideOneToThreeHoldsNothing() {
        ProcessCache cache = ProcessCache.getInstance();
        cache.saveProcesses(4, Arrays.asList(process("com.example.four")));
        assertNull(cache.getProcesses(4));
        assertFalse(cache.isScanExpired(4));
    }

    @Test
    public void killsEveryProcessWithoutACallback() throws InterruptedException {
        Context context = AppProxy.getContext();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        new CachingProcessCleaner(context, 3).killProcesses(
                Arrays.asList(process("com.example.first"), process("com.example.second")), null);
        long deadline = System.currentTimeMillis() + 5000;
        while (!"com.example.second".equals(shadowOf(activityManager).getBackgroundPackage())
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
        assertEquals("com.example.second", shadowOf(activityManager).getBackgroundPackage());
        assertTrue(ProcessCache.getInstance().isCleanRecent(3));
    }
}
