/*
 * Robolectric tests of the boost flow: MainActivity scans a faked list of running processes, a
 * boost button or the function extra kills the background ones, and a tips view reports the count.
 * ProcessCache keeps a scan and a clean timestamp for each type in ProcessPrefs. Both windows last
 * five minutes, so a second clean inside the window kills nothing. The cache tests backdate those
 * timestamps to expire the windows.
 */
package app.process;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.express.relief.weather.clear.R;

import com.jaredrummler.android.processes.models.RunningAppProcessInfo;
import com.rallebex.lib.app_proxy.app.AppProxy;
import com.vallelia.cleaner.MainActivity;

import app.process.cache.ProcessCache;
import app.process.cache.ProcessPrefs;
import app.process.clean.CachingProcessCleaner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BoostTest {
    /**
     * Computed once when the class loads; six minutes is one minute past the five-minute windows.
     */
    private static final long SIX_MINUTES_AGO = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(6);

    private static RunningAppProcessInfo process(String packageName) {
        RunningAppProcessInfo process = new RunningAppProcessInfo();
        process.a = packageName;
        return process;
    }

    private static ActivityController<MainActivity> home(String function) {
        Intent intent = new Intent(AppProxy.getContext(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_FUNCTION, function);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        ActivityManager activityManager = (ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE);
        // Three running processes, the last being the app's own. The boosts below report 2 of
        // these 3 as cleaned.
        shadowOf(activityManager).setProcesses(Arrays.asList(
                new ActivityManager.RunningAppProcessInfo("com.example.music", 11, new String[] {"com.example.music"}),
                new ActivityManager.RunningAppProcessInfo("com.example.game:remote", 12, new String[] {"com.example.game"}),
                new ActivityManager.RunningAppProcessInfo(AppProxy.getContext().getPackageName(), 13,
                        new String[] {AppProxy.getContext().getPackageName()})));
        return controller.setup();
    }

    /** Idles the main looper until view shows text, or fails after ten seconds. */
    public static void awaitText(TextView view, String text) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        // Both sleep and idle are needed because the kills happen off the main thread and the tips
        // are updated through the main looper.
        while (!text.equals(view.getText().toString()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(text, view.getText().toString());
    }

    @Test
    public void boostButtonKillsTheScannedBackgroundProcessesOfItsType() throws InterruptedException {
        MainActivity activity = home(null).get();
        shadowOf(getMainLooper()).idle();

        activity.findViewById(R.id.boost_btn_2).performClick();

        awaitText((TextView) activity.findViewById(R.id.boost_tips_battery_saver), "已清理2个后台进程");
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow keeps the last package given to killBackgroundProcesses. com.example.game
        // comes from the package list of the ":remote" process, which is the second of the two
        // killed.
        assertEquals("com.example.game", shadowOf(activityManager).getBackgroundPackage());
        assertFalse(ProcessCache.getInstance().isScanExpired(2));
        // Button 2 scans only type 2, so the scan window for type 1 is still expired.
        assertTrue(ProcessCache.getInstance().isScanExpired(1));
    }

    @Test
    public void functionExtraRunsItsBoostAndARecentCleanKillsNothing() throws InterruptedException {
        MainActivity activity = home(MainActivity.FUNCTION_CPU).get();
        TextView cpuTips = activity.findViewById(R.id.boost_tips_cpu_cooler);
        // With FUNCTION_CPU in the launch intent, the CPU boost runs on its own and kills two
        // processes.
        awaitText(cpuTips, "已清理2个后台进程");

        activity.findViewById(R.id.boost_btn_3).performClick();
        // Pressing the same boost right away falls inside the five-minute clean window, so nothing
        // is killed.
        awaitText(cpuTips, "已清理0个后台进程");
    }

    @Test
    public void scanAndCleanWindowsLastFiveMinutesPerType() {
        ProcessCache cache = ProcessCache.getInstance();
        List<RunningAppProcessInfo> scanned = Arrays.asList(process("com.example.one"));
        assertTrue(cache.isScanExpired(1));
        cache.saveProcesses(1, scanned);
        assertFalse(cache.isScanExpired(1));
        assertTrue(cache.isScanExpired(2));
        // Backdating the scan time for type 1 by six minutes expires its scan window.
        ProcessPrefs.putLong("last_scan_process_time1", SIX_MINUTES_AGO);
        assertTrue(cache.isScanExpired(1));

        cache.markCleaned(1);
        // Inside the clean window, getProcesses returns an empty list. Backdating the clean time
        // brings back the saved scan.
        assertTrue(cache.getProcesses(1).isEmpty());
        ProcessPrefs.putLong("last_clean_process_time1", SIX_MINUTES_AGO);
        assertEquals("com.example.one", cache.getProcesses(1).get(0).a);
    }

    @Test
    public void typeOutsideOneToThreeHoldsNothing() {
        ProcessCache cache = ProcessCache.getInstance();
        cache.saveProcesses(4, Arrays.asList(process("com.example.four")));
        // Type 4 is outside 1 to 3, so nothing is stored, getProcesses returns null and the scan
        // never counts as expired.
        assertNull(cache.getProcesses(4));
        assertFalse(cache.isScanExpired(4));
    }

    @Test
    public void killsEveryProcessWithoutACallback() throws InterruptedException {
        Context context = AppProxy.getContext();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The list holds two processes, the callback is null and type 3 is used. The test polls
        // until the second package is killed, which shows that the kill runs to the end without a
        // callback.
        new CachingProcessCleaner(context, 3).killProcesses(
                Arrays.asList(process("com.example.first"), process("com.example.second")), null);
        long deadline = System.currentTimeMillis() + 10000;
        while (!"com.example.second".equals(shadowOf(activityManager).getBackgroundPackage())
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // Idling the main looper lets any work posted after the kills run before the clean window
        // is checked.
        shadowOf(getMainLooper()).idle();
        assertEquals("com.example.second", shadowOf(activityManager).getBackgroundPackage());
        assertTrue(ProcessCache.getInstance().isCleanRecent(3));
    }
}
