/*
 * Alphabetical list adapter whose rows show the label of a GenericKeyValueItem, binding each row
 * through a SectionViewHolder wrapped around the row view.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.view.View;

import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.listing.Selectable;

import java.util.List;

public class GenericKeyValueAdapter extends AlphabeticalAdapter2 {

    public GenericKeyValueAdapter(final Context context, final List<Selectable> items) {
        super(context, items);
    }

    @Override
    protected void bindItem(int position, View view) {
        final SectionViewHolder holder = new SectionViewHolder(view);
        final GenericKeyValueItem item = (GenericKeyValueItem) getItemAt(position);

        // When the item or its label is null, setTitle is skipped.
        if (item != null && item.getLabel() != null) {
            holder.setTitle(item.getLabel());
        }
    }
}
