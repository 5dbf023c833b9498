/*
 * Callback for a tapped date sub-question, given its question id and TextView.
 */
package com.selvivan.henner.core.ui.eclaiming.create.question.listener;

import android.widget.TextView;

public interface EclaimingQuestionDateListener {

    void onDateClicked(int questionId, TextView textView);
}
