/*
 * Launches WebActivity through Robolectric with a page address in the "webUrl" extra, then checks
 * two things: the toolbar title the activity shows for that address, and the address its WebView
 * was last asked to load, as read back from Robolectric's WebView shadow.
 */
package com.melnovio.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void privacyPageLoadsWithItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("webUrl", "http://weather-app.example/privacy");
        // setup() drives the activity through create, start and resume, so the toolbar title and
        // the WebView load have both happened before the assertions read them.
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        assertEquals("隐私政策", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("http://weather-app.example/privacy", shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
