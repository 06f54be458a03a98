package com.re.co.b;

import dl.b1.c;

import java.io.Serializable;

public class RulesConfig implements Serializable {

    /**
     * Starts at 24, so that value stands whenever nothing overwrites it. natureProtectTime starts
     * at 0.
     */
    @c("AutoAgreeTime")
    public long autoAgreeTime = 24;
    @c("NatureProtectTime")
    private long natureProtectTime;

    public long getAutoAgreeTime() {
        return autoAgreeTime;
    }

    public long getNatureProtectTime() {
        return natureProtectTime;
    }

    public void setAutoAgreeTime(long autoAgreeTime) {
        this.autoAgreeTime = autoAgreeTime;
    }

    public void setNatureProtectTime(long natureProtectTime) {
        this.natureProtectTime = natureProtectTime;
    }
}
