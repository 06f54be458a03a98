package com.bf.bdfeeds;

/**
 * Marker interface with no members; PresenterFragment implements it.
 */
public interface BaseView {
}
