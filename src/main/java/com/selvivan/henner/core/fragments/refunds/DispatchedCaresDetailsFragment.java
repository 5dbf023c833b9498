/*
 * Lists the refunds behind one category of dispatched cares, passed in as a parcelable list
 * argument, and titles the screen after their act family. The list widget goes into the base
 * class's listView field before setRefunds gets the refunds, together with false and the category
 * index from the arguments.
 */
package com.selvivan.henner.core.fragments.refunds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.models.refund.Refund;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.ScreenTitle;

import java.util.ArrayList;

public class DispatchedCaresDetailsFragment extends RefundBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ui_list, container, false);
        listView = (ListView) root.findViewById(R.id.list);

        String category = "";

        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList<Refund> refunds = bundle.getParcelableArrayList("dispatchedCaresDetailsRefundList");

            if (refunds != null && !refunds.isEmpty()) {

                // A missing category index is passed on as -1.
                int dispatchedCaresDetailsRefundCategory = bundle.getInt("dispatchedCaresDetailsRefundCategory", -1);

                setRefunds(refunds, false, dispatchedCaresDetailsRefundCategory);

                // The title uses the first refund's family label; with no arguments or an empty
                // list, an empty string is used instead.
                category = refunds.get(0).getLibelleFamilleActes();
            }
        }

        if (getContext() instanceof MainActivityBase) {
            ((MainActivityBase) getContext()).setTitleText(getString(R.string.main_toolbar_dispatched_cares_details_title, category));
        }

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(this.getContext(), ScreenTitle.DispatchCaresDetails.getLabel());
    }

}
