/*
 * Lists the health services (health book, news, quiz) in a vertical list. Its rows show the book's
 * last change date, the latest news date and the quiz count, read from app preferences. The list's
 * adapter is built once and then refilled in place on each resume and after the fingerprint prompt
 * closes. Row clicks log an event, labelled by the kind of host activity, and ask the host to
 * route. Under an AbstractAuthentActivity host, onResume also restyles the toolbar.
 */
package com.selvivan.henner.core.fragments.health;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.AbstractAuthentActivity;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.views.adapters.HealthAdapter;

import org.joda.time.LocalDate;

public class HealthHubFragment extends HealthHubTabsFragment implements HealthAdapter.HealthActionListener {

    private RecyclerView recyclerView;

    /**
     * Overrides the parent's onCreateView without calling it, so this nested hub does not run
     * HealthHubTabsFragment.showHealthHub and replace itself with yet another hub.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_hub, container, false);
        if (getContext() instanceof BaseActivity2) {
            ((BaseActivity2) getContext()).setTitleText(getString(R.string.main_toolbar_health_title));
        }
        recyclerView = view.findViewById(R.id.rl_health);

        return view;
    }

    /**
     * Builds a new adapter with this fragment as click listener, fills its summaries, then
     * attaches it through setupLinearRecyclerView.
     */
    public void initAdapter() {
        HealthAdapter healthAdapter = new HealthAdapter(getContext(), this);

        fillAdapterDates(healthAdapter);

        setupLinearRecyclerView(recyclerView, healthAdapter);
    }

    private void refreshAdapter() {
        // The first call, with no adapter yet, initialises AppPreferences before building the
        // adapter; later calls only refresh the existing adapter's summaries.
        if (recyclerView.getAdapter() == null) {
            AppPreferences.init(getContext(), null);
            initAdapter();
        } else {
            fillAdapterDates((HealthAdapter) recyclerView.getAdapter());
        }
    }

    private void fillAdapterDates(HealthAdapter healthAdapter) {
        // new LocalDate(0) is the epoch day; a modification date not after it counts as never
        // modified and clears the summary with null.
        if (AppPreferences.getHealthModificationDate() != null && AppPreferences.getHealthModificationDate().isAfter(new LocalDate(0))) {
            healthAdapter.setCarnetSummary(AppPreferences.getHealthModificationDate().toString(getString(R.string.date_pattern)));
        } else {
            healthAdapter.setCarnetSummary(null);
        }

        // Unlike the book summary, the news summary is not cleared when its date is not after the
        // epoch, so a reused adapter keeps its previous value.
        if (AppPreferences.getLastDateNews().isAfter(new LocalDate(0))) {
            healthAdapter.setNewsSummary(AppPreferences.getLastDateNews().toString(getString(R.string.date_pattern)));
        }

        healthAdapter.setQuizCount(AppPreferences.getNbQuizz());
    }

    @Override
    public void onCarnetClick() {
        if (getContext() instanceof BaseActivity2) {
            // The event's screen label is ServicesUtiles when the host is an
            // AbstractAuthentActivity and HealthHome otherwise; the news and quiz handlers use the
            // same choice.
            String screen = getContext() instanceof AbstractAuthentActivity ?  Screen.ServicesUtiles.getLabel() : Screen.HealthHome.getLabel();

            Analytics.trackEvent(getContext(), screen, EventAction.Click.getLabel(), "Carnet de santé - " + ScreenTitle.Health.getLabel());
            ((BaseActivity2) getActivity()).routeHealthContext(getContext());
        }
    }

    @Override
    public void onNewsClick() {
        if (getContext() instanceof BaseActivity2) {
            String screen = getContext() instanceof AbstractAuthentActivity ?  Screen.ServicesUtiles.getLabel() : Screen.HealthHome.getLabel();

            Analytics.trackEvent(getContext(), screen, EventAction.Click.getLabel(), "Carnet de santé - "  + ScreenTitle.News.getLabel());
            ((BaseActivity2) getContext()).routeNews(getContext());
        }
    }

    @Override
    public void onQuizClick() {
        if (getContext() instanceof BaseActivity2) {
            String screen = getContext() instanceof AbstractAuthentActivity ? Screen.ServicesUtiles.getLabel() : Screen.HealthHome.getLabel();

            Analytics.trackEvent(getContext(), screen, EventAction.Click.getLabel(), "Carnet de santé - "  + ScreenTitle.Quizz.getLabel());
            ((BaseActivity2)getContext()).routeQuizz(getContext());
        }
    }

    @Override
    public void onResume() {
        // recyclerView is null before onCreateView; once it is set, the summaries are refreshed
        // and the list redrawn before the screen is tracked and super.onResume runs.
        if (recyclerView != null) {
            refreshAdapter();
            recyclerView.getAdapter().notifyDataSetChanged();
        }

        if (getActivity() instanceof AbstractAuthentActivity) {
            Analytics.trackScreen(getContext(), ScreenTitle.HealthOffline.getLabel());
        } else if (getActivity() instanceof MainActivityBase) {
            Analytics.trackScreen(getContext(), ScreenTitle.HealthHome.getLabel());
        }

        super.onResume();

        // For AbstractAuthentActivity hosts only, after super.onResume, the toolbar is shown,
        // titled and given a back button style, a navigation_primary background and a white title.
        if (getActivity() instanceof AbstractAuthentActivity) {
            ((AbstractAuthentActivity) getActivity()).hideShowToolbar(false);
            ((BaseActivity2) getContext()).setTitleText(getString(R.string.main_toolbar_health_title));
            ((BaseActivity2) getContext()).setBackButtonStyle();
            ((AbstractAuthentActivity) getActivity()).setToolbarColor(ContextCompat.getColor(getContext(), R.color.navigation_primary));
            ((AbstractAuthentActivity) getActivity()).setTitleColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }

    @Override
    public void onFingerprintDismissed(int pinLength) {
        refreshAdapter();
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
