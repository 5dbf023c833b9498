/*
 * Copies the terms-of-use address argument onto the key that the web view base screen reads, then
 * lets the base screen build the view.
 */
package com.selvivan.henner.core.fragments.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivan.henner.core.fragments.WebViewDetailFragment;

/**
 * Terms of use: the page whose address is the "fragmentCGUUrl" argument.
 */
public class CguFragment extends WebViewDetailFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // The copy happens only when arguments exist and carry no "url" yet, so an explicit "url"
        // from the caller wins. It must happen before super.onCreateView reads the arguments. A
        // missing "fragmentCGUUrl" puts null under "url".
        if (arguments != null && !arguments.containsKey("url")) {
            // The web view screen loads the "url" argument.
            arguments.putString("url", arguments.getString("fragmentCGUUrl"));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
