/*
 * Gson model with two nested sections, read from the keys AdsEnabled and UserConfig. Their getters
 * never return null: a missing section is replaced on first access by a default object, which is
 * stored in the field for later calls. Reading the public fields directly bypasses these defaults
 * and can give null.
 */
package com.re.co.b;

import com.google.gson.annotations.SerializedName;

public class UserConfig {

    @SerializedName("AdsEnabled")
    public AdsEnabled adsEnabled;
    @SerializedName("UserConfig")
    public Config config;

    public String toString() {
        return null;
    }

    public AdsEnabled getAdsEnabled() {
        // With no AdsEnabled section, every flag is false and every number is 0.
        if (adsEnabled == null) {
            adsEnabled = new AdsEnabled();
        }
        return adsEnabled;
    }

    public Config getConfig() {
        // Defaults used when the JSON has no UserConfig section: 10 for both new-user day counts
        // and 21 for both OS version values.
        if (this.config == null) {
            this.config = new Config();
            this.config.adsNewUserDays = 10;
            this.config.appNewUserDays = 10;
            this.config.adsNewOSVer = 21;
            this.config.appNewOSVer = 21;
        }
        return this.config;
    }

    public static class AdsEnabled {

        @SerializedName("enabled")
        public boolean enabled;
        @SerializedName("minVer")
        public int minVer;
        @SerializedName("silenceAll")
        public long silenceAll;
        @SerializedName("silenceExternal")
        public long silenceExternal;
        @SerializedName("silenceAllNew")
        public long silenceAllNew;
        @SerializedName("silenceExternalNew")
        public long silenceExternalNew;
        /**
         * The Java name differs from its key: silenceAllNewOrg is read from silenceAllOrg.
         */
        @SerializedName("silenceAllOrg")
        public long silenceAllNewOrg;
        /**
         * Lower-case key apienabled; it must match the JSON exactly.
         */
        @SerializedName("apienabled")
        public boolean apiEnabled;

    }

    /**
     * Each field is read from the capitalised key in its annotation; a section present but missing
     * a key leaves that field at 0, not at the defaults set in getConfig.
     */
    public static class Config {

        @SerializedName("AdsNewUser")
        public int adsNewUserDays;
        @SerializedName("AppNewUser")
        public int appNewUserDays;
        @SerializedName("AdsNewOSVer")
        public int adsNewOSVer;
        @SerializedName("AppNewOSVer")
        public int appNewOSVer;
    }
}
