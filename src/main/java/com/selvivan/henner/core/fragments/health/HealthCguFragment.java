/*
 * Reuses the news terms-of-use screen for the health space, replacing its title, subtitle, button,
 * description and icon. Accepting records health authorization and then routes either to the
 * health book or, on a first access with no profiles, to the profile editor.
 */
package com.selvivan.henner.core.fragments.health;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.fragments.NewsCguFragment;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.analytics.ScreenTitle;

public class HealthCguFragment extends NewsCguFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getSubtitleView().setText(getString(R.string.health_book_title_line));
        getTitleView().setText(getString(R.string.health_cgu));
        getActivateView().setText(getString(R.string.health_cgu_enable));
        getDescribeView().setText(getString(R.string.health_cgu_describe));
        getIconView().setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_accueil_cds));
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(getContext(), ScreenTitle.HealthReportCGU.getLabel());
    }

    private void updateHealthAccess() {
        if (getContext() instanceof BaseActivity2) {
            // The book opens unless this is a first health access with no stored ids. A later
            // access, or a first access with ids, goes to the book; a first access with none goes
            // to profile creation.
            if (!AppPreferences.isHealthFirstAccess() || !AppPreferences.getHealthIds().isEmpty()) {
                ((BaseActivity2) getContext()).showHealthBook(false);
            } else {
                ((BaseActivity2) getContext()).showHealthProfileEdit(true);
            }
        }
    }

    @Override
    public void onNextClicked(View view) {
        // With no context the fragment is detached, so the click is ignored and authorization is
        // not saved.
        if (getContext() != null) {
            AppPreferences.setHealthAuthorized(true);
            Analytics.trackEvent(getContext(), Screen.CGUCompt.getLabel(), EventAction.Activate.getLabel(), "Espace Santé");
            updateHealthAccess();
        }
    }
}
