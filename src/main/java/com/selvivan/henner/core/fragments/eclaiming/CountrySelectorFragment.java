/*
 * Passes the item picked in the inherited country list straight to the subclass's
 * onItemClickListener. Because onItemSelected is final, that hook is the only place a subclass can
 * handle the choice.
 */
package com.selvivan.henner.core.fragments.eclaiming;

import com.selvivan.henner.core.fragments.selection.CountrySelectionFragment;

/**
 * The country list (A to Z) of the reference table, whose choice a subclass handles.
 */
public abstract class CountrySelectorFragment extends CountrySelectionFragment {

    @Override
    protected final void onItemSelected(Object selectedItem) {
        onItemClickListener(selectedItem);
    }

    protected abstract void onItemClickListener(Object item);
}
