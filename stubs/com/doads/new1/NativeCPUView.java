package com.doads.new1;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobads.nativecpu.IBasicCPUData;

/**
 * Stand-in for the com.doads ad library's Baidu content view, which no registry serves: it shows
 * an item's title and author.
 */
public class NativeCPUView extends LinearLayout {
    private final TextView title;
    private final TextView author;

    public NativeCPUView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        author = new TextView(context);
        addView(title);
        addView(author);
    }

    public void setItemData(IBasicCPUData data) {
        title.setText(data.getTitle());
        author.setText(data.getAuthor());
    }
}
