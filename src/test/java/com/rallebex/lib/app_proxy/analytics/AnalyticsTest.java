/*
 * Robolectric tests of how the holder's single analytics instance routes calls. Logger.log events
 * and launch records appear under a.TAG, Reyun calls appear under Tracking.TAG with fixed event
 * numbers, and throwables appear under the CrashReport tag. Each assertion reads back through
 * ShadowLog what those libraries logged, so the expected strings are the exact messages they
 * print. A new AnalyticsImpl sees the current test's activities and can have tracking switched off
 * with enable.
 */
package com.rallebex.lib.app_proxy.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.applog.a;
import com.reyun.tracking.sdk.Tracking;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Gathers the message of each entry logged under tag in the order logged, so tests can compare
     * exact text or pick an entry by index.
     */
    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void eventsGoToAppLogAndReyunAndErrorsToBugly() {
        // Repeated calls to the holder return one shared instance, so it outlives a single test.
        assertSame(AnalyticsHolder.get(), AnalyticsHolder.get());
        assertTrue(AnalyticsHolder.get() instanceof AnalyticsImpl);

        app.analytics.Logger.log("Noti_Click", "Func=AntiVirus");
        AnalyticsHolder.get().reyunKeyEvent4(Collections.singletonMap("city", "Beijing"));
        AnalyticsHolder.get().onThrowable(new IllegalStateException("boom"));

        // The "Func=AntiVirus" parameter comes out after the event name as the JSON object
        // {"Func":"AntiVirus"}.
        assertTrue(logged(a.TAG).contains("Noti_Click {\"Func\":\"AntiVirus\"}"));
        // reyunKeyEvent4 is sent as event_12 with the map's own entries plus a ryattrs entry that
        // holds the same map as JSON.
        assertTrue(logged(Tracking.TAG).contains(
                "event_12 {city=Beijing, ryattrs={\"city\":\"Beijing\"}}"));
        // Bugly has no app id here, so its CrashReport answers that it is not initialised.
        assertEquals(1, logged("CrashReport").size());
    }

    @Test
    public void reyunCallsKeepTheirEventNumbers() {
        IAnalytics analytics = AnalyticsHolder.get();
        Map<String, Object> map = Collections.singletonMap("k", "v");
        analytics.reyunAdIdRequest(map);
        analytics.reyunAdIdClick(map);
        analytics.reyunAdIdFill(map);
        analytics.reyunAdIdShow(map);
        analytics.reyunAdIdFailed(map);
        analytics.reyunLayerRequest(map);
        analytics.reyunPlacmentFailed(map);
        analytics.reyunLifeAvailable(map);
        analytics.reyunKeyEvent1(null);
        analytics.reyunRelatedAdShow("gdt", "42");

        List<String> events = new ArrayList<>();
        for (String message : logged(Tracking.TAG)) {
            // Keeps the text before the first " {", which is the event name; the adShow message
            // has no map part and stays whole.
            events.add(message.split(" \\{")[0]);
        }
        assertEquals(Arrays.asList("event_1", "event_2", "event_3", "event_4", "event_5",
                "event_6", "event_7", "event_8", "event_9", "adShow gdt 42 1"), events);
        // Index 5 is the layer request and index 6 the placement failure: the two calls that add a
        // dimension entry.
        assertTrue(logged(Tracking.TAG).get(5).contains("dimension=layer"));
        assertTrue(logged(Tracking.TAG).get(6).contains("dimension=placment"));
    }

    @Test
    public void trackingTurnedOffSendsNothingToReyun() {
        // A fresh instance, so switching tracking off leaves the holder's shared instance
        // untouched.
        AnalyticsImpl analytics = new AnalyticsImpl();
        analytics.enable(false, true);
        analytics.reyunKeyEvent4(Collections.singletonMap("city", "Beijing"));
        analytics.reyunRelatedAdClick("gdt", "42");
        analytics.reyunRelatedAdShow("gdt", "42");
        analytics.onLogin(7);
        assertEquals(Collections.emptyList(), logged(Tracking.TAG));
    }

    @Test
    public void launchIsRecordedOnceUntilEveryActivityIsGone() {
        // Each test has a new Application, while the holder's instance keeps the first one's
        // callbacks; an instance made now sees this test's activities.
        new AnalyticsImpl();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create();
        // More than one instance may be listening, so only a lower bound of one launch is fixed
        // here.
        int launches = launches();
        assertTrue(launches >= 1);

        // Rotating recreates the only activity: still the same launch.
        first.recreate();
        assertEquals(launches, launches());
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create();
        assertEquals(launches, launches());

        first.destroy();
        second.destroy();
        Robolectric.buildActivity(Activity.class).create();
        // Once every activity is gone, the next one starts a new launch and each listening
        // instance logs it again, so the count doubles, for example from 1 to 2.
        assertEquals(2 * launches, launches());
    }

    private static int launches() {
        int count = 0;
        for (String message : logged(a.TAG)) {
            if (message.equals("appProxy_ry_app_launch {\"dep\":true,\"abort\":false}")) {
                count++;
            }
        }
        return count;
    }
}
