/*
 * Presenter contract for ChannelView; it adds no methods beyond MvpPresenter.
 */
package com.bf.bdfeeds;

public interface ChannelPresenter extends MvpPresenter<ChannelView> {
}
