package com.baidu.mobads.nativecpu;

import android.view.View;

/**
 * Stand-in for the Baidu Mobads SDK's content item, which no registry serves: one news item or
 * ad ("ad" type) of a content channel.
 */
public interface IBasicCPUData {
    String getType();

    String getTitle();

    String getAuthor();

    void onImpression(View view);

    void handleClick(View view);
}
