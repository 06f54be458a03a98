/*
 * Checks that an IndicatorView bound to a ViewPager rebuilds its dots only when the pager's
 * adapter reports a data change, and that the page already selected before any dots existed ends
 * up with the selected dot.
 */
package com.melnovio.weather.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndicatorViewTest {

    @Test
    public void dotsFollowThePagesAndAPageWithoutADotIsSelectedQuietly() {
        Context context = RuntimeEnvironment.getApplication();
        // The page count sits in a one-element array so the anonymous adapter can read it from an
        // effectively final local; it stays 2 for the whole test.
        int[] count = {2};
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            public int getCount() {
                return count[0];
            }

            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        IndicatorView dots = new IndicatorView(context);
        dots.setupWithViewPager(pager);

        // No change reported yet, so no dots.
        pager.setCurrentItem(1);
        // Selecting page 1 while there is no dot at index 1 must neither throw nor add dots.
        assertEquals(0, dots.getChildCount());

        // The data-change notification is what makes the view build one dot per page (2 here), and
        // the dot at index 1 picks up the selection made earlier.
        pager.getAdapter().notifyDataSetChanged();
        assertEquals(2, dots.getChildCount());
        // Selection is read from the item_indicator view inside each dot's layout, not from the
        // dot's root view.
        assertTrue(dots.getChildAt(1).findViewById(com.melnovio.weather.R.id.item_indicator).isSelected());
    }
}
