/*
 * Shows the international network partners held in the session in a linear recycler view, through
 * InterNetworkAdapter. Refreshing is left entirely to the base list fragment.
 */
package com.selvivan.henner.uhcglobal.resmed;

import com.selvivan.henner.core.fragments.networkcare.NetworkCareListFragment;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.uhcglobal.network.adapters.InterNetworkAdapter;

public class ResMedListFragment extends NetworkCareListFragment {

    @Override
    protected void setupAdapter() {
        setAdapter(new InterNetworkAdapter(getContext(), SessionManager.getInstance().getPartners(), this));
        setupLinearRecyclerView(getRecyclerView(), getAdapter());
    }

    @Override
    protected void refreshAdapter() {
        super.refreshAdapter();
    }
}
