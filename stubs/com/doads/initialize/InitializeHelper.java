package com.doads.initialize;

/**
 * Stand-in for the com.doads ad library's start-up helper, which no registry serves: the stand-in
 * initialises no ad SDK, so the Baidu app id is empty.
 */
public class InitializeHelper {
    private static final InitializeHelper INSTANCE = new InitializeHelper();

    public static InitializeHelper getInstance() {
        return INSTANCE;
    }

    public String getBaiDuSsId() {
        return "";
    }
}
