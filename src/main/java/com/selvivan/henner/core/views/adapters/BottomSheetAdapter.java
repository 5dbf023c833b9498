/*
 * Shows the fast-access items of a bottom sheet as cards and turns a tap into an action on the
 * hosting activity. Rows are bound from items3, which is the same list the base class holds, so
 * setItems changes both. Each bound row gets a click listener that calls handleSelection with that
 * row's item. The action runs only when the context is a BaseActivity2, and the TP card entry also
 * checks stored PDF files and preferences before opening.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.AbstractAuthentActivity;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.models.FastAccessItem;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.utils.FileUtils;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.views.cards.DispatchBottomSheetViewHolder;

import java.io.File;
import java.util.List;

/**
 * Adapter for bottom sheet dispatch menu
 */
public abstract class BottomSheetAdapter extends BaseItemAdapter<FastAccessItem, RecyclerView.ViewHolder> {

    // Fast access items
    protected List<FastAccessItem> items3;

    protected BottomSheetAdapter(Context context, List<FastAccessItem> items) {
        super(context, items);
        // Keeps a reference to the caller's list rather than a copy, and the row count and binding
        // read it directly.
        items3 = items;
    }

    @Override
    public int getItemCount() {
        return items3.size();
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent) {
        return new DispatchBottomSheetViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.ui_bottom_sheet_authent, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Cards are inflated with the parent's context and the card layout. The type argument is
        // ignored, so every row gets the same kind of holder.
        return new DispatchBottomSheetViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.ui_cardview_bottom_sheet, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final DispatchBottomSheetViewHolder holder = (DispatchBottomSheetViewHolder) viewHolder;
        // The item is final so the listener below captures this bind's item. A recycled holder
        // gets a new listener on its next bind.
        final FastAccessItem item = items3.get(position);
        holder.getDispatchText().setText(item.getLabel(context));

        holder.getDispatchLayout().setColor(item.getColor(context));
        holder.getDispatchIcon().setImageDrawable(item.getIcon(context));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleSelection(item);
            }
        });
    }

    /**
     * Handle item selection to do your job
     *
     * @param item Item
     */
    public void handleSelection(FastAccessItem item) {
        // Selections do nothing unless the context is a BaseActivity2; the casts to
        // AbstractAuthentActivity below also rely on the services sheet being on the login screen.
        if (context instanceof BaseActivity2) {
            // Only the three cases below act, and any other item does nothing.
            switch (item) {
                case NETWORK_CARE:
                    Analytics.trackEvent(context, Screen.Authent.getLabel(), EventAction.Click.getLabel(), "Services Utiles - Recherche PS");
                    ((AbstractAuthentActivity) context).showNavBar();
                    ((BaseActivity2) context).showNetworkCareCategories(0);
                    break;
                case HEALTH_BOOK:
                    Analytics.trackEvent(context, Screen.Authent.getLabel(), EventAction.Click.getLabel(), "Services Utiles - Carnet de santé");
                    ((AbstractAuthentActivity) context).showNavBar();
                    ((BaseActivity2) context).showHealthHub();
                    break;
                case TP_CARD:
                    //Warning message for user who has not downloaded tp card
                    if (!FileUtils.claimPdfExists(context, true) || !FileUtils.claimPdfExists(context, false)) {
                        ((BaseActivity2) context).showErrorDialog(context.getString(R.string.fast_accesses_menu_tp_card_download));
                        // Returning here skips the tracking calls and the card display when either
                        // claim PDF, the one for true or the one for false, is missing.
                        return;
                    }
                    Analytics.trackEvent(context, Screen.Authent.getLabel(), EventAction.Click.getLabel(), "Services Utiles - Carte TP");
                    Analytics.trackScreen(context, "Carte TP");
                    // The path read with false is used as the front side and the one read with
                    // true as the back side. If either path is blank, nothing more happens after
                    // the tracking calls.
                    String frontTPCard = FileUtils.getClaimPdfPath(context, false);
                    String backTPCard = FileUtils.getClaimPdfPath(context, true);
                    if (org.apache.commons.lang3.StringUtils.isNotBlank(frontTPCard) && org.apache.commons.lang3.StringUtils.isNotBlank(backTPCard)) {
                        File frontTPCardFile = new File(frontTPCard);
                        final File backTPCardFile = new File(backTPCard);
                        // The card opens only when both files are on disk and the TP card shortcut
                        // is enabled in preferences. Otherwise a short toast says the card is not
                        // available.
                        if (frontTPCardFile.exists() && backTPCardFile.exists() && AppPreferences.isShortcutTpCardEnabled()) {
                            // The long first-access toast shows once, because the flag is cleared
                            // right after, so later taps go straight to the card.
                            if (AppPreferences.isFirstAccessTpCardFromShortcuts()) {
                                Toast.makeText(context, context.getString(R.string.fast_accesses_menu_tp_card_first_access), Toast.LENGTH_LONG).show();
                                AppPreferences.setFirstAccessTpCardFromShortcuts(false);
                            }
                            ((BaseActivity2) context).showTPCard();
                        } else {
                            Toast.makeText(context, context.getString(R.string.authent_fast_accesses_error_tp_card_not_exist), Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
