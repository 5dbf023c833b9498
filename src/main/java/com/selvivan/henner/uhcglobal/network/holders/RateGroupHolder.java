/*
 * Binds one rate group row: a label with a category icon, optional annotation and
 * urgency-hospitalisation texts, and a tabbed pager with one BeneficiaryRatesFragment per column
 * subtitle. bindGroup fills the texts, normalises the subtitles, builds the pager with its
 * fragments and page listener, and then links the TabLayout to it. setupTabs therefore has to run
 * after setupPager has set the adapter. The context must be a BaseActivity2, whose support
 * fragment manager holds the fragments.
 */
package com.selvivan.henner.uhcglobal.network.holders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.models.hennerpass.HennerPassRate;
import com.selvivan.henner.core.models.hennerpass.HennerPassRateGroup;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.core.views.widgets.WrapContentViewPager;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.hennerpass.BeneficiaryRatesFragment;
import com.selvivan.henner.uhcglobal.network.adapters.FragmentTabsAdapter;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RateGroupHolder extends RecyclerView.ViewHolder {
    private final TabLayout tabLayout;
    private final WrapContentViewPager pager;
    private final CustomFontTextView labelText;
    private final CustomFontTextView annotationText;
    private final CustomFontTextView informationText;

    public RateGroupHolder(View itemView) {
        super(itemView);

        tabLayout = (TabLayout) itemView.findViewById(R.id.tl_henner_pass);
        pager = (WrapContentViewPager) itemView.findViewById(R.id.wcvp_henner_pass);
        labelText = (CustomFontTextView) itemView.findViewById(R.id.cftv_henner_pass_label);
        annotationText = (CustomFontTextView) itemView.findViewById(R.id.cftv_henner_pass_annotation);
        informationText = (CustomFontTextView) itemView.findViewById(R.id.cftv_henner_pass_information);
    }

    public void bindGroup(Context context, HennerPassRateGroup group, String[] columnSubtitles,
                          int categoryImageId) {
        labelText.setText(group.getLibelle());
        // getIcon picks the start drawable; an unknown id gives null, which leaves the label
        // without an icon.
        labelText.setCompoundDrawablesRelativeWithIntrinsicBounds(getIcon(context, categoryImageId), null, null, null);
        // A blank annotation or a blank information text hides its view.
        if (StringUtils.isBlank(group.getAnnotation())) {
            annotationText.setVisibility(View.GONE);
        } else {
            annotationText.setText(group.getAnnotation());
        }

        if (StringUtils.isBlank(group.getUrgencyHospitalisationInfo())) {
            informationText.setVisibility(View.GONE);
        } else {
            informationText.setText(group.getUrgencyHospitalisationInfo());
        }

        setupPager(context, pager, group.getRates(), sanitizeSubtitles(columnSubtitles));
        setupTabs(pager, tabLayout);
    }

    private Drawable getIcon(Context context, int categoryImageId) {
        // Only ids 0 and 1 have icons.
        switch (categoryImageId) {
            case 0:
                return ContextCompat.getDrawable(context, R.drawable.ic_emergency_hospitalisation);
            case 1:
                return ContextCompat.getDrawable(context, R.drawable.ic_outpatient_care);
            default:
                return null;
        }
    }

    private String[] sanitizeSubtitles(String[] columnSubtitles) {
        // An empty array, or any blank subtitle, collapses to a single empty title, so the pager
        // gets one page and the tabs hide: {"X","Y"} gives two pages, {"X",""} gives one.
        if (columnSubtitles.length == 0) {
            return new String[]{""};
        }

        for (String subTitle : columnSubtitles) {
            if (StringUtils.isBlank(subTitle)) {
                return new String[]{""};
            }
        }

        return columnSubtitles;
    }

    private void setupPager(Context context, final WrapContentViewPager pager, List<HennerPassRate> rates, String... titles) {
        // Gives the pager a fresh, unique view id on every bind.
        pager.setId(View.generateViewId());

        final ViewPager.OnPageChangeListener f = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Passes the selected page index to the pager's setChildIndex.
                pager.setChildIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };

        pager.addOnPageChangeListener(f);
        FragmentTabsAdapter adapter = new FragmentTabsAdapter(
                ((BaseActivity2) context).getSupportFragmentManager());
        // One fragment per title; each gets its own copy of all the rates plus its column index i,
        // stored under beneficiaryRatesKey and colsNumber.
        for (int i = 0; i < titles.length; i++) {
            ArrayList<HennerPassRate> beneficiaryAmounts = new ArrayList<>(rates);
            adapter.addFragment(createBeneficiaryRatesFragment(beneficiaryAmounts, i), titles[i]);
        }

        pager.setAdapter(adapter);
        // The listener is called for page 0 in a posted runnable, after this bind returns, so the
        // first page's index is set without waiting for a selection.
        pager.post(new Runnable() {
            @Override
            public void run() {
                f.onPageSelected(0);
            }
        });
    }

    private android.support.v4.app.Fragment createBeneficiaryRatesFragment(ArrayList<HennerPassRate> rates, int colNumber) {
        BeneficiaryRatesFragment fragment = new BeneficiaryRatesFragment();
        Bundle argsBundle = new Bundle();
        argsBundle.putParcelableArrayList("beneficiaryRatesKey", rates);
        argsBundle.putInt("colsNumber", colNumber);
        fragment.setArguments(argsBundle);
        return fragment;
    }

    private void setupTabs(WrapContentViewPager pager, TabLayout tabLayout) {
        tabLayout.setupWithViewPager(pager);
        // Tabs appear only when there are at least two pages.
        tabLayout.setVisibility(pager.getAdapter().getCount() > 1 ? View.VISIBLE : View.GONE);
    }
}
