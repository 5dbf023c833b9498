/*
 * Reuses the parent consent screen with quiz texts and a quiz icon. On the next action it records
 * quiz authorization, logs an activation event and asks the host activity to show the quiz.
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

public class QuizzCguFragment extends NewsCguFragment {


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set after super.onViewCreated; the title and the subtitle both show the same quiz
        // string.
        getSubtitleView().setText(getString(R.string.quizz_cgu));
        getTitleView().setText(getString(R.string.quizz_cgu));
        getActivateView().setText(getString(R.string.quizz_cgu_enable));
        getDescribeView().setText(getString(R.string.quizz_cgu_describe));
        getIconView().setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.img_quizz));

    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(getContext(), ScreenTitle.QuizzReportCGU.getLabel());
    }

    private void openMainActivity() {
        // Without a BaseActivity2 host nothing opens, although the authorization flag has already
        // been saved.
        if (getContext() instanceof BaseActivity2)
            ((BaseActivity2) getContext()).showQuizz();
    }

    @Override
    public void onNextClicked(View view) {
        if (getContext() != null) {
            // The flag is saved before navigation, and only while the fragment still has a
            // context.
            AppPreferences.setQuizzAuthorized(true);
            Analytics.trackEvent(getContext(), Screen.CGUCompt.getLabel(), EventAction.Activate.getLabel(), "Quizz");
            openMainActivity();

        }
    }
}
