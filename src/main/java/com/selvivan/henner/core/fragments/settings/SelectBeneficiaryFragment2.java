/*
 * Lists every beneficiary of the session in a RecyclerView through BeneficiaryAdapter and pops
 * this screen off the back stack when the adapter calls back. The shared layout's floating button
 * is hidden here.
 */
package com.selvivan.henner.core.fragments.settings;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.views.adapters.BeneficiaryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the beneficiary whose data the app shows: a tap makes it the session's beneficiary (the
 * adapter refreshes the tabs) and closes this screen.
 */
public class SelectBeneficiaryFragment2 extends RefundBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_beneficiary, container, false);
        view.findViewById(R.id.fab_beneficiary).setVisibility(View.GONE);

        // Copies the session map's values into a new list, in the map's iteration order.
        List<Beneficiary> beneficiaries = new ArrayList<>(SessionManager.getInstance().getBeneficiaries().values());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_beneficiary);
        setupLinearRecyclerView(recyclerView, new BeneficiaryAdapter(getContext(), beneficiaries, false, false, null,
                () -> {
                    // The callback can run after the fragment is detached. The isAdded check
                    // avoids calling popBackStack when getFragmentManager would return null.
                    if (isAdded()) {
                        getFragmentManager().popBackStack();
                    }
                }));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(getContext(), ScreenTitle.MyBeneficiaries.getLabel());
    }
}
