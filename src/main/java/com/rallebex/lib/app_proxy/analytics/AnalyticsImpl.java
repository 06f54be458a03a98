/*
 * Implements IAnalytics by routing calls to several optional SDKs: the Reyun tracking SDK for ad
 * and key events, a ByteDance app log call for generic events, and Bugly for logs, caught
 * exceptions and user tags. The Reyun SDK's presence is probed once by class name at construction.
 * The others are detected on use, where a missing-class error sets logDisabled or trackingDisabled
 * so later calls skip them. A lifecycle callback registered in the constructor tracks live
 * activities to send one launch event per app launch. enable() sets both switches, and most send
 * paths check them first.
 */
package com.rallebex.lib.app_proxy.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.rallebex.lib.app_proxy.app.AppClient;
import com.rallebex.lib.app_proxy.app.AppProxy;
import com.reyun.tracking.sdk.Tracking;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsImpl
        implements IAnalytics {
    private static final Gson gson = new Gson();
    /**
     * Set once Tracking.setRetentioon turns out to be missing; it then blocks further retention
     * calls and is reported in each later launch event.
     */
    private boolean aborted;
    /**
     * True when the next created activity should send the launch event; cleared on that send and
     * set again when the last activity is destroyed.
     */
    private boolean firstLaunch = true;
    private boolean logDisabled;
    /**
     * Per-thread map that the Pair-based recordEvent clears and refills on each call.
     */
    private final ParamsThreadLocal paramsHolder = new ParamsThreadLocal();
    /**
     * Fixed at construction; true only if the Reyun Tracking class can be loaded.
     */
    private final boolean trackingAvailable;
    private boolean trackingDisabled;

    public AnalyticsImpl() {
        // Every direct Tracking call in this class is guarded by this flag, so a missing SDK does
        // not reach those calls.
        trackingAvailable = isClassPresent("com.reyun.tracking.sdk.Tracking");
        final Application application = AppProxy.getApplication();
        // The callback is held by the Application, which keeps this instance reachable;
        // AppProxy.getApplication must return non-null here.
        application.registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    // The set empties only when the last live activity is destroyed.
                    private final HashSet<Activity> activities = new HashSet<>();

                    @Override
                    public void onActivityCreated(Activity activity, Bundle bundle) {
                        Intrinsics.checkParameterIsNotNull(activity, "activity");
                        this.activities.add(activity);
                        // Only the first activity after launch, or after every activity was
                        // destroyed, records the launch event; opening a second activity adds it
                        // to the set but sends nothing.
                        if (!firstLaunch) {
                            return;
                        }
                        firstLaunch = false;
                        AnalyticsImpl.this.recordEvent( "appProxy_ry_app_launch",
                                TuplesKt.to("dep", trackingAvailable),
                                TuplesKt.to("abort", aborted));
                        // setRetentioon runs only when the SDK is present, no earlier call failed
                        // and tracking is on.
                        if (trackingAvailable && !aborted && !trackingDisabled) {

                            try {
                                Tracking.setRetentioon();
                            } catch (NoSuchMethodError e) {
                                // A NoSuchMethodError means the loaded SDK lacks this method; the
                                // flag stops the call on later launches.
                                aborted = true;
                            }
                        }

                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        Intrinsics.checkParameterIsNotNull(activity, "activity");
                        this.activities.remove(activity);
                        // An empty set arms the next launch event, unless the activity is only
                        // being recreated, as on rotation.
                        if (this.activities.isEmpty() && !activity.isChangingConfigurations())
                            if (!firstLaunch)
                                firstLaunch = true;

                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        Intrinsics.checkParameterIsNotNull(activity, "activity");
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        Intrinsics.checkParameterIsNotNull(activity, "activity");
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                        Intrinsics.checkParameterIsNotNull(activity, "activity");
                        Intrinsics.checkParameterIsNotNull(outState, "outState");
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        Intrinsics.checkParameterIsNotNull(activity, "activity");
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        Intrinsics.checkParameterIsNotNull(activity, "activity");
                    }
                });
    }

    @Override
    public void enable(boolean trackingEnabled, boolean logEnabled) {
        // Overwrites both flags, including any that a missing-class error set earlier.
        logDisabled = !logEnabled;
        trackingDisabled = !trackingEnabled;
    }

    @Override
    public void log(String tag, String message) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        if (logDisabled)
            return;

        // A null message is dropped; a missing Bugly class turns logging off until enable is
        // called again, while other errors are ignored.
        if (message != null)
            try {
                BuglyLog.i(tag, message);
            } catch (Throwable e) {
                if (e instanceof ClassNotFoundException || e instanceof NoClassDefFoundError)
                    logDisabled = true;

            }

    }

    @Override
    public void onLogout(long userId) {
    }


    @Override
    public void onLogin(long userId) {
        // The Reyun login call checks the flags; the app log and Bugly calls after it do not, and
        // each swallows any Throwable instead.
        if (trackingAvailable && !trackingDisabled)
            Tracking.setLoginSuccessBusiness(String.valueOf(userId));
        try {
            com.bytedance.applog.a.a(String.valueOf(userId));
        } catch (Throwable e) {
        }
        AppClient client;
        try {
            client = AppProxy.getClient();
            Intrinsics.checkExpressionValueIsNotNull(client, "AppProxy.getClient()");
            // The cast keeps only the low 32 bits of the id, so 4294967297 becomes 1.
            CrashReport.setUserSceneTag(client.getContext(), (int) userId);
        } catch (Throwable e) {
        }
    }

    @Override
    public void onThrowable(Throwable e) {
        // Throwables go to Bugly only while logging is on; this shares the logDisabled switch with
        // log().
        if (logDisabled) {
            return;
        } else {
            try {
                CrashReport.postCatchedException(e);
            } catch (Throwable t) {
                if (t instanceof ClassNotFoundException || t instanceof NoClassDefFoundError) {
                    logDisabled = true;
                }

            }

        }
    }


    @Override
    public void record(String key, Map<String, ? extends Object> map) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // A null map falls back to the no-parameter recordEvent, which sends an empty JSON object.
        if (map != null)
            recordEvent(key, map);
        else
            recordEvent(key);

    }

    @Override
    public void record(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // Calls the Pair overload with no pairs, so the event carries an empty JSON object.
        recordEvent(key);
    }

    @Override
    public void recordEvent(String key, Pair<String, ? extends Object>... args) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(args, "args");
        // initialValue gives each thread a map, so cached is non-null unless a null was set;
        // clearing keeps the previous call's values on this thread out of the new ones.
        HashMap cached = paramsHolder.get();
        HashMap params = null;
        if (cached == null) {
            params = new HashMap();
        } else {
            params = cached;
        }
        params.clear();
        JSONObject json = new JSONObject();
        int index = 0;
        int length = args.length;

        while (index < length) {
            Pair pair = args[index];
            // Each pair goes into both the thread map and the JSON; a value JSONObject rejects,
            // such as a NaN number, is logged and left out of the JSON.
            params.put(pair.getFirst(), pair.getSecond());

            try {
                json.put((String) pair.getFirst(), pair.getSecond());
            } catch (JSONException e) {
                Log.e("kitt", "", e);
            }

            ++index;
        }

        // The JSON is built before this check, so the work runs even when nothing is sent.
        if (trackingDisabled)
            return;

        try {
            // A missing app log class turns tracking off for all later events; other errors are
            // only logged.
            com.bytedance.applog.a.a(key, json);
        } catch (Throwable e) {
            Log.e("kitt", "", e);
            if (e instanceof ClassNotFoundException || e instanceof NoClassDefFoundError)
                trackingDisabled = true;

        }

    }

    @Override
    public void recordEvent(String key, Map<String, ? extends Object> map) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(map, "map");
        JSONObject json = new JSONObject();
        String name = null;
        // Keys are cast to String and values put as map.get returns them; a JSONException is
        // logged and that entry is left out.
        for (Iterator iterator = map.keySet().iterator(); iterator.hasNext();) {


            name = (String) iterator.next();
            try {
                json.put(name, map.get(name));
            } catch (JSONException e) {
                Log.e("kitt", "", e);
            }
        }
        if (trackingDisabled) {
            return;
        }
        try {
            com.bytedance.applog.a.a(key, json);
        } catch (Throwable e) {
            Log.e("kitt", "", e);
            if (e instanceof ClassNotFoundException || e instanceof NoClassDefFoundError) {
                trackingDisabled = true;
            }
        }
    }


    @Override
    public void reyunLifeAvailable(Map<String, ? extends Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        // alsoRecord is false, so this goes only to the Reyun SDK and never to the app log.
        trackEvent("event_8", map, false);
    }

    @Override
    public void reyunLayerRequest(Map<String, ? extends Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        // Copies the caller's map before adding dimension=layer, leaving the caller's map
        // unchanged; the placement methods share event_6 and differ only in this value.
        HashMap attributes = new HashMap();
        attributes.putAll(map);
        attributes.put("dimension", "layer");
        trackEvent("event_6", attributes, false);
    }

    @Override
    public void reyunLayerFailed(Map<String, ? extends Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        HashMap attributes = new HashMap();
        attributes.putAll(map);
        attributes.put("dimension", "layer");
        // Same copy-and-tag step as the layer request, sent as event_7.
        trackEvent("event_7", attributes, false);
    }

    @Override
    public void reyunAdIdRequest(Map<String, ? extends Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        trackEvent("event_1", map, false);
    }

    @Override
    public void reyunAdIdFill(Map<String, ? extends Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        trackEvent("event_3", map, false);
    }

    @Override
    public void reyunAdIdShow(Map<String, ? extends Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        trackEvent("event_4", map, false);
    }

    @Override
    public void reyunAdIdFailed(Map<String, ? extends Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        trackEvent("event_5", map, false);
    }

    @Override
    public void reyunAdIdClick(Map<String, ? extends Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        trackEvent("event_2", map, false);
    }

    @Override
    public void reyunPlacmentRequest(Map<String, ? extends Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        HashMap attributes = new HashMap();
        attributes.putAll(map);
        attributes.put("dimension", "placment");
        trackEvent("event_6", attributes, false);
    }

    @Override
    public void reyunPlacmentFailed(Map<String, ? extends Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        HashMap attributes = new HashMap();
        attributes.putAll(map);
        attributes.put("dimension", "placment");
        trackEvent("event_7", attributes, false);
    }

    @Override
    public void reyunKeyEvent1(Map<String, ? extends Object> map) {
        // With no null check here, a null map reaches trackEvent, which then sends the event with
        // an empty attribute map and no ryattrs.
        trackEvent("event_9", map, false);
    }

    @Override
    public void reyunKeyEvent2(Map<String, ? extends Object> map) {
        trackEvent("event_10", map, false);
    }

    @Override
    public void reyunKeyEvent3(Map<String, ? extends Object> map) {
        trackEvent("event_11", map, false);
    }

    @Override
    public void reyunKeyEvent4(Map<String, ? extends Object> map) {
        trackEvent("event_12", map, false);
    }

    @Override
    public void reyunRelatedAdClick(String adPlatform, String sourceId) {
        Intrinsics.checkParameterIsNotNull(adPlatform, "adPlatform");
        Intrinsics.checkParameterIsNotNull(sourceId, "sourceId");
        // When the SDK is absent or tracking is off the call is dropped and nothing goes to applog
        // instead.
        if (trackingAvailable && !trackingDisabled) {
            Tracking.setAdClick(adPlatform, sourceId);
        }
    }

    @Override
    public void reyunRelatedAdShow(String adPlatform, String sourceId) {
        Intrinsics.checkParameterIsNotNull(adPlatform, "adPlatform");
        Intrinsics.checkParameterIsNotNull(sourceId, "sourceId");
        if (trackingAvailable && !trackingDisabled) {
            // The third argument to setAdShow is always the string "1".
            Tracking.setAdShow(adPlatform, sourceId, "1");
        }
    }


    /**
     * Only ClassNotFoundException is caught; Class.forName also runs the class's static
     * initializer, and errors from it propagate.
     */
    private final boolean isClassPresent(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Every caller in this class passes alsoRecord false, so the record branch does not run from
     * here.
     */
    private final void trackEvent(String event, Map<String, ? extends Object> map, boolean alsoRecord) {
        if (alsoRecord) {
            HashMap recordMap = new HashMap();
            if (map != null)
                recordMap.putAll(map);

            record("tracking_" + event, recordMap);
        }

        // Nothing is sent when the SDK is absent or tracking is off.
        if (trackingAvailable && !trackingDisabled) {
            HashMap<String, Object> eventMap = new HashMap<>();
            if (map != null) {
                eventMap.putAll(map);
                // Next to the flat entries, the whole original map is added as one Gson JSON
                // string under ryattrs; e.g. {a=1} becomes {a=1, ryattrs={"a":1}}.
                eventMap.put("ryattrs", gson.toJson(map));
            }

            Tracking.setEvent(event, eventMap);
        }

    }
}
