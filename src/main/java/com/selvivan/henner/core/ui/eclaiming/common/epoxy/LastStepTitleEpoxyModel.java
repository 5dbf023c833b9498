/*
 * Renders the fixed title TextView above the post-claim steps; it holds no state, so every
 * instance binds the same string resource.
 */
package com.selvivan.henner.core.ui.eclaiming.common.epoxy;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

/**
 * Title above the steps that follow an e-claim.
 */
public final class LastStepTitleEpoxyModel extends EpoxyModel<TextView> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_eclaiming_title;
    }

    @Override
    public void bind(TextView view) {
        super.bind(view);
        view.setText(R.string.eclaiming_next_steps_title);
    }
}
