/*
 * Extends SwipeRefreshLayout so that a gesture counts as a pull only while it stays mostly
 * vertical. Each gesture is judged from where its ACTION_DOWN started. Once a move crosses the
 * touch slop more sideways than down, the rest of that gesture goes to the children.
 */
package com.melnovio.weather.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that leaves mostly horizontal drags to the pager around it, and whose pull
 * can be turned off with setScroll(false).
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * When false, onInterceptTouchEvent never takes events, so no pull can start until
     * setScroll(true) is called.
     */
    private boolean isScroll = true;
    private final int touchSlop;
    private float startX, startY;
    private boolean horizontalDrag;

    public VerticalSwipeRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public VerticalSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // touchSlop is the distance in pixels a finger may move before the platform treats it as a
        // drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isScroll) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontalDrag = false;
                break;
            // Once a gesture is judged horizontal, every later move of it returns false without
            // reaching super.
            case MotionEvent.ACTION_MOVE:
                if (horizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                // Example: with a slop of 16, a move of dx 20 and dy 5 turns horizontal, while dx
                // 20 and dy 30, or dx 10 and dy 2, go on to super.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - startY)) {
                    horizontalDrag = true;
                    return false;
                }
                break;
            default:
                // Up, cancel and any other action reset the flag, so the next gesture is judged
                // afresh.
                horizontalDrag = false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setScroll(boolean isScroll) {
        this.isScroll = isScroll;
    }
}
