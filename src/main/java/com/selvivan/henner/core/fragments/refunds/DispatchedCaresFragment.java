/*
 * Shows the dispatched-cares list in a RecyclerView through a DispatchedCaresAdapter, and sets the
 * toolbar title when the host is a MainActivityBase. isAmountNeeded is the only argument read, and
 * it is handed to the adapter.
 */
package com.selvivan.henner.core.fragments.refunds;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.views.adapters.DispatchedCaresAdapter;

public class DispatchedCaresFragment extends RefundBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dispatched_cares, container, false);

        // The flag stays true unless the arguments set it to false; both a missing bundle and a
        // missing key give true.
        boolean isAmountNeeded = true;

        Bundle bundle = getArguments();
        if (bundle != null) {
           isAmountNeeded = bundle.getBoolean("isAmountNeeded", true);
        }

        setupList(rootView, isAmountNeeded);

        if (getContext() instanceof MainActivityBase) {
            ((MainActivityBase) getContext()).setTitleText(getString(R.string.main_toolbar_dispatched_cares_title));
        }

        return rootView;
    }

    private void setupList(View root, boolean isAmountNeeded) {
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.rv_dispatched_cares);
        DispatchedCaresAdapter adapter = new DispatchedCaresAdapter(getContext(), isAmountNeeded);
        setupLinearRecyclerView(recyclerView, adapter);
    }

    /**
     * Screen tracking runs on every resume, not only the first display.
     */
    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(this.getContext(), ScreenTitle.DispatchCares.getLabel());
    }

}
