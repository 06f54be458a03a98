package com.baidu.mobads;

/**
 * Stand-in for the Baidu Mobads SDK's landing-page activity, which no registry serves: it keeps
 * whether landing pages may show over the lock screen.
 */
public class AppActivity {
    static boolean lpShowWhenLocked;

    public static void canLpShowWhenLocked(boolean show) {
        lpShowWhenLocked = show;
    }
}
