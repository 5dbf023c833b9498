/*
 * Epoxy model for the claim name field. On bind it fills the text box with the stored name and
 * attaches a watcher that reports each text change to the form listener; unbind detaches that
 * watcher.
 */
package com.selvivan.henner.core.ui.eclaiming.create.form.epoxy;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.create.form.listener.EclaimingFormListener;

public final class EclaimingFormNameEpoxyModel extends EpoxyModel<EditText> {
    private final String eclaimingName;
    /**
     * Kept from bind so that unbind removes the watcher from the same view; unbind therefore
     * relies on bind having run first.
     */
    private EditText cetEclaimingName;
    private final EclaimingFormListener eclaimingFormListener;

    /**
     * Each model has one watcher instance, so the object that was added is the one that gets
     * removed.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // do nothing
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // do nothing
        }

        @Override
        public void afterTextChanged(Editable editable) {
            eclaimingFormListener.onNameChanged(editable.toString());
        }
    };

    public EclaimingFormNameEpoxyModel(String eclaimingName, EclaimingFormListener eclaimingFormListener) {
        this.eclaimingName = eclaimingName;
        this.eclaimingFormListener = eclaimingFormListener;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_eclaiming_form_name;
    }

    @Override
    public void bind(EditText view) {
        cetEclaimingName = view.findViewById(R.id.et_eclaiming_name);
        // The text is set before the watcher is attached, so filling the field does not report the
        // stored name back as a change.
        cetEclaimingName.setText(eclaimingName);
        cetEclaimingName.addTextChangedListener(textWatcher);
    }

    @Override
    public void unbind(EditText view) {
        // Removing the watcher before the view is recycled stops a reused view from reporting
        // edits to this model's listener.
        cetEclaimingName.removeTextChangedListener(textWatcher);
        super.unbind(view);
    }
}
