/*
 * Displays a fixed list of three quick-access entries, rendered by DispatchAdapter from getItems
 * each time the view is created, and restyles the toolbar with the fast-access title and colours
 * when the host is the authentication activity.
 */
package com.selvivan.henner.core.fragments.firstconnection;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.AbstractAuthentActivity;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.models.FastAccessItem;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.views.adapters.DispatchAdapter;

import java.util.ArrayList;
import java.util.List;

public class FastAccessFragment extends RefundBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_list, container, false);
        // Preferences are initialised before the adapter is created.
        AppPreferences.init(getContext(), null);
        view.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.white_two));
        initList(view);
        return view;
    }

    private void initList(View view) {
        ListView list = (ListView) view.findViewById(R.id.list);
        Drawable divider = new ColorDrawable(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.white_two));
        list.setDivider(divider);
        // 8.3 dp converted to pixels and truncated to an int; at density 2.0 that gives 16.6, so
        // 16 px.
        int dividerHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.3f, getResources().getDisplayMetrics());
        list.setDividerHeight(dividerHeightPx);
        setAdapterItems(list);
    }

    /**
     * Protected, so a subclass can supply a different adapter for the same list.
     */
    protected void setAdapterItems(ListView list) {
        list.setAdapter(new DispatchAdapter(getContext(), getItems()) {
        });
    }

    /**
     * Builds a new list on each call, in display order: showcase, member terms, public terms.
     */
    public List<FastAccessItem> getItems() {
        List<FastAccessItem> result = new ArrayList<>();
        result.add(FastAccessItem.HENNER_SHOWCASE);
        result.add(FastAccessItem.HENNER_CGU_ADHERENT);
        result.add(FastAccessItem.HENNER_CGU_PUBLIC);
        return result;
    }

    @Override
    public void onResume() {
        // The screen is tracked before super.onResume; the toolbar changes apply only under an
        // authentication activity, and other hosts are left unchanged.
        Analytics.trackScreen(getContext(), ScreenTitle.Dispatch.getLabel());
        super.onResume();
        if (getActivity() instanceof AbstractAuthentActivity) {
            ((AbstractAuthentActivity) getActivity()).hideShowToolbar(false);
            ((AbstractAuthentActivity) getActivity()).setTitleText(getString(R.string.authent_toolbar_fast_accesses_label));
            ((AbstractAuthentActivity) getActivity()).setToolbarColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.navigation_primary));
            ((AbstractAuthentActivity) getActivity()).setTitleColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.white));
        }
    }

}
