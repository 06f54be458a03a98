package com.wx.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ripple drawn around the home's clean button.
 */
public class WaveView extends View {

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
