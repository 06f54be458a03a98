package com.b.common.util;

/**
 * Switches of functions that this build may leave out.
 */
public final class AppFlags {
    private AppFlags() {
    }

    /** The phone guard (爱机护卫) is not part of this build. */
    public static boolean isGuardEnabled() {
        return false;
    }
}
