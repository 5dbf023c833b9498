/*
 * Lists quiz entries in a SectionedArrayAdapter with item rows only; each row shows the title that
 * getTitle derives from the Selectable at that position.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.listing.Selectable;
import com.selvivan.henner.core.views.cards.CustomFontTextViewHolder;

import java.util.List;

public class QuizAdapter extends SectionedArrayAdapter {

    private static class QuizItemHolder extends CustomFontTextViewHolder {

        QuizItemHolder(View itemRoot) {
            super(itemRoot);
        }
    }

    public QuizAdapter(Context context, List<Selectable> items) {
        super(context, items, ContextCompat.getColor(context, R.color.white_two));
    }

    @Override
    protected int getSectionLayoutRes() {
        // Both section getters return 0 instead of a resource id, and bindSection does nothing, so
        // this class supplies no section layout and binds nothing for sections.
        return 0;
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.ui_quizz_item;
    }

    @Override
    protected int getSectionViewId() {
        return 0;
    }

    @Override
    protected int getItemViewId() {
        return R.id.rl_quizz_item;
    }

    @Override
    protected void bindItem(int position, View itemView) {
        QuizItemHolder holder = new QuizItemHolder(itemView);

        // The entry is only read as a Selectable, so any Selectable type in the list can be shown
        // here.
        final String title = getTitle((Selectable) getItems().get(position));
        holder.getTitleText().setText(title);
    }

    @Override
    protected void bindSection(int position, View sectionView) {}

}
