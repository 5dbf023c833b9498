/*
 * Lists the app languages and marks the one currently chosen. Tapping a row saves its key as the
 * default language, records an analytics event and notifies the hosting context if it is an
 * ActionListener. names and codes are parallel arrays, so a row's label and key share one index.
 * The firstLaunch flag chooses between two color sets and between two analytics screen names.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.Language;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.views.cards.LanguageViewHolder;
import com.selvivan.henner.core.views.listeners.ActionListener;

public class LanguageAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final String[] names;
    private final String[] codes;
    private final boolean firstLaunch;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLanguage((LanguageViewHolder) holder, position);
    }

    public LanguageAdapter(Context ctx, boolean fl) {
        names = Language.getLabels(ctx);
        codes = Language.getKeys(ctx);
        context = ctx;
        firstLaunch = fl;
    }

    public LanguageViewHolder inflateHolder(ViewGroup parent, int viewType) {
        return new LanguageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_item_list_language, parent, false));
    }

    public void bindLanguage(final LanguageViewHolder holder, int position) {
        // With no saved language, the row whose key equals the default_language_key resource is
        // marked. Otherwise the row whose key equals the saved key is marked, so at most one row
        // per key shows as selected.
        holder.setLanguage(names[position], AppPreferences.getDefaultLanguage() == null
                ? context.getString(R.string.default_language_key).equals(codes[position])
                : codes[position].equals(AppPreferences.getDefaultLanguage()));

        if (firstLaunch) {
            // The first-launch screen uses white foreground colors and a translucent white first
            // color; the settings screen uses a plain white first color with darker accents.
            holder.setColors(ContextCompat.getColor(context, R.color.white_10), ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.white));
        } else {
            holder.setColors(ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.white_two), ContextCompat.getColor(context, R.color.title_primary));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads holder.getAdapterPosition() at click time, so the saved key
                // matches the row's current place rather than the position captured at bind.
                AppPreferences.setDefaultLanguage(codes[holder.getAdapterPosition()]);
                Analytics.trackEvent(context, (firstLaunch ? Screen.FirstLaunchLanguage : Screen.Language).getLabel(), EventAction.Click.getLabel(), codes[holder.getAdapterPosition()]);
                // The language is saved before the context is notified, so onAction sees the new
                // default.
                if (context instanceof ActionListener) {
                    ((ActionListener) context).onAction();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

}
