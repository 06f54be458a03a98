/*
 * ViewPager whose swipe paging can be turned off and back on at run time through setScroll. While
 * scrolling is enabled, both touch methods pass straight to ViewPager. While disabled, the pager
 * neither intercepts touches from its children nor pages on its own touches.
 */
package com.melnovio.weather.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    /**
     * Starts true, so the pager behaves like a plain ViewPager until setScroll(false) is called.
     */
    private boolean isScroll = true;//默认可以滚动

    public CustomViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        // Returning false lets child views inside the current page still get their touch events.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onTouchEvent(ev);
        }
        // Returning true consumes the event without passing it to ViewPager, so a drag does not
        // change page.
        return true;
    }

    /**
     * Takes effect on the next touch event; it does not stop a page change that is already
     * running.
     */
    public void setScroll(boolean isScroll){
        this.isScroll = isScroll;
    }

}
