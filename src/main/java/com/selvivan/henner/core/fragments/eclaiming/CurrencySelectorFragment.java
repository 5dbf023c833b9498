/*
 * Fills the generic selection list with the currencies held in the session's reference table. It
 * then forwards the picked item to the subclass's onItemClickListener. Because onItemSelected is
 * final, that hook is the only place to handle the choice.
 */
package com.selvivan.henner.core.fragments.eclaiming;

import com.selvivan.henner.core.fragments.selection.GenericSelectionFragment;
import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.SessionManager;

import java.util.List;

/**
 * The currency list (A to Z) of the reference table, whose choice a subclass handles.
 */
public abstract class CurrencySelectorFragment extends GenericSelectionFragment {

    @Override
    protected List<GenericKeyValueItem> loadItems() {
        // Read from the session on every load, so the list reflects whatever reference table the
        // session holds at that moment.
        return SessionManager.getInstance().getReferenceTable().getDevises();
    }

    @Override
    protected final void onItemSelected(Object selectedItem) {
        onItemClickListener(selectedItem);
    }

    protected abstract void onItemClickListener(Object item);
}
