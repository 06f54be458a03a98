package com.bf.bdfeeds;

/**
 * Presenter contract fixed to ChannelView; it adds no methods.
 */
public interface ChannelPresenter extends com.bf.bdfeeds.MvpPresenter<com.bf.bdfeeds.ChannelView> {
}
