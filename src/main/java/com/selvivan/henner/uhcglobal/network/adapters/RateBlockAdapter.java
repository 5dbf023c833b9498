/*
 * Shows a list of rate blocks, one RateBlockHolder per block, each inflated from
 * ui_henner_pass_rate_block_item. Creation and binding go through the public createBlockHolder and
 * bindBlock methods, which the overridden adapter callbacks simply forward to.
 */
package com.selvivan.henner.uhcglobal.network.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selvivan.henner.core.models.hennerpass.HennerPassRateBlock;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.network.holders.RateBlockHolder;

import java.util.List;

public class RateBlockAdapter extends RecyclerView.Adapter<RateBlockHolder> {

    private final Context context;
    private final List<HennerPassRateBlock> rateBlocks;

    public RateBlockAdapter(final Context context, final List<HennerPassRateBlock> blocks) {
        this.context = context;
        rateBlocks = blocks;
    }

    @Override
    public RateBlockHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createBlockHolder(parent, viewType);
    }

    /**
     * viewType is ignored; every row uses the same layout.
     */
    public RateBlockHolder createBlockHolder(final ViewGroup parent, final int viewType) {
        return new RateBlockHolder(LayoutInflater.from(context).inflate(R.layout.ui_henner_pass_rate_block_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RateBlockHolder holder, final int position) {
        bindBlock(holder, position);
    }

    public void bindBlock(final RateBlockHolder holder, final int position) {
        // The last argument is true only when there are at least two blocks; a single block gets
        // false.
        holder.bindBlock(context, rateBlocks.get(position), getItemCount() > 1);
    }

    @Override
    public int getItemCount() {
        return rateBlocks.size();
    }
}
