/*
 * Header holder for the demands list that returns a HennerPassMenuAdapter from its createAdapter
 * hook, so the header grid uses the pass-specific categories and entries.
 */
package com.selvivan.henner.uhcglobal.network.adapters;

import android.content.Context;
import android.view.View;

import com.selvivan.henner.core.views.adapters.DemandGridAdapter;
import com.selvivan.henner.core.views.cards.ExchangeHistoryViewHolder;

public class MyDemandsHeaderHolder extends ExchangeHistoryViewHolder {

    public MyDemandsHeaderHolder(View view, Context context) {
        super(view, context);
    }

    @Override
    protected DemandGridAdapter createAdapter(Context context) {
        return new HennerPassMenuAdapter(context);
    }
}
