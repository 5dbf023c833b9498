/*
 * Binds the confirmation header's title: the single flag, fixed at construction, chooses between
 * the title that mentions originals to post and the plain one.
 */
package com.selvivan.henner.core.ui.eclaiming.create.confirmation.epoxy;

import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

/**
 * Header of the confirmation: the claim is sent, and whether originals must be posted.
 */
public final class TitleOnlyHeaderModel extends EpoxyModel<ConstraintLayout> {

    private final boolean hasOriginalInvoices;

    public TitleOnlyHeaderModel(boolean hasOriginalInvoices) {
        this.hasOriginalInvoices = hasOriginalInvoices;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_remote_transmission_title;
    }

    @Override
    public void bind(ConstraintLayout view) {
        super.bind(view);
        ((TextView) view.findViewById(R.id.tv_remote_transmission_title)).setText(hasOriginalInvoices
                ? R.string.eclaiming_confirmation_title_with_originals : R.string.eclaiming_confirmation_title);
    }
}
