/*
 * Epoxy model for an information row. It sets the given text and paints the row's top view with a
 * drawable that the caller picks by resource id.
 */
package com.selvivan.henner.core.ui.eclaiming.create.confirmation.epoxy;

import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

public final class ExceedingInfoEpoxyModel extends EpoxyModel<ConstraintLayout> {
    private final int backgroundDrawableId;
    private final String content;

    /**
     * backgroundDrawableId must be a drawable resource id, since bind resolves it against the
     * layout's resources.
     */
    public ExceedingInfoEpoxyModel(String content, int backgroundDrawableId) {
        this.content = content;
        this.backgroundDrawableId = backgroundDrawableId;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.eclaiming_common_exceeding_info_row;
    }

    @Override
    public void bind(ConstraintLayout constraintLayout) {
        // A null root is skipped and nothing is bound.
        if (constraintLayout != null) {
            TextView textView = (TextView) constraintLayout.findViewById(R.id.pending_eclaiming_exceeding_info_text);
            textView.setText(this.content);
            // Loaded with no theme, so theme attributes in the drawable are not resolved. An
            // unknown id throws Resources.NotFoundException.
            Drawable drawable = ResourcesCompat.getDrawable(constraintLayout.getResources(), this.backgroundDrawableId, null);
            View topView = constraintLayout.findViewById(R.id.view_top);
            // Only view_top gets the drawable; the rest of the row keeps its layout background.
            topView.setBackground(drawable);
        }
    }
}
