package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selvivan.henner.core.R;

/**
 * Tab pager adapter. Holds the tab titles and a slot for each tab fragment
 */
public abstract class TabsPagerAdapter extends FragmentPagerAdapter {

    // Tabs title
    final String[] tabTitles;
    /**
     * One slot per tab title; slots stay null until filled.
     */
    protected final Fragment[] fragments;

    private final int tabCount;

    /**
     * Constructor
     *
     * @param context Context
     * @param fm      Fragment manager
     */
    public TabsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        // The tab count is taken from the app_tabs string array, so adding a title adds a page.
        tabTitles = context.getResources().getStringArray(R.array.app_tabs);
        tabCount = tabTitles.length;
        fragments = new Fragment[tabCount];
    }

    // Number of pages
    @Override
    public int getCount() {
        return tabCount;
    }

    // Title of the page at the given position
    @Override
    public CharSequence getPageTitle(int position) {
        // Position must be below the number of titles.
        return tabTitles[position];
    }

}
