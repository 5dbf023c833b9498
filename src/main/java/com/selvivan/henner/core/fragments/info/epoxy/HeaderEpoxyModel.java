/*
 * An Epoxy model for the information header card, which has three tappable rows: glossary, FAQ and
 * presentation. Each bind attaches a click listener to each row that invokes the callback given to
 * the constructor for it. The callbacks are stored as Function0<Object>, and their return values
 * are ignored.
 */
package com.selvivan.henner.core.fragments.info.epoxy;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

import kotlin.jvm.functions.Function0;

public final class HeaderEpoxyModel extends EpoxyModel<CardView> {

    private final Function0<Object> onGoToGlossaryClicked;
    private final Function0<Object> onGoToFaqClicked;
    private final Function0<Object> onGoToPresentationClicked;

    @Override
    protected int getDefaultLayout() {
        // The layout must contain the ll_glossary, ll_faq and ll_presentation views that bind
        // looks up.
        return R.layout.ui_cardview_information_header;
    }

    @Override
    public void bind(CardView view) {
        super.bind(view);
        // With a null view no listeners are attached.
        if (view != null) {
            ((LinearLayout)(view.findViewById(R.id.ll_glossary))).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    HeaderEpoxyModel.this.onGoToGlossaryClicked.invoke();
                }
            });
            ((LinearLayout)(view.findViewById(R.id.ll_faq))).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    HeaderEpoxyModel.this.onGoToFaqClicked.invoke();
                }
            });
            ((LinearLayout)(view.findViewById(R.id.ll_presentation))).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    HeaderEpoxyModel.this.onGoToPresentationClicked.invoke();
                }
            });

        }

    }

    public HeaderEpoxyModel(Function0<? extends Object> onGoToGlossaryClicked, Function0<? extends Object> onGoToFAQClicked, Function0<? extends Object> onGoToPresentationCLicked) {
        super();
        // The unchecked cast is harmless at runtime because generic types are erased and invoke's
        // result is discarded.
        this.onGoToGlossaryClicked = (Function0<Object>) onGoToGlossaryClicked;
        this.onGoToFaqClicked = (Function0<Object>) onGoToFAQClicked;
        this.onGoToPresentationClicked = (Function0<Object>) onGoToPresentationCLicked;
    }
}
