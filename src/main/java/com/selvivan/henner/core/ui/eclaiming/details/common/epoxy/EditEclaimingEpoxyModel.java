/*
 * A row holding an e-claim's edit and delete buttons; bind hides each button that is not allowed
 * and routes taps to the matching callback of the listener.
 */
package com.selvivan.henner.core.ui.eclaiming.details.common.epoxy;

import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.details.pending.listener.EclaimingEditDeleteListener;

/**
 * The edit and delete buttons of an e-claim; each shows only when allowed.
 */
public final class EditEclaimingEpoxyModel extends EpoxyModel<LinearLayout> {

    private final boolean canEdit;
    private final boolean canDelete;
    /**
     * Receives both clicks; the pending details presenter is one implementer, since its contract
     * extends this listener.
     */
    private final EclaimingEditDeleteListener eclaimingEditDeleteListener;

    public EditEclaimingEpoxyModel(boolean canEdit, boolean canDelete, EclaimingEditDeleteListener eclaimingEditDeleteListener) {
        this.canEdit = canEdit;
        this.canDelete = canDelete;
        this.eclaimingEditDeleteListener = eclaimingEditDeleteListener;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_eclaiming_edit_delete;
    }

    @Override
    public void bind(LinearLayout view) {
        super.bind(view);
        View edit = view.findViewById(R.id.btn_eclaiming_edit);
        // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
        edit.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        // The click listener is set whether or not the button shows; a GONE view gets no taps, so
        // only the flags decide what the user can reach.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                eclaimingEditDeleteListener.onEclaimingEditClick();
            }
        });
        View delete = view.findViewById(R.id.btn_eclaiming_delete);
        delete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                eclaimingEditDeleteListener.onEclaimingDeleteClick();
            }
        });
    }
}
