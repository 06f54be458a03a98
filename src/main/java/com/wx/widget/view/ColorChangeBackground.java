package com.wx.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The home's full-screen background behind the clean button and the cards.
 */
public class ColorChangeBackground extends View {

    public ColorChangeBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
