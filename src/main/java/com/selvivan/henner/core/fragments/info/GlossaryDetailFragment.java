/*
 * Adds screen tracking and the glossary toolbar title to the web view base screen each time it
 * resumes.
 */
package com.selvivan.henner.core.fragments.info;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.fragments.WebViewDetailFragment;

/**
 * One glossary term: the page of the "url" argument.
 */
public class GlossaryDetailFragment extends WebViewDetailFragment {

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(getContext(), ScreenTitle.GlossaryDetails.getLabel());
        // The title is set only when the host is a BaseActivity2; the screen is tracked whatever
        // the host.
        if (getContext() instanceof BaseActivity2) {
            ((BaseActivity2) getContext()).setTitleText(getString(R.string.main_toolbar_glossary_title));
        }
    }
}
