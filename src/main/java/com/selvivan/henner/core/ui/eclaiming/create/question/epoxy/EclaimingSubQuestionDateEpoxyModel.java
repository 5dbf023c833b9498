/*
 * Shows an eclaiming sub question's date answer as text and forwards taps on it, tagged with the
 * question id, to an EclaimingQuestionDateListener. The model is immutable, so a changed answer
 * needs a new model instance.
 */
package com.selvivan.henner.core.ui.eclaiming.create.question.epoxy;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.create.question.listener.EclaimingQuestionDateListener;

/**
 * Clickable field displaying the date answer of an eclaiming sub question.
 */
public final class EclaimingSubQuestionDateEpoxyModel extends EpoxyModel<TextView> {
    private final int questionId;
    private final String value;
    private final EclaimingQuestionDateListener eclaimingQuestionDateListener;

    public EclaimingSubQuestionDateEpoxyModel(int questionId, String value,
            EclaimingQuestionDateListener eclaimingQuestionDateListener) {
        super();
        this.questionId = questionId;
        this.value = value;
        this.eclaimingQuestionDateListener = eclaimingQuestionDateListener;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_eclaiming_subquestion_date;
    }

    @Override
    public void bind(TextView view) {
        super.bind(view);
        TextView dateView = (TextView) view.findViewById(R.id.tv_eclaiming_question_date);
        // The stored value is displayed verbatim, with no formatting here.
        dateView.setText(value);
        ((TextView) view.findViewById(R.id.tv_eclaiming_question_date))
                .setOnClickListener(new View.OnClickListener() {
            // A view holds one click listener, so rebinding a recycled view replaces the listener
            // of the question it last showed instead of stacking them.
            @Override
            public void onClick(View clickedView) {
                TextView clickedDateView = (TextView) clickedView.findViewById(R.id.tv_eclaiming_question_date);
                // The tapped date view is passed along with questionId so the listener can act on
                // that view.
                eclaimingQuestionDateListener.onDateClicked(questionId, clickedDateView);
            }
        });
    }
}
