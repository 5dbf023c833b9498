/*
 * Shows a page in a WebView. Its address comes from the "url" argument, mapped through
 * BeNetworkManager.getResourceId, after the locale is set from the session's app language.
 */
package com.selvivan.henner.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.network.BeNetworkManager;
import com.selvivan.henner.core.utils.LocaleUtils;

import java.util.Locale;

public abstract class WebViewDetailFragment extends RefundBaseFragment {

    private WebView webView;
    private String url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview_detail, container, false);
        // The locale is updated before any view is used, with the language code taken from
        // SessionManager.
        LocaleUtils.updateLocale(getContext(), new Locale(SessionManager.getInstance().getAppLanguage()));
        this.webView = view.findViewById(R.id.wv_webview_detail);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.url = bundle.getString("url");
        }
        // Without arguments url stays null, and null is what getResourceId receives.
        this.webView.loadUrl(BeNetworkManager.getInstance(getContext()).getResourceId(url));
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        this.webView.setWebViewClient(new WebViewClient());
        return view;
    }

    public WebView getWebView() {
        return webView;
    }
}
