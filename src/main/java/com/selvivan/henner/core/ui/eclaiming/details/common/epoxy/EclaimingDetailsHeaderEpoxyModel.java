/*
 * Fills the claim details header with a title, reference and date. When the name is blank, the
 * title falls back to a generic reference title string.
 */
package com.selvivan.henner.core.ui.eclaiming.details.common.epoxy;

import kotlin.text.StringsKt;

import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

public final class EclaimingDetailsHeaderEpoxyModel extends EpoxyModel<ConstraintLayout> {

    private final String name;
    private final String reference;
    private final String date;

    public EclaimingDetailsHeaderEpoxyModel(String name, String reference, String date) {
        this.name = name;
        this.reference = reference;
        this.date = date;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.eclaiming_details_draft_header_row;
    }

    @Override
    public void bind(ConstraintLayout view) {
        if (view != null) {
            // Kotlin's isBlank treats empty and whitespace-only names, such as "  ", as blank, so
            // those also get the fallback title.
            if (StringsKt.isBlank(name)) {
                ((TextView) view.findViewById(R.id.eclaiming_act_title)).setText(view.getResources().getString(R.string.eclaiming_reference_title));
            } else {
                ((TextView) view.findViewById(R.id.eclaiming_act_title)).setText(name);
            }
            ((TextView) view.findViewById(R.id.eclaiming_act_reference)).setText(reference);
            ((TextView) view.findViewById(R.id.eclaiming_act_date)).setText(date);
        }
    }
}
