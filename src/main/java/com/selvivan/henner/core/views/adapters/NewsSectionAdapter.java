/*
 * Binds a sectioned news list. Each item row shows a title from getTitle and the item's modified
 * date, formatted with the date_pattern string. Each section header gets a title colour picked in
 * turn from a fixed palette. The layouts and view ids for both row kinds reach
 * SectionedArrayAdapter through the four getters.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.listing.Selectable;
import com.selvivan.henner.core.models.utilsInformation.NewsItem;
import com.selvivan.henner.core.views.cards.CustomFontTextViewHolder;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

import java.util.List;

public class NewsSectionAdapter extends SectionedArrayAdapter {
    /**
     * Section header colours, used in a cycle keyed by the section position.
     */
    private static final int[] SECTION_COLORS = new int[]{R.color.primary_three, R.color.amber, R.color.green, R.color.primary_one};

    private static class SectionItemHolder extends CustomFontTextViewHolder {

        SectionItemHolder(View itemRoot) {
            super(itemRoot);
        }
    }

    private class SectionTitleHolder extends RecyclerView.ViewHolder {
        private final CustomFontTextView titleView;

        SectionTitleHolder(View itemView) {
            super(itemView);
            // Looks up ctv_section for each new holder; bindSection builds a new holder on every
            // bind.
            titleView = (CustomFontTextView) itemView.findViewById(R.id.ctv_section);
        }

        CustomFontTextView getTitleView() {
            return titleView;
        }
    }

    public NewsSectionAdapter(Context context, List<Selectable> items) {
        super(context, items, ContextCompat.getColor(context, R.color.white_two));
    }

    @Override
    protected int getSectionLayoutRes() {
        return R.layout.ui_item_section_news;
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.ui_news_item;
    }

    @Override
    protected int getSectionViewId() {
        return R.id.rl_item_section_news;
    }

    @Override
    protected int getItemViewId() {
        return R.id.rl_news_item;
    }

    @Override
    protected void bindItem(int position, View itemView) {
        SectionItemHolder holder = new SectionItemHolder(itemView);

        final String title = getTitle((Selectable) getItems().get(position));
        holder.getTitleText().setText(title);
        // The entry at this position is cast to NewsItem, so every position bound as an item must
        // hold a NewsItem.
        holder.getDateText().setText(((NewsItem) getItems().get(position)).getModified().toString(getContext().getString(R.string.date_pattern)));
    }

    @Override
    protected void bindSection(int position, View sectionView) {
        final SectionTitleHolder holder = new SectionTitleHolder(sectionView);
        // With four colours, position 5 gives 5 % 4 = 1, which is amber; positions 0, 4 and 8 all
        // get primary_three.
        holder.getTitleView().setTextColor(ContextCompat.getColor(getContext(), SECTION_COLORS[position % SECTION_COLORS.length]));
    }
}
