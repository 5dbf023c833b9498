/*
 * Web view detail screen for a news item that, on each resume inside MainActivityBase, tracks the
 * screen view and sets the toolbar title; with any other host it does neither.
 */
package com.selvivan.henner.core.fragments.health;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.fragments.WebViewDetailFragment;

public class NewsDetailFragment extends WebViewDetailFragment {

    @Override
    public void onResume() {
        super.onResume();
        if (getContext() instanceof MainActivityBase) {
            Analytics.trackScreen(getContext(), ScreenTitle.NewsDetails.getLabel());
            ((MainActivityBase) getContext()).setTitleText(getString(R.string.main_toolbar_new_detail_title));
        }
    }
}
