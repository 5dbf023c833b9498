/*
 * Epoxy row with no data of its own: it only inflates the title layout that heads the documents
 * the insurer waits for.
 */
package com.selvivan.henner.core.ui.refund.common;

import android.support.constraint.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

/**
 * Title row above the documents the insurer waits for.
 */
public final class DocumentsNeededTitleEpoxyModel extends EpoxyModel<ConstraintLayout> {

    /**
     * With no bind override, the title text comes entirely from the layout.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.refund_documents_needed_title_row;
    }
}
