/*
 * A list row for the question step that always shows the same fixed title text, drawn in a
 * TextView with the shared eclaiming title layout.
 */
package com.selvivan.henner.core.ui.eclaiming.create.question.epoxy;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

/**
 * Title of the question step.
 */
public final class EclaimingQuestionTitleEpoxyModel extends EpoxyModel<TextView> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_eclaiming_title;
    }

    @Override
    public void bind(TextView view) {
        super.bind(view);
        view.setText(R.string.eclaiming_questions_title);
    }
}
