/*
 * Kills the given processes one at a time in the background through ActivityManager. It reports
 * each killed process, and then the end of the run, through the callback.
 */
package app.process.clean;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.jaredrummler.android.processes.models.RunningAppProcessInfo;

import app.callback.ProcessCallback;
import bolts.Continuation;
import bolts.Task;

import java.util.List;
import java.util.concurrent.Callable;

class ProcessKiller implements ProcessCleaner {
    private Context context;

    public ProcessKiller(Context context) {
        this.context = context;
    }

    @Override
    public void killProcesses(final List<RunningAppProcessInfo> processes, final ProcessCallback<RunningAppProcessInfo> callback) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // The loop runs on a Task, so this method returns before any kill. onKilled fires from
        // that task for each process, and onComplete then runs on Task.UI_THREAD_EXECUTOR.
        Task.callInBackground(new Callable<Void>() {
            public Void call() {
                // Each process gets two kill requests 200 ms apart, so n processes take at least n
                // × 200 ms; for example, five take at least one second.
                for (RunningAppProcessInfo process : processes) {
                    //processes-clean
                    activityManager.killBackgroundProcesses(process.a);
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        Log.w("UTAG", "Unknown error", e);
                    }
                    activityManager.killBackgroundProcesses(process.a);
                    if (callback != null) {
                        callback.onKilled(process);
                    }
                }
                return null;
            }
        }).continueWith(new Continuation<Void, Object>() {
            @Override
            public Object then(Task<Void> task) throws Exception {
                if (callback != null) {
                    callback.onComplete();
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }
}
