/*
 * Wraps a ProcessKiller and records the clean time for its process type after delegating.
 * ProcessKiller returns before any kill runs, so the clean timestamp is written when the kills
 * start, not when they finish.
 */
package app.process.clean;

import android.content.Context;

import app.process.cache.ProcessCache;

import com.jaredrummler.android.processes.models.RunningAppProcessInfo;

import app.callback.ProcessCallback;

import java.util.List;

public class CachingProcessCleaner implements ProcessCleaner {

    int processType;
    private ProcessCleaner cleaner;

    public CachingProcessCleaner(Context context, int processType) {
        this.processType = processType;
        cleaner = new ProcessKiller(context);
    }

    @Override
    public void killProcesses(List<RunningAppProcessInfo> processes, ProcessCallback<RunningAppProcessInfo> callback) {
        cleaner.killProcesses(processes, callback);
        //清理-缓存记录
        ProcessCache.getInstance().markCleaned(processType);
    }
}
