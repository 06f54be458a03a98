/*
 * Holds a schedule configuration read through Gson. A TimedTaskBean carries global timing values,
 * and a list of ParamsBean entries gives each named item its own limits, priority and enabled
 * flag. Every class is Serializable, so the whole object can be passed or stored as one value.
 * Fields with @SerializedName map to JSON keys spelled differently; the others use the Java field
 * name as the key. toString prints the timed task and then each params entry on its own line.
 */
package com.re.co.b;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PlanC implements Serializable {


    /**
     * Read from the key TimedTask; stays null when the JSON has no such key.
     */
    @SerializedName("TimedTask")
    private TimedTaskBean timedTask;
    /**
     * Read from the key params; stays null when absent, which toString allows for.
     */
    private List<ParamsBean> params;

    public List<ParamsBean> getParams() {
        return this.params;
    }

    public TimedTaskBean getTimedTask() {
        return this.timedTask;
    }

    public void setParams(List<ParamsBean> paramsBeanList) {
        this.params = paramsBeanList;
    }

    public void setTimedTask(TimedTaskBean timedTaskBean) {
        this.timedTask = timedTaskBean;
    }

    public String toString() {
        // Collects the entries one per line. A null list leaves the builder empty, so params
        // prints as nothing.
        StringBuilder sb = new StringBuilder();
        if (this.params != null) {
            for (ParamsBean paramsBean : this.params) {
                sb.append(paramsBean.toString());
                sb.append("\n");
            }
        }
        // timedTask prints through its own toString, or as null when it was never set.
        return "PlanC{timedTask=" + this.timedTask + ", params=" + sb.toString() + '}';
    }

    /**
     * Each field is read from the JSON key of the same name. Missing keys leave 0, false or null.
     */
    public static class ParamsBean implements Serializable {

        /**
         * Name of the entry; toString prints it in single quotes.
         */
        private String name;
        /**
         * Read from the key funInSeconds; stays 0 when absent.
         */
        private long funInSeconds;
        private long validTime;
        private int maxTimes;
        private long silenceTime;
        private int totalTime;
        /**
         * Only field here with a boolean value; it defaults to false when the key is missing.
         */
        private boolean enabled;
        /**
         * Read from the key priority; stays 0 when absent.
         */
        private int priority;

        public long getFunInSeconds() {
            return funInSeconds;
        }

        public int getMaxTimes() {
            return maxTimes;
        }

        public String getName() {
            return name;
        }

        public int getPriority() {
            return priority;
        }

        public long getSilenceTime() {
            return silenceTime;
        }

        public int getTotalTime() {
            return totalTime;
        }

        public long getValidTime() {
            return validTime;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setFunInSeconds(long funInSeconds) {
            this.funInSeconds = funInSeconds;
        }

        public void setMaxTimes(int maxTimes) {
            this.maxTimes = maxTimes;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setSilenceTime(long silenceTime) {
            this.silenceTime = silenceTime;
        }

        public void setTotalTime(int totalTime) {
            this.totalTime = totalTime;
        }

        public void setValidTime(long validTime) {
            this.validTime = validTime;
        }

        /**
         * Lists all eight fields in declaration order, for logging.
         */
        public String toString() {
            return "ParamsBean{"
                    + "name='" + name + '\''
                    + ", funInSeconds=" + funInSeconds
                    + ", validTime=" + validTime + ", maxTimes=" + maxTimes
                    + ", silenceTime=" + silenceTime + ", totalTime=" + totalTime + ", enabled="
                    + enabled + ", priority=" + priority + '}';
        }
    }

    /**
     * Global timing values. Each field is read from the key named in its annotation, not from its
     * Java name.
     */
    public static class TimedTaskBean implements Serializable {

        /**
         * Key CheckTime_InSecs; the key names the unit as seconds.
         */
        @SerializedName("CheckTime_InSecs")
        private long checkTime;
        /**
         * Key GlobalInterval_InSeconds.
         */
        @SerializedName("GlobalInterval_InSeconds")
        private long globalInterval;
        /**
         * The key contains dots and a plus sign. Gson matches it literally, so the JSON must spell
         * it exactly this way.
         */
        @SerializedName("GlobalInterval2.8.2+_InSeconds")
        private long globalInterval282;
        /**
         * Key MaxNumPerScreenOn; stays 0 when absent.
         */
        @SerializedName("MaxNumPerScreenOn")
        private int maxNumPerScreenOn;
        /**
         * Key TimeLeaveMain_InSecs.
         */
        @SerializedName("TimeLeaveMain_InSecs")
        private long timeLeaveMain;

        public long getCheckTime() {
            return checkTime;
        }

        public long getGlobalInterval() {
            return globalInterval;
        }

        public long getGlobalInterval282() {
            return globalInterval282;
        }

        public int getMaxNumPerScreenOn() {
            return maxNumPerScreenOn;
        }

        public long getTimeLeaveMain() {
            return timeLeaveMain;
        }

        public void setCheckTime(long checkTime) {
            this.checkTime = checkTime;
        }

        public void setGlobalInterval(long globalInterval) {
            this.globalInterval = globalInterval;
        }

        public void setGlobalInterval282(long globalInterval282) {
            this.globalInterval282 = globalInterval282;
        }

        public void setMaxNumPerScreenOn(int maxNumPerScreenOn) {
            this.maxNumPerScreenOn = maxNumPerScreenOn;
        }

        public void setTimeLeaveMain(long timeLeaveMain) {
            this.timeLeaveMain = timeLeaveMain;
        }

        /**
         * Prints all five values in declaration order.
         */
        public String toString() {
            return "TimedTaskBean{"
                    + "checkTime=" + checkTime + ", globalInterval=" + globalInterval
                    + ", globalInterval282=" + globalInterval282 + ", maxNumPerScreenOn="
                    + maxNumPerScreenOn + ", timeLeaveMain=" + timeLeaveMain + '}';
        }
    }
}
