package com.doads.common.bean;

/**
 * Stand-in for the com.doads ad library's ad-source entry; the stand-in has no sources, so it
 * carries nothing.
 */
public class ItemBean {
}
