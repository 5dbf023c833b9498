/*
 * Shows one sub-question's text in a title row that reuses the layout of the step's own title.
 */
package com.selvivan.henner.core.ui.eclaiming.create.question.epoxy;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

/**
 * What a sub-question asks, above its answer field.
 */
public final class EclaimingSubQuestionTitleEpoxyModel extends EpoxyModel<TextView> {

    private final String label;

    /**
     * @param label the sub-question's text; null shows nothing
     */
    public EclaimingSubQuestionTitleEpoxyModel(String label) {
        this.label = label;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_eclaiming_title;
    }

    @Override
    public void bind(TextView view) {
        super.bind(view);
        // A null label is written as an empty string, so the row keeps its place but stays blank.
        view.setText(label != null ? label : "");
    }
}
