package com.gelitenight.waveview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// Stand-in for gelitenight's WaveView (com.gelitenight.waveview:waveview, not served by Maven
// Central): a plain View, as the home's clean button binds it.
public class WaveView extends View {

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
