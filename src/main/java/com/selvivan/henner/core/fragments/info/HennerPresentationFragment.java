/*
 * Shows the presentation page in a WebView, loading the URL that BeNetworkManager provides as its
 * showcase URL. Before loading, it applies the session's app language as the locale. On each
 * resume it logs the screen view and sets the toolbar title.
 */
package com.selvivan.henner.core.fragments.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.network.BeNetworkManager;
import com.selvivan.henner.core.utils.LocaleUtils;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.ScreenTitle;

import java.util.Locale;

public class HennerPresentationFragment extends RefundBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_henner_presentation, container, false);

        // The locale is built from the session's app language, and it is applied before the web view
        // loads.
        LocaleUtils.updateLocale(getContext(), new Locale(SessionManager.getInstance().getAppLanguage()));

        WebView mWvHennerPresentation = (WebView) rootView.findViewById(R.id.wv_henner_presentation);
        // The URL comes from the network manager singleton, so it follows whatever that manager is
        // configured with.
        mWvHennerPresentation.loadUrl(BeNetworkManager.getInstance(getContext()).getShowcaseUrl());
        // A plain WebViewClient makes links tapped inside the page open in this WebView rather
        // than being handed to an external browser.
        mWvHennerPresentation.setWebViewClient(new WebViewClient());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, including returns from other screens.
        Analytics.trackScreen(getContext(), ScreenTitle.HennerPresentation.getLabel());
        ((BaseActivity2) getContext()).setTitleText(getString(R.string.main_toolbar_henner_presentation_title));
    }

}
