/*
 * Each bind reads the icon, label and circle colour from the FastAccessItem, using the bound
 * view's context, so the same model renders correctly under that context's resources. The whole
 * row is made clickable, and a tap invokes the callback given at construction.
 */
package com.selvivan.henner.core.fragments.info.epoxy;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.FastAccessItem;
import com.selvivan.henner.core.views.widgets.CircleRelativeLayout;

import kotlin.jvm.functions.Function0;

/**
 * A single legal-terms row whose icon, label and circle colour all come from the given
 * FastAccessItem value.
 */
public final class LegalTermsEpoxyModel extends EpoxyModel<ConstraintLayout> {

    /**
     * Read again on every bind, never cached, so the resources resolve against the current view's
     * context.
     */
    private final FastAccessItem fastAccessesEnum;
    private final Function0<Object> onGoToLegalTermsClicked;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_useful_information_legal_terms;
    }

    @Override
    public void bind(ConstraintLayout view) {
        super.bind(view);
        // With a null view nothing is bound and no click listener is set.
        if (view != null) {

            ((AppCompatImageView)(view.findViewById(R.id.iv_contract))).setImageDrawable(fastAccessesEnum.getIcon(view.getContext()));
            AppCompatTextView legal_terms_name_member = (AppCompatTextView)view.findViewById(R.id.legal_terms_title);
            legal_terms_name_member.setText((CharSequence)fastAccessesEnum.getLabel(view.getContext()));
            ((CircleRelativeLayout)view.findViewById(R.id.contract_circle)).setColor(fastAccessesEnum.getColor(view.getContext()));
            // The listener sits on the root layout, so a tap anywhere on the row triggers it, not
            // only on the icon.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    LegalTermsEpoxyModel.this.onGoToLegalTermsClicked.invoke();
                }
            });
        }

    }

    public LegalTermsEpoxyModel(FastAccessItem fastAccessesEnum, Function0<? extends Object> onGoToLegalTermsClicked) {
        super();
        this.fastAccessesEnum = fastAccessesEnum;
        // The cast only widens the wildcard type. Since generics are erased, nothing is checked at
        // runtime.
        this.onGoToLegalTermsClicked = (Function0<Object>) onGoToLegalTermsClicked;
    }
}
