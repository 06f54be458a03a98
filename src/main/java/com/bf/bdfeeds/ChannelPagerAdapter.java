/*
 * Feeds a ViewPager from two parallel lists, so page i shows fragments[i] under titles[i].
 */
package com.bf.bdfeeds;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per channel fragment, titled by the channel's name.
 */
public class ChannelPagerAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<Fragment> fragments;

    /**
     * behavior is passed on to FragmentPagerAdapter. titles must be at least as long as fragments,
     * because the page count comes from fragments alone.
     */
    public ChannelPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments, int behavior) {
        super(fm, behavior);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The number of pages equals the number of fragments; the titles list is not consulted.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A titles list shorter than fragments throws IndexOutOfBoundsException here.
        return titles.get(position);
    }
}
