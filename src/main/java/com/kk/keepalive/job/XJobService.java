/*
 * Schedules a persisted one-off job that runs about a minute after scheduling; each run posts
 * event code 300 and schedules the next one, forming a repeating chain. The scheduler and JobInfo
 * are cached in static fields on the first scheduleJob call. Later calls cancel the pending job
 * under the same id and submit the cached JobInfo again.
 */
package com.kk.keepalive.job;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.UiThread;

import dl.event.EventBusHelper;
import dl.event.MessageEvent;

import java.util.concurrent.TimeUnit;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class XJobService extends JobService {
    private static JobInfo jobInfo;
    private static JobScheduler scheduler;
    /**
     * 最短调度间隔        60s
     */
    private static final long minLatency = TimeUnit.MINUTES.toMillis(1);
    /**
     * 超过该时长一定会被调度
     */
    private static final long overrideDeadline = TimeUnit.MINUTES.toMillis(1);
    /**
     * 本 JobService 的 ID
     */
    private static final int JOB_ID = 10247060;

    @MainThread
    @UiThread
    public static void scheduleJob(@NonNull Context context) {
        // Cancelling first means a repeated call replaces the pending job instead of adding a
        // second one under the same id.
        if (scheduler != null) {
            scheduler.cancel(JOB_ID);
        }
        // Built only once: after the first call the cached JobInfo is reused, so the component
        // keeps the first context's package name.
        if (scheduler == null || jobInfo == null) {
            scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);


            JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, new ComponentName(context
                    .getPackageName(), XJobService.class.getName()))
                    .setPersisted(true);

            builder.setMinimumLatency(minLatency);
            // Minimum latency and deadline are both one minute, so the job's window narrows to
            // about 60 s after each scheduling.
            builder.setOverrideDeadline(overrideDeadline);
            jobInfo = builder.build();
        }
        // Scheduling errors are swallowed, which ends the repeating chain without any signal.
        try {
            scheduler.schedule(jobInfo);
        } catch (Exception ex) {
        }
    }

    @Override
    public boolean onStartJob(@NonNull JobParameters params) {
        EventBusHelper.post(new MessageEvent(300));
        // Rescheduling from inside the run keeps the chain going, since the JobInfo is not
        // periodic.
        scheduleJob(this);
        // false tells the system the work is already done, so no jobFinished call follows.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // false: a stopped job is not rescheduled by the system; the next run comes only from a
        // later scheduleJob call.
        return false;
    }
}
