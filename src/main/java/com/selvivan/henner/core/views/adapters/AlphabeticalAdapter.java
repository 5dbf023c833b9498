/*
 * Supplies the layouts and binding for an alphabetical sectioned list on top of
 * SectionedArrayAdapter. Section rows get nothing bound, and each item row shows the text that
 * getTitle returns for its Selectable.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.listing.Selectable;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

import java.util.List;

public class AlphabeticalAdapter extends SectionedArrayAdapter {

    public AlphabeticalAdapter(Context context, List<Selectable> list) {
        // The base class gets the white_two color, resolved against this context, as its third
        // argument.
        super(context, list, ContextCompat.getColor(context, R.color.white_two));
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

    @Override
    protected void bindSection(int position, View view) {
    }

    @Override
    protected void bindItem(int position, View view) {
        // A new holder is built on every bind and not stored on the view, so the title view is
        // looked up with findViewById each time.
        AlphabeticalItemHolder alphabeticalItemHolder = new AlphabeticalItemHolder(view);
        // The bound position is used unchanged as an index into getItems().
        Selectable selectable = getItems().get(position);
        String title = getTitle(selectable);

        alphabeticalItemHolder.getTitleView().setText(title);
    }
    /**
     * Viewholder for an alphabetical item
     */
    private class AlphabeticalItemHolder extends RecyclerView.ViewHolder {

        private final CustomFontTextView titleView;

        /**
         * Constructor for the holder
         *
         * @param view the view used as params for the holder
         */
        AlphabeticalItemHolder(View view) {
            super(view);

            titleView = (CustomFontTextView) view.findViewById(R.id.cftv_title_item);
        }

        CustomFontTextView getTitleView() {
            return titleView;
        }
    }
}
