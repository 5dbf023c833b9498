/*
 * Callback that receives the GenericKeyValueItem the user selected.
 */
package com.selvivan.henner.core.views.listeners;

import com.selvivan.henner.core.models.GenericKeyValueItem;

public interface ItemSelectedListener {
    void onItemSelected(GenericKeyValueItem item);
}
