/*
 * Extends the base glossary fragment so the list loads from the network and rows react to taps.
 * When device information updates, it shows the loading indicator and fetches the glossary. On
 * success it stores the items with setItems and then rebuilds the list adapter from getItems,
 * attaching the indexer to the list. Tapping a GlossaryItem logs the click and asks the host
 * activity to open its details. Section headers come from each rendered title's first letter.
 */
package com.selvivan.henner.core.fragments.info;

import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.models.utilsInformation.GlossaryItem;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.BeNetworkManager;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.views.adapters.GlossaryAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Extends base Glossary Fragment to add actions on Tap cells
 */
public class GlossaryFragment extends com.selvivan.henner.core.fragments.GlossaryFragment {

    @Override
    protected final void onItemSelected(Object object) {
        // Any object that is not a GlossaryItem is ignored. The item's link is what the details
        // screen receives as its id.
        if (object instanceof GlossaryItem) {
            Analytics.trackEvent(getContext(), Screen.Infos.getLabel(), EventAction.Click.getLabel(), ((GlossaryItem) object).getTitle().getRendered());
            String id = ((GlossaryItem) object).getLink();
            ((BaseActivity2) getContext()).showGlossaryDetails(id);
        }
    }

    @Override
    protected void onDeviceInformationUpdated() {
        ((BaseActivity2) getActivity()).setLoading(true);
        // update Glossary Items
        BeNetworkManager.getInstance(getContext()).fetchGlossary(new ApiCallback<List<GlossaryItem>>() {
            @Override
            public void onSuccess(List<GlossaryItem> response, String message) {
                // The callback can arrive after the fragment has detached. With no context nothing
                // is touched, not even the loading indicator.
                if (getContext() != null) {
                    // A null response keeps the list as it was, but the loading indicator is still
                    // cleared below.
                    if (response != null) {
                        // Items must be set before showGlossaryList, which reads them back through
                        // getItems.
                        setItems(response);
                        showGlossaryList();
                    }
                    ((BaseActivity2) getActivity()).setLoading(false);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getContext() != null) {
                    // The error code and server message are not shown; a fixed string resource is
                    // displayed instead.
                    Toast.makeText(getContext(), getString(R.string.glossary_fragment_error_loading_json),
                            Toast.LENGTH_LONG).show();
                    ((BaseActivity2) getActivity()).setLoading(false);
                }
            }
        });
    }

    private void showGlossaryList() {
        // Before the view exists the items stay stored, but no adapter is built.
        if (mListView != null) {
            // getItems returns a raw Set, so the adapter's order is the set's iteration order once
            // copied into the ArrayList.
            Set glossaryItemSet = getItems();
            GlossaryAdapter adapter = new GlossaryAdapter(getContext(), new ArrayList<>(glossaryItemSet));
            mListView.setAdapter(adapter);
            // The indexer is pointed at the list again because the adapter has just been replaced.
            mIndexer.setListView(mListView);
        }
    }

    @Override
    protected String getSectionTitle(Object object) {
        // Expects a rendered title of at least one character. For example, "assurance" gives the
        // section "A", upper-cased with the device's default locale.
        return ((GlossaryItem) object).getTitle().getRendered().substring(0, 1).toUpperCase(Locale.getDefault());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen logs it again and restores the toolbar
        // title.
        Analytics.trackScreen(getContext(), ScreenTitle.Glossary.getLabel());
        ((BaseActivity2) getContext()).setTitleText(getString(R.string.main_toolbar_glossary_title));
    }
}
