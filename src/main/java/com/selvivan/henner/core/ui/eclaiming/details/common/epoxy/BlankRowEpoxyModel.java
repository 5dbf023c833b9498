/*
 * An empty spacer row between detail sections; it binds nothing, so its whole look comes from its
 * layout resource.
 */
package com.selvivan.henner.core.ui.eclaiming.details.common.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

/**
 * An empty row that spaces the details.
 */
public final class BlankRowEpoxyModel extends EpoxyModel<View> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_eclaiming_blank_row;
    }
}
