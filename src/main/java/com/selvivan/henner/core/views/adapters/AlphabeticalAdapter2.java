/*
 * Adapts a list of header and entry rows into a sectioned list that also feeds the fast-scroll
 * section index. Headers are the DateHeaderItem rows whose isSelectable() is true. getSections
 * turns their lowercased titles into index labels, and getPositionForSection finds the row whose
 * lowercased title matches a label. Layouts and row ids come from the overrides below, while
 * SectionedArrayAdapter decides which one each row uses.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.view.View;
import android.widget.SectionIndexer;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.listing.DateHeaderItem;
import com.selvivan.henner.core.models.listing.Selectable;
import com.selvivan.henner.core.views.cards.CustomFontTextViewHolder;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class AlphabeticalAdapter2 extends SectionedArrayAdapter implements SectionIndexer {

    protected AlphabeticalAdapter2(Context context, List<Selectable> items) {
        // A section color of 0 makes the base class give section titles a white background and
        // leave the row background as inflated.
        super(context, items, 0);
    }

    @Override
    protected int getSectionLayoutRes() {
        return R.layout.ui_alphabetical_section;
    }

    @Override
    protected int getSectionViewId() {
        return R.id.rl_alphabetical_section;
    }

    @Override
    protected void bindSection(int position, View convertView) {
        final CustomFontTextView sectionText = (CustomFontTextView) convertView.findViewById(R.id.ctv_section);
        final DateHeaderItem currentHeader = (DateHeaderItem) items.get(position);
        sectionText.setText(currentHeader.getTitle());
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.ui_alphabetical_sectioned_item;
    }

    @Override
    protected int getItemViewId() {
        return R.id.rl_alphabetical_sectioned_item;
    }

    @Override
    public Object[] getSections() {
        // Labels are built in list order, so section index k is the k-th header row. Titles are
        // lowercased with the device locale so the lookup below compares the same form.
        List<String> sectionLabels = new ArrayList<>();
        for (Selectable item : items) {
            if (item.isSelectable() && item instanceof DateHeaderItem) {
                sectionLabels.add(((DateHeaderItem) item).getTitle().toLowerCase(Locale.getDefault()));
            }
        }
        return sectionLabels.toArray(new String[sectionLabels.size()]);
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // The section array is rebuilt for every header checked. A sectionIndex outside that array
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < items.size(); i++) {
            if (getItemAt(i) instanceof DateHeaderItem && items.get(i).isSelectable()) {
                DateHeaderItem sectionHeaderItem = (DateHeaderItem) items.get(i);
                if (sectionHeaderItem.getTitle().toLowerCase(Locale.getDefault()).equals(getSections()[sectionIndex])) {
                    return i;
                }
            }
        }
        return 3;
    }

    public static class SectionViewHolder extends CustomFontTextViewHolder {

        public SectionViewHolder(View itemView) {
            super(itemView);
        }

        public void setTitle(String title) {
            getTitleText().setText(title);
        }
    }
}
