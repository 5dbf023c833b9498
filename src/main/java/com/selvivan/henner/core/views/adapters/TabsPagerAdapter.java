package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.support.v4.app.i;
import android.support.v4.app.n;
import android.support.v4.app.r;

import com.selvivan.henner.core.R;

/**
 * Tab pager adapter. Holds the tab titles and a slot for each tab fragment
 */
public abstract class TabsPagerAdapter extends r {

    // Tabs title
    final String[] tabTitles;
    /**
     * One slot per tab title; slots stay null until filled.
     */
    protected final i[] fragments;

    private final int tabCount;

    /**
     * Constructor
     *
     * @param context Context
     * @param fm      Fragment manager
     */
    public TabsPagerAdapter(Context context, n fm) {
        super(fm);
        // The tab count is taken from the app_tabs string array, so adding a title adds a page.
        tabTitles = context.getResources().getStringArray(R.array.app_tabs);
        tabCount = tabTitles.length;
        fragments = new i[tabCount];
    }

    // Number of pages
    @Override
    public int b() {
        return tabCount;
    }

    // Title of the page at the given position
    @Override
    public CharSequence c(int position) {
        // Position must be below the number of titles.
        return tabTitles[position];
    }

}
