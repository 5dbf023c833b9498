/*
 * Shows rate groups, one RateGroupHolder per group, each inflated from
 * ui_henner_pass_rate_group_item. Every holder receives the same labels array plus its own row
 * position. Creation and binding go through the public createGroupHolder and bindGroup methods,
 * which the adapter callbacks forward to.
 */
package com.selvivan.henner.uhcglobal.network.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selvivan.henner.core.models.hennerpass.HennerPassRateGroup;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.network.holders.RateGroupHolder;

import java.util.List;

public class RateGroupAdapter extends RecyclerView.Adapter<RateGroupHolder> {

    private final List<HennerPassRateGroup> rateGroups;
    private final Context context;
    /**
     * Holds the varargs labels; when none are passed it is an empty array, and the same array is
     * shared by all rows.
     */
    private final String[] labels;


    public RateGroupAdapter(final Context context, final List<HennerPassRateGroup> rateGroups, final String... labels) {
        this.context = context;
        this.rateGroups = rateGroups;
        this.labels = labels;
    }

    @Override
    public RateGroupHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createGroupHolder(parent, viewType);
    }

    /**
     * viewType is ignored; every row uses the same layout.
     */
    public RateGroupHolder createGroupHolder(final ViewGroup parent, final int viewType) {
        return new RateGroupHolder(LayoutInflater.from(context).inflate(R.layout.ui_henner_pass_rate_group_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RateGroupHolder holder, final int position) {
        bindGroup(holder, position);
    }

    public void bindGroup(final RateGroupHolder holder, final int position) {
        // The position is passed so the holder can vary its output by row, while labels stay
        // identical for every group.
        holder.bindGroup(context, rateGroups.get(position), labels, position);
    }

    @Override
    public int getItemCount() {
        return rateGroups.size();
    }
}
