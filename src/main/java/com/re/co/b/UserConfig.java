package com.re.co.b;

import dl.b1.c;

public class UserConfig {

    /**
     * Both fields are public, so reading them directly skips the defaults the getters fill in.
     */
    @c("AdsEnabled")
    public AdsEnabled adsEnabled;
    @c("UserConfig")
    public Config config;

    public String toString() {
        return null;
    }

    /**
     * The created instance is stored, so later changes to it persist. All its fields start false
     * or 0.
     */
    public AdsEnabled getAdsEnabled() {
        if (adsEnabled == null) {
            adsEnabled = new AdsEnabled();
        }
        return adsEnabled;
    }

    /**
     * Defaults apply only when the whole block is absent: 10 days for both new-user counts and 21
     * for both OS versions. A present block keeps 0 for any field it lacks.
     */
    public Config getConfig() {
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

        @c("enabled")
        public boolean enabled;
        @c("minVer")
        public int minVer;
        @c("silenceAll")
        public long silenceAll;
        @c("silenceExternal")
        public long silenceExternal;
        @c("silenceAllNew")
        public long silenceAllNew;
        @c("silenceExternalNew")
        public long silenceExternalNew;
        @c("silenceAllOrg")
        public long silenceAllNewOrg;
        @c("apienabled")
        public boolean apiEnabled;

    }

    public static class Config {

        @c("AdsNewUser")
        public int adsNewUserDays;
        @c("AppNewUser")
        public int appNewUserDays;
        @c("AdsNewOSVer")
        public int adsNewOSVer;
        @c("AppNewOSVer")
        public int appNewOSVer;
    }
}
