/*
 * Lists pass contacts using two row layouts. Contacts flagged isEstReseauHealix get view type 0,
 * the healix item layout and a PhoneContactHolder; all others get type 1, the provider item layout
 * and an AddressContactHolder. Binding treats both alike through the common
 * HennerPassContactHolder type, so it does not need to know the row type.
 */
package com.selvivan.henner.uhcglobal.network.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selvivan.henner.core.models.hennerpass.HennerPassContact;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.network.holders.AddressContactHolder;
import com.selvivan.henner.uhcglobal.network.holders.HennerPassContactHolder;
import com.selvivan.henner.uhcglobal.network.holders.PhoneContactHolder;

import java.util.List;

public class ProviderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<HennerPassContact> contacts;
    private final Context context;

    public ProviderAdapter(final Context context, final List<HennerPassContact> contacts) {
        this.contacts = contacts;
        this.context = context;
    }

    @Override
    public int getItemViewType(final int position) {
        // These numbers must match the check in onCreateViewHolder; changing one without the other
        // pairs a holder with the wrong layout.
        return contacts.get(position).isEstReseauHealix() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            // Inflation uses the adapter's context rather than the parent's.
            holder = new PhoneContactHolder(LayoutInflater.from(context).inflate(R.layout.ui_henner_pass_provider_healix_item, parent, false));
        } else {
            holder = new AddressContactHolder(LayoutInflater.from(context).inflate(R.layout.ui_henner_pass_provider_item, parent, false));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final HennerPassContact contact = contacts.get(position);
        // This cast relies on both holder classes created above being HennerPassContactHolder
        // types.
        HennerPassContactHolder contactHolder = (HennerPassContactHolder) holder;
        contactHolder.bind(contact);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }
}
