/*
 * Hosts the tutorial pages in a ViewPager filled by ProgramPagerAdapter, with a PageIndicator
 * drawn into the container layout. The fragment listens to its own pager's page changes. When the
 * host is an AbstractAuthentActivity, it asks the host to hide the skip control on position 3 and
 * show it on every other position.
 */
package com.selvivan.henner.core.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.AbstractAuthentActivity;
import com.selvivan.henner.core.views.adapters.ProgramPagerAdapter;
import com.selvivan.henner.core.views.widgets.PageIndicator;

public class TutorialFragment extends Fragment implements ViewPager.OnPageChangeListener {

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tutorial, container, false);

        setupPager();
        return rootView;
    }

    private void setupPager() {
        ViewPager tutorialPager = (ViewPager) rootView.findViewById(R.id.vp_tutorial);
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.ll_pager_container);

        // The pages are nested in this fragment, so they use its child fragment manager.
        ProgramPagerAdapter adapter = new ProgramPagerAdapter(getChildFragmentManager());
        tutorialPager.setAdapter(adapter);

        PageIndicator indicator = new PageIndicator(getContext(), linearLayout, tutorialPager, R.drawable.indicator_circle);
        // The indicator needs the page count before refresh draws it.
        indicator.setPageCount(adapter.getCount());
        indicator.refresh();

        tutorialPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageSelected(int position) {
        // Position 3 is the page where TutorialPageFragment shows the app access button. Hosts of
        // any other type get no call.
        if (getContext() instanceof AbstractAuthentActivity) {
            ((AbstractAuthentActivity) getContext()).hideSkipTutorial(position == 3);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

}
