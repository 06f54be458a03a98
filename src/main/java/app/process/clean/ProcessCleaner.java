package app.process.clean;

import com.jaredrummler.android.processes.models.RunningAppProcessInfo;

import app.callback.ProcessCallback;

import java.util.List;

/**
 * Callers should wait for onComplete: ProcessKiller returns from killProcesses before any process
 * has been killed.
 */
public interface ProcessCleaner {
    /**
     * Kill processes one-by-one.
     *
     * @param processes Processes to kill.
     * @param callback Called when a process has been killed.
     *                 Called with each completed process in the order they are killed, and once completed all the processes.
     */
    void killProcesses(final List<RunningAppProcessInfo> processes, ProcessCallback<RunningAppProcessInfo> callback);

}
