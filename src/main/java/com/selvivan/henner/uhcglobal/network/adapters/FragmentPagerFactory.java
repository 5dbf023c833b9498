/*
 * Builds and caches the tab fragments for the main pager. Positions 1 to 4 map to fixed screens,
 * and every other position gets the provider's default fragment. The fragments array inherited
 * from TabsPagerAdapter acts as a lazy cache, so each position's fragment is created once and the
 * same instance is returned on later calls.
 */
package com.selvivan.henner.uhcglobal.network.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selvivan.henner.core.FragmentProvider;
import com.selvivan.henner.core.fragments.health.HealthHubTabsFragment;
import com.selvivan.henner.core.views.adapters.TabsPagerAdapter;
import com.selvivan.henner.uhcglobal.resmed.ResMedListFragment;
import com.selvivan.henner.uhcglobal.settings.MenuFragment;

public class FragmentPagerFactory extends TabsPagerAdapter {

    private final FragmentProvider fragmentProvider;

    public FragmentPagerFactory(Context context, FragmentManager fm, FragmentProvider fragmentProvider) {
        super(context, fm);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        // Example: the first getItem(2) creates a ResMedListFragment and stores it, and a second
        // getItem(2) skips the switch and returns that same instance. Position 0, like any
        // unlisted position inside the array, falls to the default fragment.
        if (fragments[position] == null) {
            switch (position) {
                case 2:
                    fragment = new ResMedListFragment();
                    break;
                case 3:
                    fragment = new HealthHubTabsFragment();
                    break;
                case 1:
                    fragment = fragmentProvider.getHealthFragment();
                    break;
                case 4:
                    fragment = new MenuFragment();
                    break;
                default:
                    fragment = fragmentProvider.getDefaultFragment();
            }
        } else {
            fragment = fragments[position];
        }
        // Runs on both branches; on the cached branch it stores the same reference again.
        fragments[position] = fragment;

        return fragment;
    }
}
