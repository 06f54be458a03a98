/*
 * Holds one location's weather snapshot as a serializable bundle: base data, an alert list,
 * current conditions, daily and hourly lists and a suggestion text. All of it is filled by the
 * constructor and can be replaced through setters. Only isValid computes anything: it compares the
 * update time kept in base against the system clock to judge whether the data is still fresh.
 */
package com.melnovio.weather.model.weather;

import java.io.Serializable;
import java.util.List;

public class Weather implements Serializable {

    private Base base;
    private List<Alert> alertList;
    private Current current;
    private List<Daily> dailyList;
    private List<Hourly> hourlyList;
    private String suggestion;

    /**
     * The third argument is stored as the current conditions. Lists and objects are kept as
     * passed, so later changes the caller makes to them show through here.
     */
    public Weather(Base base, List<Alert> alertList, Current now, List<Daily> dailyList, List<Hourly> hourlyList,
                   String suggestion) {
        this.base = base;
        this.alertList = alertList;
        this.current = now;
        this.dailyList = dailyList;
        this.hourlyList = hourlyList;
        this.suggestion = suggestion;
    }

    public List<Alert> getAlertList() {
        return alertList;
    }

    public Base getBase() {
        return base;
    }

    public Current getCurrent() {
        return current;
    }

    public List<Daily> getDailyList() {
        return dailyList;
    }

    public List<Hourly> getHourlyList() {
        return hourlyList;
    }

    public String getSuggestion() {
        return suggestion;
    }

    // Valid only if the update time is not in the future and is younger than the given period
    public boolean isValid(long validityPeriod) {
        boolean isValid = false;
        // base must be set before this is called, and its update time must be in epoch
        // milliseconds to compare with currentTimeMillis.
        long updateTime = base.getUpdateTime();
        long currentTime = System.currentTimeMillis();

        if(currentTime >= updateTime){
            // The comparison is strict: with a period of 3600000, data updated 3599999 ms ago is
            // valid, but data exactly 3600000 ms old is not.
            isValid = (currentTime - updateTime) < validityPeriod;
        }
        return isValid;
    }

    public void setAlertList(
            List<Alert> alertList) {
        this.alertList = alertList;
    }

    public void setBase(Base base) {
        this.base = base;
    }

    public void setCurrent(
            Current current) {
        this.current = current;
    }

    public void setDailyList(
            List<Daily> dailyList) {
        this.dailyList = dailyList;
    }

    public void setHourlyList(
            List<Hourly> hourlyList) {
        this.hourlyList = hourlyList;
    }

    public void setSuggestion(
            String suggestion) {
        this.suggestion = suggestion;
    }
}
