/*
 * A settings screen with switches for health-record access and, only when the session language is
 * French, news and quiz. The switches are filled in onDeviceInformationUpdated rather than
 * onCreateView, so they keep their layout defaults until that runs. Each toggle writes the
 * matching AppPreferences flag, sends an analytics event ending in "oui" or "non", and updates the
 * switch colours.
 */
package com.selvivan.henner.core.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.fragments.health.BaseHealthFragment;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.core.views.widgets.CustomSwitch;

public class HealthSettingsFragment extends BaseHealthFragment implements CompoundButton.OnCheckedChangeListener {

    private View rootView;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_activate_health_settings, container, false);
        return rootView;
    }

    @Override
    public void onDeviceInformationUpdated() {
        CustomSwitch healthSwitch = (CustomSwitch) rootView.findViewById(R.id.sc_enable_health);
        // AppPreferences is opened with a null name here, not the per-beneficiary name used on the
        // account tab.
        AppPreferences.init(getContext(), null);
        healthSwitch.setChecked(AppPreferences.isHealthAuthorized());

        CustomSwitch newsSwitch = (CustomSwitch) rootView.findViewById(R.id.sc_enable_news);
        CustomSwitch quizzSwitch = (CustomSwitch) rootView.findViewById(R.id.sc_enable_quizz);

        // News/quizz only available in french!
        if(getContext().getString(R.string.language_key_french).equals(SessionManager.getInstance().getAppLanguage())) {
            newsSwitch.setChecked(AppPreferences.isNewsAuthorized());
            quizzSwitch.setChecked(AppPreferences.isQuizzAuthorized());
            // Listeners are attached only after setChecked, so loading the stored values does not
            // trigger onCheckedChanged, which would log an event and write the flag again.
            newsSwitch.setOnCheckedChangeListener(this);
            quizzSwitch.setOnCheckedChangeListener(this);
        } else {
            // In other languages the news and quiz switches and their titles are removed, and no
            // listener is attached to those switches.
            CustomFontTextView newsTitle = (CustomFontTextView) rootView.findViewById(R.id.cftv_activate_news_title);
            CustomFontTextView quizzTitle = (CustomFontTextView) rootView.findViewById(R.id.cftv_activate_quizz_title);
            newsSwitch.setVisibility(View.GONE);
            quizzSwitch.setVisibility(View.GONE);
            newsTitle.setVisibility(View.GONE);
            quizzTitle.setVisibility(View.GONE);
        }

        healthSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(getContext(), ScreenTitle.HealthSettings.getLabel());
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The switch id picks both the flag and the event prefix. For example, turning news on
        // stores true and sends "Actualités - oui". An unknown id writes no flag and sends just
        // "oui" or "non". The cast holds because only the three CustomSwitch views register this
        // listener.
        int id = compoundButton.getId();
        String param = "";
        CustomSwitch switchButton = (CustomSwitch) compoundButton;
        if (id == R.id.sc_enable_health) {
            param =  "Carnet de santé - ";
            AppPreferences.setHealthAuthorized(b);
        } else if (id == R.id.sc_enable_news) {
            param = "Actualités - ";
            AppPreferences.setNewsAuthorized(b);
        } else if (id == R.id.sc_enable_quizz) {
            AppPreferences.setQuizzAuthorized(b);
            param = "Quizz - ";
        }
        Analytics.trackEvent(getContext(), Screen.HealthSettings.getLabel(), EventAction.Click.getLabel(),
                param + (b ? "oui" : "non"));

        switchButton.updateColors(b);
    }
}
