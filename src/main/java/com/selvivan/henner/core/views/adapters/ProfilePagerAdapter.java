/*
 * Pages through health profiles, one page per id stored in preferences, in ascending numeric
 * order. Building a page switches the session access code to that page's id, reads the name,
 * first-name and picture paths into the header fragment's arguments, and then restores the
 * previous code. Pages are cached in an array sized when the ids load, so ids added later don't
 * get pages.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.selvivan.henner.core.fragments.health.HealthHubHeaderFragment;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.utils.AppPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProfilePagerAdapter extends FragmentStatePagerAdapter {

    private android.support.v4.app.Fragment[] fragments;
    private int count;
    private List<Long> ids;
    private final Context context;

    public ProfilePagerAdapter(FragmentManager sm, Context c) {
        super(sm);
        context = c;
        loadIds();
    }

    private void loadIds() {
        ids = new ArrayList<>();
        for (String s : AppPreferences.getHealthIds()) {
            // Each stored id must parse as a long; any other text throws NumberFormatException.
            ids.add(Long.parseLong(s));
        }
        // Sorting fixes the page order by numeric id, so getIds().get(i) is the id shown on page
        // i.
        Collections.sort(ids);
        count = ids.size();
        fragments = new android.support.v4.app.Fragment[count];
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        // Preferences are initialized again on every call before anything is read from them.
        AppPreferences.init(context, null);
        String accessCode = SessionManager.getInstance().getAccessCode();
        // The switch happens even when a cached page is returned and no path is read.
        SessionManager.getInstance().setAccessCode(String.valueOf(ids.get(position)));
        if (fragments[position] == null) {
            HealthHubHeaderFragment fragment = new HealthHubHeaderFragment();
            Bundle bundle = new Bundle();
            bundle.putString("name", AppPreferences.getHealthNamePath());
            bundle.putString("firstname", AppPreferences.getHealthFirstnamePath());
            bundle.putString("picture", AppPreferences.getHealthPicturePath());
            fragment.setArguments(bundle);
            fragments[position] = fragment;
        }
        // The access code goes back to the profile it was on, whichever page was built.
        SessionManager.getInstance().setAccessCode(accessCode);
        return fragments[position];
    }

    @Override
    public int getCount() {
        return count;
    }

    public List<Long> getIds() {
        return ids;
    }

}
