/*
 * Shows a vertical list of languages backed by LanguageAdapter, styled one of two ways by the
 * authenticationLayout flag. The host sets the flag through setAuthenticationLayout before the
 * view is built. The flag is written to the saved instance state and read back in onCreate, so a
 * recreated fragment keeps the same style. onCreateView inflates the layout, calls
 * AppPreferences.init, then runs setupViews, which applies the colours and binds the adapter with
 * the same flag.
 */
package com.selvivan.henner.core.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.views.adapters.LanguageAdapter;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

public class LanguageSelectionFragment extends RefundBaseFragment {

    private View rootView;
    /**
     * Defaults to false and must be set before onCreateView runs, because setupViews reads it only
     * once while building the view; a later change does not restyle an existing view.
     */
    private boolean authenticationLayout = false;

    /*
    *  Life cycle
    */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The key must match the one read in onCreate, or the flag is silently lost when the
        // fragment is recreated.
        savedInstanceState.putBoolean("isAuthenticationLayout", authenticationLayout);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Read only after recreation; on first creation the value given through
            // setAuthenticationLayout is kept.
            authenticationLayout = savedInstanceState.getBoolean("isAuthenticationLayout", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_language, container, false);

        AppPreferences.init(getContext(), null);

        setupViews();
        return rootView;
    }

    public void setAuthenticationLayout(boolean authenticationLayout) {
        this.authenticationLayout = authenticationLayout;
    }

    private void setupViews() {
        setupColors();

        RecyclerView rvLanguageSelection = (RecyclerView) rootView.findViewById(R.id.rv_select_language);
        // The adapter gets the same flag that chose the colours, and the base class supplies a
        // vertical LinearLayoutManager.
        setupLinearRecyclerView(rvLanguageSelection, new LanguageAdapter(getContext(), authenticationLayout));
    }

    private void setupColors() {
        RelativeLayout mainLayout = (RelativeLayout) rootView.findViewById(R.id.rl_select_language);
        CustomFontTextView cftvTitle = (CustomFontTextView) rootView.findViewById(R.id.cftv_title);
        View separator = rootView.findViewById(R.id.separator);
        // In the authentication style the main layout keeps the background defined in the layout,
        // and only the title and separator turn white. Otherwise the background becomes white, the
        // title uses title_primary and the separator uses white_two.
        if (authenticationLayout) {
            cftvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            mainLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            cftvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.title_primary));
            separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_two));
        }
    }
}
