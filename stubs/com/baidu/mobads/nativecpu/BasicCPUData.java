package com.baidu.mobads.nativecpu;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the Baidu Mobads SDK's content item, read from the content file: it logs its
 * impressions under its own tag, and a click opens its landing page.
 */
class BasicCPUData implements IBasicCPUData {
    static final String TAG = "BaiduCPU";

    private String type;
    private String title;
    private String author;
    private String url;

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getAuthor() {
        return author;
    }

    @Override
    public void onImpression(View view) {
        Log.i(TAG, "impression " + title);
    }

    @Override
    public void handleClick(View view) {
        Log.i(TAG, "click " + title);
        if (url != null) {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
