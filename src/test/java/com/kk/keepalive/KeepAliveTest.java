/*
 * Checks what KeepAliveManager.startKeepAlive sets up. It schedules XJobService through
 * JobScheduler, adds an account with automatic sync, registers receivers and calls the given
 * listener. The test also checks that turning the keep-alive switch off in PrefsStore stops all of
 * this. Before each test, static fields of XJobService and KeepAliveManager are nulled by
 * reflection, and pending jobs and the account are removed. This way each test's Application
 * starts with nothing left over. Jobs are counted by their service class, because other jobs can
 * be pending.
 */
package com.kk.keepalive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.kk.keepalive.job.XJobService;

import dl.event.EventBusHelper;
import dl.event.MessageEvent;
import dl.prefs.PrefsStore;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final JobScheduler jobs = app.getSystemService(JobScheduler.class);
    /**
     * Built from the same string resources the manager reads, so it equals the account that
     * startKeepAlive adds, matched by name and type.
     */
    private final Account account = new Account(app.getString(R.string.app_name),
            app.getString(R.string.k_a_l_account_type));
    /**
     * Number of times the listener given to startKeepAlive has run.
     */
    private int wakes;

    /**
     * The manager and the job's scheduler live as long as the process, but each test has a new
     * Application: they are forgotten, and what this test's start did is undone.
     */
    @Before
    public void startFresh() throws ReflectiveOperationException {
        // These names must match XJobService's static fields; a rename makes getDeclaredField
        // throw and fails every test here.
        for (String name : new String[]{"scheduler", "jobInfo"}) {
            Field field = XJobService.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Field instance = KeepAliveManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Cancelling all jobs also drops WorkManager's jobs; keepAliveJobs filters those out in
        // any case.
        jobs.cancelAll();
        AccountManager.get(app).removeAccountExplicitly(account);
    }

    /** XJobService's pending jobs; WorkManager schedules its own beside them at any time. */
    private List<JobInfo> keepAliveJobs() {
        List<JobInfo> pending = new ArrayList<>();
        for (JobInfo job : jobs.getAllPendingJobs()) {
            if (XJobService.class.getName().equals(job.getService().getClassName())) {
                pending.add(job);
            }
        }
        return pending;
    }

    @Test
    public void startSchedulesTheJobAddsTheAccountAndWakesTheListener() {
        KeepAliveManager.getInstance(app).startKeepAlive(() -> wakes++);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, keepAliveJobs().size());
        // A persisted job is kept by JobScheduler across device reboots.
        assertTrue(keepAliveJobs().get(0).isPersisted());
        assertEquals(account, AccountManager.get(app).getAccountsByType(account.type)[0]);
        assertTrue(ContentResolver.getSyncAutomatically(account, app.getString(R.string.k_a_l_authority)));
        assertEquals(1, wakes);

        // Each run of the job wakes the listener and arms the next run.
        jobs.cancelAll();
        // All jobs were cancelled first, so a count of one afterwards shows the run scheduled
        // itself again.
        Robolectric.setupService(XJobService.class).onStartJob(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, wakes);
        assertEquals(1, keepAliveJobs().size());

        // Starting must also register a receiver for power-connected broadcasts.
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_POWER_CONNECTED)));
        // LocalBroadcastManager.sendBroadcast returns true only when some registered local
        // receiver matches "inner_sof".
        assertTrue(LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("inner_sof")));
    }

    @Test
    public void switchedOffItNeitherSchedulesNorWakes() {
        PrefsStore.putBoolean("switchKeepAlive", false);

        KeepAliveManager.getInstance(app).startKeepAlive(() -> wakes++);
        // An event with code 300 is posted as well, and the listener must still never run.
        EventBusHelper.post(new MessageEvent(300));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, keepAliveJobs().size());
        assertEquals(0, AccountManager.get(app).getAccountsByType(account.type).length);
        assertEquals(0, wakes);
    }
}
