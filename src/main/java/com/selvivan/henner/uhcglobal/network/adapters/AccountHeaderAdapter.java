/*
 * Gives the account card list a header row inflated from ui_account_header and puts a click
 * handler on that header's pass layout. The parent adapter then binds every row, including the
 * header. The header holder comes from the createHeaderHolder hook that the parent adapter calls,
 * and position 0 is treated as that header.
 */
package com.selvivan.henner.uhcglobal.network.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivan.henner.core.fragments.settings.AccountBaseFragment;
import com.selvivan.henner.core.views.adapters.AccountCardsAdapter;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.settings.MenuFragment;
import com.selvivan.henner.uhcglobal.network.holders.HennerPassHeaderHolder;

public class AccountHeaderAdapter extends AccountCardsAdapter {

    public AccountHeaderAdapter(Context context, Fragment fragment) {
        super(context, fragment);
    }

    @Override
    public HennerPassHeaderHolder createHeaderHolder(ViewGroup parent) {
        return new HennerPassHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_account_header, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is taken to be the header row, so the cast on the next line depends on the
        // base adapter placing its header holder there.
        if (position == 0) {
            HennerPassHeaderHolder header = (HennerPassHeaderHolder) holder;
            header.getHennerPassLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click only acts when the hosting fragment is of the expected kind and
                    // the click came from the rl_hennerpass view. Because the listener is set on
                    // every bind, it replaces any earlier one.
                    if (getFragment() instanceof AccountBaseFragment && v.getId() == R.id.rl_hennerpass) {
                        ((MenuFragment) getFragment()).showFirstAccessDialog();
                    }
                }
            });
        }

        // Base binding runs for every position, including the header, after the listener has been
        // attached.
        super.onBindViewHolder(holder, position);
    }
}
