package com.bf.bdfeeds;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Layout manager of a channel's list.
 */
public class ChannelLayoutManager extends LinearLayoutManager {

    public ChannelLayoutManager(Context context) {
        super(context);
    }
}
