/*
 * Builds one chart page per dispatched-cares slice held by the session. Each
 * DispatchedCaresChartFragment is created on first request and cached in an array whose size is
 * fixed when the adapter is created.
 */
package com.selvivan.henner.core.views.adapters;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.selvivan.henner.core.fragments.refunds.DispatchedCaresChartFragment;
import com.selvivan.henner.core.models.SessionManager;

class DispatchedCaresPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The page count is read once at construction, so getCount and the cache array keep that size
     * even if the session list changes later.
     */
    private final int pageCount = SessionManager.getInstance().getDispatchedCares().size();
    private final android.support.v4.app.Fragment[] fragments = new android.support.v4.app.Fragment[pageCount];
    private final boolean amountNeeded;

    DispatchedCaresPagerAdapter(FragmentManager sm, boolean amount) {
        super(sm);
        amountNeeded = amount;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        if (fragments[position] == null) {
            DispatchedCaresChartFragment fragment = new DispatchedCaresChartFragment();
            Bundle bundle = new Bundle();
            // The page index is passed as the slice type, so page 0 charts slice 0, page 1 charts
            // slice 1, and so on.
            bundle.putInt("dispatchedCaresType", position);
            bundle.putBoolean("isAmountNeeded", amountNeeded);
            fragment.setArguments(bundle);
            fragments[position] = fragment;
        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
