package com.bf.bdfeeds;

/**
 * Listener a feed fragment's host can set; it declares nothing.
 */
public interface OnStateChangedListener {
}
