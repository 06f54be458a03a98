package com.doads.common.bean;

/**
 * Stand-in for the com.doads ad library's placement parameters, which no registry serves: the
 * Baidu feed's refresh interval in seconds, 0 when the placement doesn't set it.
 */
public class ParameterBean {
    private long bdInterval;

    public long getBdInterval() {
        return bdInterval;
    }
}
