/*
 * Bottom sheet of fast-access items that intercepts the pass item and restyles the login row,
 * leaving everything else to BottomSheetAdapter. Selecting the pass first logs an analytics event.
 * With no pass in preferences it shows an error; otherwise it opens the pass screen, with a toast
 * on the first access through this menu.
 */
package com.selvivan.henner.uhcglobal.network.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.models.FastAccessItem;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.views.adapters.BottomSheetAdapter;
import com.selvivan.henner.core.views.cards.DispatchBottomSheetViewHolder;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.utils.hennerpass.HennerPassLauncher;

import java.util.List;

public class ServicesMenuAdapter extends BottomSheetAdapter {

    public ServicesMenuAdapter(Context context, List<FastAccessItem> items) {
        super(context, items);
    }

    @Override
    public void handleSelection(FastAccessItem item) {
        if (FastAccessItem.HENNER_PASS.equals(item)) {
            Analytics.trackEvent(context, Screen.Authent.getLabel(), EventAction.Click.getLabel(), "Services Utiles - Henner Pass");
            // With no stored pass, the user gets the download error dialog and no screen opens.
            if (AppPreferences.getHennerPass() == null) {
                ((BaseActivity2) context).showErrorDialog(context.getString(R.string.fast_accesses_menu_henner_pass_download));
            } else {
                if (AppPreferences.isFirstAccessHennerPassFromShortcuts()) {
                    Toast.makeText(context, context.getString(R.string.fast_accesses_menu_henner_pass_first_access), Toast.LENGTH_LONG).show();
                    // The flag is cleared right after the toast, so later selections skip it.
                    AppPreferences.setFirstAccessHennerPassFromShortcuts(false);
                }
                // Opens the screen directly from the stored pass, without any network request.
                HennerPassLauncher.showHennerPassFragment(context);
            }
        } else {
            super.handleSelection(item);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Parent binding runs first so the login-specific changes below override its styling.
        super.onBindViewHolder(viewHolder, position);

        DispatchBottomSheetViewHolder holder = (DispatchBottomSheetViewHolder) viewHolder;
        // For the login row, the chevron and dispatch layout are hidden and the text is centred in
        // the accent color.
        if (items3.get(position).equals(FastAccessItem.LOGIN)) {
            holder.getChevronIcon().setVisibility(View.GONE);
            holder.getDispatchLayout().setVisibility(View.GONE);
            holder.getDispatchText().setGravity(Gravity.CENTER);
            holder.getDispatchText().setTextColor(ContextCompat.getColor(context, R.color.text_accent));
        }
    }
}
