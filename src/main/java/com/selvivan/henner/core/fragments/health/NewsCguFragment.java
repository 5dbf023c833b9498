/*
 * Health-section version of the news terms screen: it reuses the parent layout, sets news-specific
 * texts and icon after the parent has built the views, and when the user continues it records news
 * authorization in preferences, tracks the activation and opens the news screen.
 */
package com.selvivan.henner.core.fragments.health;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.utils.AppPreferences;

public class NewsCguFragment extends com.selvivan.henner.core.fragments.NewsCguFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The parent must run first so the title, subtitle, activation and icon views exist before
        // their texts are set.
        super.onViewCreated(view, savedInstanceState);

        getSubtitleView().setText((getString(R.string.news_cgu)));
        getTitleView().setText(getString(R.string.news_cgu));
        getActivateView().setText(getString(R.string.news_cgu_enable));
        getDescribeView().setText(getString(R.string.news_cgu_describe));
        getIconView().setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.img_actu));
    }

    @Override
    public void onResume() {
        super.onResume();

        Analytics.trackScreen(getContext(), ScreenTitle.NewsReportCGU.getLabel());
    }

    /**
     * Only a BaseActivity2 host can show the news screen; with another host nothing happens.
     */
    private void goToHome() {
        if (getContext() instanceof BaseActivity2) {
            ((BaseActivity2) getContext()).showNews();
        }
    }

    @Override
    public void onNextClicked(View view) {
        // Without a context the click is ignored, so neither the preference nor the analytics
        // event is written.
        if (getContext() != null) {
            AppPreferences.setNewsAuthorized(true);
            Analytics.trackEvent(
                    getContext(),
                    com.selvivan.henner.core.analytics.Screen.CGUCompt.getLabel(),
                    EventAction.Activate.getLabel(),
                    "Actualités"
            );
            goToHome();
        }
    }
}
