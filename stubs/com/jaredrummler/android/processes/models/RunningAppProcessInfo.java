package com.jaredrummler.android.processes.models;

/**
 * Stand-in for the process model the code names in android-processes' package, which the served
 * library does not have: one scanned app process, {@code a} being its package name.
 */
public class RunningAppProcessInfo {
    public String a;
}
