/*
 * Shows a quiz page in the parent's web view with JavaScript turned on. On resume it logs the
 * screen and sets the toolbar title, but only when hosted in MainActivityBase.
 */
package com.selvivan.henner.core.fragments.health;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.fragments.WebViewDetailFragment;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.ScreenTitle;

public class QuizzDetailsFragment extends WebViewDetailFragment {


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The web view is fetched only after super.onCreateView has built the layout, and
        // JavaScript is enabled before the view is returned.
        getWebView().getSettings().setJavaScriptEnabled(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Outside MainActivityBase the screen view is not logged and the title is not set.
        if (getContext() instanceof MainActivityBase) {
            Analytics.trackScreen(getContext(), ScreenTitle.QuizzDetails.getLabel());
            ((MainActivityBase) getContext()).setTitleText(getString(R.string.main_toolbar_quizz_detail_title));
        }
    }
}
