/*
 * Inflates the contribution request screen and hands the bills from the fragment arguments to a
 * BillAdapter on a RecyclerView prepared by the base fragment.
 */
package com.selvivan.henner.core.fragments.settings;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.models.contract.Bill;
import com.selvivan.henner.core.views.adapters.BillAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the contribution requests (bills) of a contract, given as the "contributionRequests"
 * argument.
 */
public class ContributionRequestFragment extends RefundBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contribution_requests, container, false);

        List<Bill> bills = null;
        if (getArguments() != null) {
            bills = getArguments().getParcelableArrayList("contributionRequests");
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_contribution_requests);
        // Missing arguments or a missing list give an empty list, so the adapter never receives
        // null and the screen shows nothing instead of failing.
        setupLinearRecyclerView(recyclerView, new BillAdapter(getContext(), bills == null ? new ArrayList<Bill>() : bills));
        return view;
    }
}
