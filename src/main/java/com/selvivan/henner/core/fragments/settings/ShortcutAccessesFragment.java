/*
 * A screen with one switch for the TP card shortcut. The switch starts from the stored
 * AppPreferences value, and each toggle sends an analytics event, stores the new value and updates
 * the switch colours. Screen logging and switch setup are protected so a subclass can change them.
 */
package com.selvivan.henner.core.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.views.widgets.CustomSwitch;

public class ShortcutAccessesFragment extends RefundBaseFragment {

    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shortcut_accesses, container, false);
        // setupSwitch looks the switch up in rootView, so it can run only after inflation.
        setupSwitch();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreen();
    }

    /**
     * Called on each resume; a subclass can override it to report a different screen title.
     */
    protected void logScreen() {
        Analytics.trackScreen(getContext(), ScreenTitle.TPCardSettings.getLabel());
    }

    protected void setupSwitch() {
        final CustomSwitch tpCardSwitch = (CustomSwitch) rootView.findViewById(R.id.sc_enable_tp_card);
        AppPreferences.init(getContext(), null);
        // The stored value is applied before the listener is attached, so the first display does
        // not log an event or rewrite the preference.
        tpCardSwitch.setChecked(AppPreferences.isShortcutTpCardEnabled());
        tpCardSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Analytics.trackEvent(getContext(), Screen.ParamCartes.getLabel(), EventAction.Click.getLabel(), "Carte de tiers payant - " + (isChecked ? "oui" : "non"));
                AppPreferences.setShortcutTpCardEnabled(isChecked);
                tpCardSwitch.updateColors(isChecked);
            }
        });
    }
}
