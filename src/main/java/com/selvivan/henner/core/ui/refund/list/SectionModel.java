/*
 * Epoxy section header for the e-claim list, showing a title that arrives as a string resource id
 * and is turned into text when the view is bound.
 */
package com.selvivan.henner.core.ui.refund.list;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

public final class SectionModel extends EpoxyModel<ConstraintLayout> {

    /**
     * Holds a resource id rather than text, so the string is looked up in the view's context each
     * time bind runs.
     */
    private final int sectionTitleId;

    public SectionModel(@StringRes int sectionTitleId) {
        this.sectionTitleId = sectionTitleId;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_eclaiminglist_section;
    }

    @Override
    public void bind(@NonNull final ConstraintLayout view) {
        TextView title = view.findViewById(R.id.tv_eclaiming_section_title);
        title.setText(view.getContext().getString(sectionTitleId));
    }
}
