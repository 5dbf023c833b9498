/*
 * Shows glossary entries in a sectioned list and lets a fast scroller jump between letter headers.
 * The adapter keeps its own copy of the items, and counts, ids, lookups and binding all read that
 * copy. Header rows are DateHeaderItem entries bound to their label. Other rows are GlossaryItem
 * titles with their HTML stripped. getSections lists the lowercased labels of the selectable
 * headers, and getPositionForSection returns the row of the header whose lowercased label matches
 * the requested section.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.SectionIndexer;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.listing.DateHeaderItem;
import com.selvivan.henner.core.models.listing.Selectable;
import com.selvivan.henner.core.models.utilsInformation.GlossaryItem;
import com.selvivan.henner.core.views.cards.CustomFontTextViewHolder;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GlossaryAdapter extends SectionedArrayAdapter implements SectionIndexer {

    private final List<Selectable> entries;
    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public GlossaryAdapter(Context context, List<Selectable> items) {
        super(context, items, 0);

        // Because of the copy, items added to or removed from the caller's list later don't show
        // here, and every override below reads this list rather than the base class's.
        entries = new ArrayList<>(items);
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Selectable getItemAt(int position) {
        return entries.get(position);
    }

    @Override
    List<Selectable> getItems() {
        return entries;
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the entry's hashCode, so entries that hash alike share an id.
        return entries.get(position).hashCode();
    }

    @Override
    protected void bindSection(int position, View view) {
        final CustomFontTextView sectionTv = (CustomFontTextView) view.findViewById(R.id.ctv_section);
        // This cast assumes a section row always holds a DateHeaderItem; any other type throws
        // ClassCastException.
        final DateHeaderItem header = (DateHeaderItem) entries.get(position);
        sectionTv.setText(header.getLabel());
    }

    @Override
    protected void bindItem(int position, View view) {
        GlossaryItemHolder glossaryItemItemHolder = new GlossaryItemHolder(view);
        GlossaryItem glossaryItem = (GlossaryItem) getItems().get(position);

        // The title is parsed as HTML and shown as plain text, so markup styling is dropped.
        Spanned spannedText = Html.fromHtml(glossaryItem.getTitle().getRendered());
        glossaryItemItemHolder.getTitleText().setText(spannedText.toString());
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
    protected int getSectionLayoutRes() {
        return R.layout.ui_alphabetical_section;
    }

    @Override
    protected int getSectionViewId() {
        return R.id.rl_alphabetical_section;
    }

    /**
     * Viewholder inherited from {@link CustomFontTextViewHolder} for glossary items
     */
    private static class GlossaryItemHolder extends CustomFontTextViewHolder {

        /**
         * Constructor for the holder
         *
         * @param view the view used as params for the holder
         */
        GlossaryItemHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // getSections() rebuilds the whole label array each time the third check is reached, so
        // the scan costs about rows times headers. An out-of-range sectionIndex throws once a
        // selectable header is reached.
        for (int i = 0; i < entries.size(); i++) {
            // Example: selectable headers "A" and "B" give sections ["a", "b"], so section 1
            // returns the row index of the "B" header.
            if (getItemAt(i) instanceof DateHeaderItem
                    && entries.get(i).isSelectable()
                    && ((DateHeaderItem) entries.get(i))
                            .getLabel()
                            .toLowerCase(Locale.getDefault())
                            .equals(getSections()[sectionIndex])) {
                return i;
            }
        }

        // default position
        return 3;
    }

    @Override
    public Object[] getSections() {
        // store the section entries
        List<String> sectionEntries = new ArrayList<>();
        for (Selectable entry : entries) {
            if (entry.isSelectable() && (entry instanceof DateHeaderItem)) {
                // Labels are lowercased with the default locale, the same way
                // getPositionForSection lowercases them, so the two comparisons agree.
                sectionEntries.add(((DateHeaderItem) entry).getLabel().toLowerCase(Locale.getDefault()));
            }
        }

        // convert the list into an array of strings
        return sectionEntries.toArray(new String[sectionEntries.size()]);
    }

    @Override
    public int getSectionForPosition(int position) {
        // every position maps to the first section
        return 0;
    }
}
