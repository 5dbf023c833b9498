/*
 * Fills the dispatch menu rows with fast-access items and routes a tap on each row to an action on
 * the hosting activity. populateView wraps the row view in a DispatchViewHolder, sets its label,
 * color and icon, and attaches a listener that calls handleSelection with the row's item.
 * handleSelection acts only for a BaseActivity2 context. There the showcase entry opens the
 * glossary, the two CGU entries open a terms page, and other items do nothing.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.view.View;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.AbstractAuthentActivity;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.models.FastAccessItem;
import com.selvivan.henner.core.network.BeNetworkManager;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.views.cards.DispatchViewHolder;

import java.util.List;

/**
 * Adapter for fast selection of dispatch menu
 */
public abstract class DispatchAdapter extends BaseListAdapter<FastAccessItem> {

    protected DispatchAdapter(Context context, List<FastAccessItem> items) {
        // Every row uses the same dispatch item layout.
        super(context, items, R.layout.ui_dispatch_item);
    }

    @Override
    protected View populateView(View v, int position, boolean clickable) {
        // A new holder wraps the given view on every call, so nothing is cached between binds.
        DispatchViewHolder dispatchViewHolder = new DispatchViewHolder(v);

        // Current item
        final FastAccessItem item = getItem(position);
        dispatchViewHolder.getDispatchText().setText(item.getLabel(context));

        // Show logo for the showcase item, otherwise load color and icon
        if (item == FastAccessItem.HENNER_SHOWCASE) {
            dispatchViewHolder.getDispatchLogo().setVisibility(View.VISIBLE);
            dispatchViewHolder.getDispatchLayout().setVisibility(View.INVISIBLE);
            dispatchViewHolder.getDispatchIcon().setVisibility(View.INVISIBLE);
        } else {
            dispatchViewHolder.getDispatchLayout().setColor(item.getColor(context));
            dispatchViewHolder.getDispatchIcon().setImageDrawable(item.getIcon(context));
        }

        dispatchViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSelection(item);
            }
        });
        return v;
    }

    /**
     * Handle item selection to do your job
     *
     * @param item Item
     */
    protected void handleSelection(FastAccessItem item) {
        // Without a BaseActivity2 context a tap does nothing.
        if (getContext() instanceof BaseActivity2) {
            switch (item) {
                case HENNER_SHOWCASE:
                    Analytics.trackEvent(getContext(), Screen.Authent.getLabel(), EventAction.Click.getLabel(), "Liens - Présentation");
                    ((BaseActivity2) getContext()).showGlossary();
                    break;
                // The extra login-screen check guards the analytics and CGU calls; the URL comes
                // from the network manager's member terms.
                case HENNER_CGU_ADHERENT:
                    if (getContext() instanceof AbstractAuthentActivity) {
                        Analytics.trackEvent(getContext(), Screen.Authent.getLabel(), EventAction.Click.getLabel(), "Liens - CG adhérent");
                        Analytics.trackScreen(getContext(), ScreenTitle.CGUMember.getLabel());
                        ((BaseActivity2) getContext()).showCGU(BeNetworkManager.getInstance(getContext()).getMemberCguUrl());
                    }
                    break;
                case HENNER_CGU_PUBLIC:
                    if (getContext() instanceof AbstractAuthentActivity) {
                        Analytics.trackEvent(getContext(), Screen.Authent.getLabel(), EventAction.Click.getLabel(), "Liens - CG publique");
                        Analytics.trackScreen(getContext(), ScreenTitle.CGUPublic.getLabel());
                        ((BaseActivity2) getContext()).showCGU(BeNetworkManager.getInstance(getContext()).getPublicCguUrl());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
