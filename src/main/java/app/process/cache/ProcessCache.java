/*
 * Keeps the last scanned process list for each process type in memory, and stores scan and clean
 * timestamps through ProcessPrefs, with a five-minute window for both. saveProcesses records a
 * scan and markCleaned records a clean. getProcesses returns an empty list while a clean is less
 * than five minutes old. The lists live only in memory, while the timestamps persist in the
 * preference store.
 */
package app.process.cache;

import com.b.common.util.SingletonProvider;
import com.jaredrummler.android.processes.models.RunningAppProcessInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProcessCache {

    private static final SingletonProvider<ProcessCache> instanceHolder =
            new SingletonProvider<ProcessCache>() {
                @Override
                protected ProcessCache create() {
                    return new ProcessCache();
                }
            };

    public static ProcessCache getInstance() {
        return instanceHolder.get();
    }

    long cacheDuration = TimeUnit.MINUTES.toMillis(5);

    List<RunningAppProcessInfo> typeOneProcesses = new ArrayList<>();
    List<RunningAppProcessInfo> typeThreeProcesses = new ArrayList<>();
    List<RunningAppProcessInfo> typeTwoProcesses = new ArrayList<>();

    private ProcessCache() {
    }

    public boolean isScanExpired(int processType) {
        // Keys append the type number; for example, type 2 reads "last_scan_process_time2". The
        // method returns true once more than 300000 ms have passed.
        long lastScanTime = ProcessPrefs.getLong("last_scan_process_time" + processType);
        return System.currentTimeMillis() - lastScanTime > cacheDuration;
    }

    public boolean isCleanRecent(int processType) {
        long lastCleanTime = ProcessPrefs.getLong("last_clean_process_time" + processType);
        return System.currentTimeMillis() - lastCleanTime < cacheDuration;
    }

    /**
     * Types 1, 2 and 3 map to their lists, and any other type yields null. The returned list is
     * the cache's own instance, so a later save changes what callers already hold.
     */
    public List<RunningAppProcessInfo> getProcesses(int processType) {
        if (isCleanRecent(processType)) {
            return Collections.emptyList();
        }
        List<RunningAppProcessInfo> cachedProcess = null;
        if (processType == 1) {
            cachedProcess = typeOneProcesses;
        } else if (processType == 3) {
            cachedProcess = typeThreeProcesses;
        } else if (processType == 2) {
            cachedProcess = typeTwoProcesses;
        }
        return cachedProcess;
    }

    public void saveProcesses(int processType, List<RunningAppProcessInfo> processes) {
        // The scan time is stored before the null check. A null list therefore still counts as a
        // fresh scan, and the previous contents stay in place.
        ProcessPrefs.putLong("last_scan_process_time" + processType, System.currentTimeMillis());
        if (processes == null) {
            return;
        }

        if (processType == 1) {
            typeOneProcesses.clear();
            typeOneProcesses.addAll(processes);
        } else if (processType == 3) {
            typeThreeProcesses.clear();
            typeThreeProcesses.addAll(processes);
        } else if (processType == 2) {
            typeTwoProcesses.clear();
            typeTwoProcesses.addAll(processes);
        }
    }

    public void markCleaned(int processType) {
        ProcessPrefs.putLong("last_clean_process_time" + processType, System.currentTimeMillis());
    }
}
