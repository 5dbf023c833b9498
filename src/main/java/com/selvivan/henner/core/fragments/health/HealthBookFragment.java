/*
 * Shows the health book screen: a pager with one page per stored health id, a page indicator, and
 * tiles that open the record, vaccines, treatments, allergies or the profile editor. The session
 * access code follows the profile in view. It is set to the first id when the pager is built and
 * changed on every page swipe. It is also reset from the current page before the record opens.
 * onResume saves the access code, rebuilds the pager through onDeviceInformationUpdated, then
 * returns to the page whose id matches the saved code.
 */
package com.selvivan.henner.core.fragments.health;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.views.adapters.ProfilePagerAdapter;
import com.selvivan.henner.core.views.widgets.PageIndicator;

public class HealthBookFragment extends BaseHealthFragment implements View.OnClickListener {

    /**
     * viewPager and adapter are assigned in onDeviceInformationUpdated, not in onCreateView, so
     * they stay null until that method has run.
     */
    private ViewPager viewPager;
    private View rootView;

    private ProfilePagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_health_book, container, false);

        ((BaseActivity2) getContext()).setTitleText(getString(R.string.main_toolbar_health_book_title));

        // Only a MainActivityBase host has its toolbar mode switched; any other host is left as it
        // is.
        if (getContext() instanceof MainActivityBase) {
            ((MainActivityBase) getContext()).setToolbarMode(true);
        }
        return rootView;
    }

    @Override
    public void onDeviceInformationUpdated() {

        // Every tile and the add button route to onClick, which dispatches on the clicked view's
        // id.
        rootView.findViewById(R.id.fl_profile).setOnClickListener(this);
        rootView.findViewById(R.id.fl_vaccines).setOnClickListener(this);
        rootView.findViewById(R.id.fl_treatments).setOnClickListener(this);
        rootView.findViewById(R.id.fl_allergies).setOnClickListener(this);

        rootView.findViewById(R.id.fab_add_health_account).setOnClickListener(this);

        viewPager = rootView.findViewById(R.id.vp_health_profiles);
        // A new adapter is built on every call, and onResume calls this method each time it runs.
        adapter = new ProfilePagerAdapter(getChildFragmentManager(), getContext());
        viewPager.setAdapter(adapter);
        // With at least one stored health id, the first adapter id becomes the access code, so a
        // freshly built pager on page 0 has a matching code.
        if (AppPreferences.getHealthIds().size() > 0) {
            SessionManager.getInstance().setAccessCode(String.valueOf(adapter.getIds().get(0)));
        }
        // Keeps every profile page alive off screen: with 3 ids the limit is 3, more than the 2
        // neighbours any page can have.
        viewPager.setOffscreenPageLimit(AppPreferences.getHealthIds().size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Each page change logs an event and moves the access code to the id of the page now
            // shown; swiping to position 2 of ids [12, 34, 56] sets "56".
            @Override
            public void onPageSelected(int position) {
                Analytics.trackEvent(getContext(), Screen.Health.getLabel(), EventAction.Display.getLabel(), "Changement de compte santé");
                SessionManager.getInstance().setAccessCode(String.valueOf(adapter.getIds().get(position)));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The indicator draws one dot per stored health id, the same count used for the offscreen
        // limit.
        LinearLayout container = rootView.findViewById(R.id.ll_pager_container);
        PageIndicator pageIndicator = new PageIndicator(getContext(), container, viewPager, R.drawable.indicator_circle);
        pageIndicator.setPageCount(AppPreferences.getHealthIds().size());
        pageIndicator.refresh();
    }

    /**
     * Every branch first calls getFilteredRefunds(true) to put a MainActivityBase host in that
     * toolbar mode, then logs a click and asks the host activity to show the matching screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fl_profile) {
            getFilteredRefunds(true);
            Analytics.trackEvent(getContext(), Screen.Health.getLabel(), EventAction.Click.getLabel(), "Voir mon carnet de santé");
            // Resets the access code from the page in view so the record shown belongs to that
            // profile; the size check skips this when there are no ids.
            if (adapter.getIds().size() > 0) {
                SessionManager.getInstance().setAccessCode(String.valueOf(adapter.getIds().get(viewPager.getCurrentItem())));
            }
            ((BaseActivity2) getActivity()).showHealthRecord();
        } else if (id == R.id.fl_vaccines) {
            getFilteredRefunds(true);
            Analytics.trackEvent(getContext(), Screen.Health.getLabel(), EventAction.Click.getLabel(), "Voir mes vaccins");
            ((BaseActivity2) getActivity()).showVaccines();
        } else if (id == R.id.fl_treatments) {
            getFilteredRefunds(true);
            Analytics.trackEvent(getContext(), Screen.Health.getLabel(), EventAction.Click.getLabel(), "Voir mes traitements");
            ((BaseActivity2) getActivity()).showTreatments();
        } else if (id == R.id.fl_allergies) {
            getFilteredRefunds(true);
            Analytics.trackEvent(getContext(), Screen.Health.getLabel(), EventAction.Click.getLabel(), "Voir mes allergies");
            ((BaseActivity2) getActivity()).showAllergies();
        } else if (id == R.id.fab_add_health_account) {
            getFilteredRefunds(true);
            Analytics.trackEvent(getContext(), Screen.Health.getLabel(), EventAction.Click.getLabel(), "Voir mon profile");
            ((BaseActivity2) getActivity()).showHealthProfileEdit(true);
        }
    }

    /**
     * Only sets the toolbar mode of a MainActivityBase host; any other host is ignored.
     */
    private void getFilteredRefunds(boolean filtered) {
        if (getContext() instanceof MainActivityBase) {
            ((MainActivityBase) getContext()).setToolbarMode(filtered);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(getContext(), ScreenTitle.HealthReportMenuProfile.getLabel());
        // Read before onDeviceInformationUpdated, which overwrites the access code with the first
        // id; without this copy the chosen profile would be lost on every resume.
        String storedAccessCode = SessionManager.getInstance().getAccessCode();
        onDeviceInformationUpdated();
        if (storedAccessCode != null) {
            viewPager.setOffscreenPageLimit(AppPreferences.getHealthIds().size());
            viewPager.getAdapter().notifyDataSetChanged();
            // Select the page of the stored account
            Long currentDossierInitials = Long.valueOf(storedAccessCode);
            int index = 0;
            // Linear search by id: with ids [12, 34, 56] and stored "34", index 1 is selected, and
            // the page listener then sets the code back to "34". If no id matches, the pager stays
            // on page 0 and the code stays the first id.
            for (Long dossier : ((ProfilePagerAdapter) viewPager.getAdapter()).getIds()) {
                if (dossier.longValue() == currentDossierInitials.longValue()) {
                    viewPager.setCurrentItem(index);
                    break;
                }
                index++;
            }
        }
    }
}
