package com.b.common.util;

import android.text.format.DateUtils;

/**
 * Time helpers.
 */
public final class TimeUtil {
    private TimeUtil() {
    }

    /**
     * A baseline expires once its day is over: any time that is not today counts as expired.
     */
    public static boolean isExpired(long time) {
        return !DateUtils.isToday(time);
    }
}
