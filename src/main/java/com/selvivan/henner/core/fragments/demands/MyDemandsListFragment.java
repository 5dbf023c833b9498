/*
 * Turns the myDemandsMap argument into a flat list: one header item per section, then one coded
 * label per demand carrying its text, form key and title resource id. The adapter is told whether
 * the storage permissions were granted, and the category title read from resIdCategoryTitle goes
 * to the activity on resume. Map iteration order decides the order of sections and demands, so a
 * caller wanting a stable list must pass an ordered map.
 */
package com.selvivan.henner.core.fragments.demands;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.models.listing.CodedLabel;
import com.selvivan.henner.core.models.listing.DateHeaderItem;
import com.selvivan.henner.core.models.listing.Selectable;
import com.selvivan.henner.core.views.adapters.MyDemandsAdapter2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The demands of one grid category ("myDemandsMap": section title -> (label -> form key)), each
 * opening its form; a form key that is an https address downloads a PDF form.
 */
public class MyDemandsListFragment extends RefundBaseFragment {

    private MyDemandsAdapter2 adapter;
    private int categoryTitleRes;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_list, container, false);

        Map<Integer, Map<Integer, String>> demands = null;
        if (getArguments() != null) {
            // The cast is unchecked: a map with other key or value types fails only later, when
            // its entries are read.
            demands = (Map<Integer, Map<Integer, String>>) getArguments().getSerializable("myDemandsMap");
            categoryTitleRes = getArguments().getInt("resIdCategoryTitle");
        }

        List<Selectable> items = new ArrayList<>();
        if (demands != null) {
            for (Map.Entry<Integer, Map<Integer, String>> section : demands.entrySet()) {
                // Section keys are string resource ids resolved with getString, so each must name
                // a real string resource.
                items.add(new DateHeaderItem(getString(section.getKey())));
                for (Map.Entry<Integer, String> demand : section.getValue().entrySet()) {
                    // For a section holding two demands the list gets three items, the header
                    // first, then the demands in map order.
                    items.add(new CodedLabel(getString(demand.getKey()), demand.getValue(), demand.getKey()));
                }
            }
        }
        // categoryTitleRes is 0 when the argument is missing; the adapter receives it as it is.
        adapter = new MyDemandsAdapter2(getContext(), items, ContextCompat.getColor(getContext(), R.color.white_two), categoryTitleRes);
        ((ListView) view.findViewById(R.id.list)).setAdapter(adapter);

        // PDF forms are downloaded to the external storage.
        requestPermissionsIfNeeded(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return view;
    }

    @Override
    protected void onPermissionsGranted() {
        // Both outcomes are passed on, so a later denial overrides an earlier grant in the
        // adapter.
        adapter.setPermissionGranted(true);
    }

    @Override
    protected void onPermissionsDenied() {
        adapter.setPermissionGranted(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(getContext(), ScreenTitle.DemandsList.getLabel());
        // 0 means no title argument, so the activity title is left as it was.
        if (categoryTitleRes != 0 && getContext() instanceof BaseActivity2) {
            ((BaseActivity2) getContext()).setTitleText(getString(categoryTitleRes));
        }
    }
}
