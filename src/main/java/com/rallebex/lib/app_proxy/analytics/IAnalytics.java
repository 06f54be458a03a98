/*
 * Declares the analytics entry points the app calls: on/off switches, internal logging, login
 * hooks, exception reporting, generic event recording and ad-funnel events. AnalyticsImpl
 * implements it and is reached through AnalyticsHolder.get().
 */
package com.rallebex.lib.app_proxy.analytics;

import androidx.annotation.Keep;

import kotlin.Pair;

import java.util.Map;

/**
 * 统计接口
 */
@Keep
public interface IAnalytics {

    /**
     * 是否开启相关功能
     *
     * @param trackingEnabled 开启tracking（默认开启）
     * @param logEnabled      内部使用的log（默认开启）
     */
    void enable(boolean trackingEnabled, boolean logEnabled);

    /**
     * 内部使用跟踪
     */
    void log(String tag, String message);

    /**
     * AnalyticsImpl passes the id as a string to tracking and the app log, and as an int tag to
     * crash reporting.
     */
    void onLogin(long userId);

    /**
     * AnalyticsImpl does nothing on this call.
     */
    void onLogout(long userId);

    /**
     * 异常上报
     */
    void onThrowable(Throwable e);

    /**
     * 此方法有重载方法，可根据场景需要使用
     */
    void record(String key, Map<String, ? extends Object> map);

    /**
     * Records the key with an empty parameter set.
     */
    void record(String key);

    void recordEvent(String key, Map<String, ? extends Object> map);

    /**
     * Each pair becomes one field of the event's JSON; a later pair with a repeated name
     * overwrites the earlier one.
     */
    void recordEvent(String key, Pair<String, ? extends Object>... params);

    /**
     * In AnalyticsImpl each ad-id method maps to its own numbered tracking event and sends the
     * map's entries plus a JSON copy of the map.
     */
    void reyunAdIdClick(Map<String, ? extends Object> map);

    void reyunAdIdFailed(Map<String, ? extends Object> map);

    void reyunAdIdFill(Map<String, ? extends Object> map);

    void reyunAdIdRequest(Map<String, ? extends Object> map);

    void reyunAdIdShow(Map<String, ? extends Object> map);

    void reyunKeyEvent1(Map<String, ? extends Object> map);

    void reyunKeyEvent2(Map<String, ? extends Object> map);

    void reyunKeyEvent3(Map<String, ? extends Object> map);

    void reyunKeyEvent4(Map<String, ? extends Object> map);

    /**
     * The layer and placement methods share request and failure events, told apart by a dimension
     * attribute.
     */
    void reyunLayerFailed(Map<String, ? extends Object> map);

    void reyunLayerRequest(Map<String, ? extends Object> map);

    void reyunLifeAvailable(Map<String, ? extends Object> map);

    void reyunPlacmentFailed(Map<String, ? extends Object> map);

    void reyunPlacmentRequest(Map<String, ? extends Object> map);

    /**
     * Sent only to the tracking SDK; dropped when it is missing or tracking is off.
     */
    void reyunRelatedAdClick(String adPlatform, String sourceId);

    void reyunRelatedAdShow(String adPlatform, String sourceId);

}
