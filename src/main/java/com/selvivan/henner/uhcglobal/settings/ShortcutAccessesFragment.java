/*
 * Shortcut settings screen that uses its own layout and adds a HennerPass shortcut switch to the
 * inherited setup. The switch shows the flag stored in AppPreferences and writes each change back
 * to it. The inherited block of shortcuts is visible only when the session has dental
 * authorization. The screen is logged under the HennerPassSettings title.
 */
package com.selvivan.henner.uhcglobal.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.views.widgets.CustomSwitch;
import com.selvivan.henner.uhcglobal.R;

public class ShortcutAccessesFragment extends com.selvivan.henner.core.fragments.settings.ShortcutAccessesFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_shortcut_accesses_inter, container, false);
        // setupSwitch finds its views in rootView, so it must run after the inflate.
        setupSwitch();
        return rootView;
    }

    @Override
    protected void logScreen() {
        Analytics.trackScreen(getContext(), ScreenTitle.HennerPassSettings.getLabel());
    }

    @Override
    protected void setupSwitch() {
        // The parent's switches are set up first, then the HennerPass switch is added.
        super.setupSwitch();
        final CustomSwitch switchEnableHennerPass = (CustomSwitch) rootView.findViewById(R.id.sc_enable_henner_pass);
        // The stored state is applied before the listener is attached, so setting it does not log
        // an event or save it again.
        switchEnableHennerPass.setChecked(AppPreferences.isShortcutHennerPassEnabled());
        switchEnableHennerPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean checked) {
                // Each toggle logs "oui" or "non", saves the new value and updates the switch
                // colours.
                Analytics.trackEvent(getContext(), Screen.ParamCartes.getLabel(), EventAction.Click.getLabel(), "Henner Pass - " + (checked ? "oui" : "non"));
                AppPreferences.setShortcutHennerPassEnabled(checked);
                switchEnableHennerPass.updateColors(checked);
            }
        });
        // Only the visibility of the inherited shortcut block depends on dental authorization; the
        // HennerPass switch is set up either way.
        rootView.findViewById(R.id.layout_shortcut_accesses_core).setVisibility(SessionManager.getInstance().hasDentalAuthorization() ? View.VISIBLE : View.GONE);
    }
}
