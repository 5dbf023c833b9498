/*
 * Serves four tutorial pages to a view pager. Each TutorialPageFragment is created on first
 * request, with its index stored under the "position" argument, and that same instance is returned
 * on later requests for the index.
 */
package com.selvivan.henner.core.views.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.selvivan.henner.core.fragments.TutorialPageFragment;

public class ProgramPagerAdapter extends FragmentStatePagerAdapter {
    private Fragment[] fragments = new Fragment[4];

    public ProgramPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // The array has four slots, matching the count returned by getCount.
        if (fragments[position] == null) {
            fragments[position] = new TutorialPageFragment();
            Bundle args = new Bundle();
            args.putInt("position", position);
            fragments[position].setArguments(args);
        }

        return fragments[position];
    }

    @Override
    public int getCount() {
        return 4;
    }
}
