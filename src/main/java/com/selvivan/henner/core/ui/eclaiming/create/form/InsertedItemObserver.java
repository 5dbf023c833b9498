/*
 * Watches the form adapter for insertions and scrolls the recycler view to the first inserted row
 * when that row holds an invoice model.
 */
package com.selvivan.henner.core.ui.eclaiming.create.form;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.create.form.epoxy.EclaimingFormInvoiceEpoxyModel;

/**
 * Observer moving the list to a newly inserted invoice item of this epoxy controller
 */
public final class InsertedItemObserver extends RecyclerView.AdapterDataObserver {

    final EclaimingFormFragment fragment;
    final View view;

    InsertedItemObserver(View view, EclaimingFormFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void onItemRangeInserted(final int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        // Only positionStart is checked, so a batch that begins with a non-invoice model causes no
        // scroll even if invoices follow. The controller is read through the fragment's static
        // accessor and must already be set.
        if(EclaimingFormFragment.getEpoxyController(fragment).getAdapter().getModelAtPosition(positionStart) instanceof EclaimingFormInvoiceEpoxyModel) {
            // The recycler view is looked up again from the stored root view on each insertion.
            RecyclerView rv_recycler_view = (RecyclerView) view.findViewById(R.id.rv_recycler_view);
            rv_recycler_view.getLayoutManager().scrollToPosition(positionStart);
        }

    }
}
