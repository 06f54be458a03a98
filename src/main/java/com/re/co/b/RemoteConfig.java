/*
 * Mirrors the remote config JSON for Gson. Each field's SerializedName gives the exact key, so
 * renaming a Java field changes nothing, but changing an annotation changes what is read. Only
 * four of the seven blocks have getters. TabNames, Common and KeysConfig expose public fields
 * instead.
 */
package com.re.co.b;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The remote config: the feed's channels and tab names, the home's switches, the API keys, and
 * the plan, rules and user blocks. The default one ships in assets.
 */
public class RemoteConfig implements Serializable {

    /**
     * A key missing from the JSON leaves its object field null, so callers must check before use.
     */
    @SerializedName("BdChannels")
    private List<BdChannelBean> bdChannels;
    @SerializedName("TabNames")
    private TabNames tabNames;
    @SerializedName("Common")
    private Common common;
    @SerializedName("KeysConfig")
    private KeysConfig keysConfig;
    @SerializedName("PlanC")
    private PlanC planC;
    @SerializedName("RulesConfig")
    private RulesConfig rulesConfig;
    @SerializedName("UserConfig")
    private UserConfig userConfig;

    public List<BdChannelBean> getBdChannels() {
        return bdChannels;
    }

    public TabNames getTabNames() {
        return tabNames;
    }

    public Common getCommon() {
        return common;
    }

    public KeysConfig getKeysConfig() {
        return keysConfig;
    }

    public static class BdChannelBean implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("channel")
        private int channel;

        public String getName() {
            return name;
        }

        public int getChannel() {
            return channel;
        }
    }

    public static class TabNames implements Serializable {
        @SerializedName("baiduTab")
        public String baiduTab;
        @SerializedName("ksTab")
        public String ksTab;
    }

    /**
     * These are primitive booleans, so a switch missing from the config reads as false.
     */
    public static class Common implements Serializable {
        @SerializedName("mainPageBaidu")
        public boolean mainPageBaidu;
        @SerializedName("mainPageKs")
        public boolean mainPageKs;
    }

    public static class KeysConfig implements Serializable {
        /**
         * Read as a plain string. If the KeysConfig block or this key is absent, the caller gets
         * null.
         */
        @SerializedName("weatherKey")
        public String weatherKey;
    }
}
