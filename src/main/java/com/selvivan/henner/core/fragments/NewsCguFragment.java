/*
 * Builds a screen with a switch and a next button whose views are bound in
 * onDeviceInformationUpdated, not in onCreateView. The switch shows the next button while checked
 * and hides it otherwise, and the button forwards clicks to onNextClicked. Getters expose the
 * title, subtitle, activate, description and icon views so subclasses can fill them.
 */
package com.selvivan.henner.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.fragments.health.BaseHealthFragment;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.core.views.widgets.CustomSwitch;

public abstract class NewsCguFragment extends BaseHealthFragment {

    private View rootView;
    private CustomFontTextView subtitleView, titleView, activateView, describeView;
    private ImageView iconView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept so onDeviceInformationUpdated can look up views later.
        rootView = inflater.inflate(R.layout.fragment_news_cgu, container, false);
        return rootView;
    }

    @Override
    public void onDeviceInformationUpdated() {
        // The button and switch are locals but are captured by the listeners below, which keep
        // them reachable.
        Button nextButton = rootView.findViewById(R.id.b_next);
        CustomSwitch enableSwitch = rootView.findViewById(R.id.sc_enable_news);

        subtitleView = rootView.findViewById(R.id.cftv_cgu_subtitle);
        activateView = rootView.findViewById(R.id.cftv_cgu_activate);
        titleView = rootView.findViewById(R.id.cftv_cgu_title);
        describeView = rootView.findViewById(R.id.cftv_cgu_describe);
        iconView = rootView.findViewById(R.id.iv_icon_news);

        enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The button keeps the layout's visibility until the switch is first toggled.
                enableSwitch.updateColors(isChecked);
                nextButton.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextClicked(v);
            }
        });
    }

    public CustomFontTextView getSubtitleView() {
        return subtitleView;
    }

    public CustomFontTextView getTitleView() {
        return titleView;
    }

    public CustomFontTextView getActivateView() {
        return activateView;
    }

    public CustomFontTextView getDescribeView() {
        return describeView;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public abstract void onNextClicked(View view);
}
