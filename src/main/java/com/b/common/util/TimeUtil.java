package com.b.common.util;

import java.util.Calendar;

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
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) != now.get(Calendar.YEAR)
                || then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR);
    }
}
