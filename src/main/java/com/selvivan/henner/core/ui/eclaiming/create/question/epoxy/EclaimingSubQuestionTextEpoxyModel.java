/*
 * Binds an editable field to an eclaiming sub question of type String. It shows the stored answer
 * and reports every edit, with the question id, to an EclaimingQuestionStepListener. The watcher
 * from the last bind is kept in the field's tag so the next bind can detach it.
 */
package com.selvivan.henner.core.ui.eclaiming.create.question.epoxy;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.create.question.listener.EclaimingQuestionStepListener;

/**
 * Editable input to respond to an eclaiming sub question of type String.
 */
public final class EclaimingSubQuestionTextEpoxyModel extends EpoxyModel<EditText> {
    private final int questionId;
    private final String value;
    private final EclaimingQuestionStepListener eclaimingQuestionStepListener;

    public EclaimingSubQuestionTextEpoxyModel(int questionId, String value,
            EclaimingQuestionStepListener eclaimingQuestionStepListener) {
        super();
        this.questionId = questionId;
        this.value = value;
        this.eclaimingQuestionStepListener = eclaimingQuestionStepListener;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_eclaiming_subquestion_text;
    }

    @Override
    public void bind(EditText view) {
        super.bind(view);
        EditText editText = (EditText) view.findViewById(R.id.et_eclaiming_subquestion_text);
        // A recycled field still carries the watcher of the question it was last bound to.
        // Removing it first keeps setText from reporting this value under the old question id, and
        // stops watchers from piling up.
        TextWatcher previousWatcher = (TextWatcher) editText.getTag(R.id.et_eclaiming_subquestion_text);
        if (previousWatcher != null) {
            editText.removeTextChangedListener(previousWatcher);
        }
        // The new watcher is added only after this call, so loading the stored value is not
        // reported back as an edit.
        editText.setText(value);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Reports the full text after each change: typing "ab" gives "a" and then "ab".
                eclaimingQuestionStepListener.onStepChanged(questionId, s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }
        };
        editText.addTextChangedListener(textWatcher);
        editText.setTag(R.id.et_eclaiming_subquestion_text, textWatcher);
    }
}
