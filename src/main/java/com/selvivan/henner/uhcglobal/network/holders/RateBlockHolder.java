/*
 * Binds one rate block. Its rate groups go into a nested vertical list, driven by a new
 * RateGroupAdapter built from the block's groups and its two column labels. An optional heading
 * names the block's beneficiaries.
 */
package com.selvivan.henner.uhcglobal.network.holders;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvivan.henner.core.models.hennerpass.HennerPassRateBlock;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.network.adapters.RateGroupAdapter;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

public class RateBlockHolder extends RecyclerView.ViewHolder {
    private final CustomFontTextView rateNameText;
    private final RecyclerView rateGroupsList;

    public RateBlockHolder(View itemView) {
        super(itemView);

        rateNameText = (CustomFontTextView) itemView.findViewById(R.id.cftv_hennerpass_rate_name);
        rateGroupsList = (RecyclerView) itemView.findViewById(R.id.rv_hennerpass_rate_group);
    }

    public void bindBlock(Context context, HennerPassRateBlock rateBlock, boolean showRatesName) {
        // A fresh adapter and layout manager are set on every bind, replacing whatever a recycled
        // holder showed before.
        RateGroupAdapter adapter = new RateGroupAdapter(context, rateBlock.getRateGroups(),
                rateBlock.getColumn1Label(), rateBlock.getColumn2Label());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        // The size is not fixed because the item count changes with each block. Nested scrolling
        // is turned off so the inner list moves with the outer list instead of scrolling on its
        // own.
        rateGroupsList.setHasFixedSize(false);
        rateGroupsList.setNestedScrollingEnabled(false);
        rateGroupsList.setLayoutManager(layoutManager);
        rateGroupsList.setAdapter(adapter);
        setBeneficiaryNames(context, showRatesName, rateBlock.getBeneficiaries());
    }

    private void setBeneficiaryNames(Context context, boolean showRatesName, List<Beneficiary> beneficiaries) {
        if (showRatesName) {
            StringBuilder builder = new StringBuilder();
            for (Beneficiary beneficiary : beneficiaries) {
                // isNotBlank on the builder adds a newline only once text exists: names "A" and
                // "B" give "A\nB", but a blank first name means the second name gets no newline
                // before it.
                if (StringUtils.isNotBlank(builder)) {
                    builder.append('\n');
                }
                builder.append(beneficiary.getNomPrenomConcatene());
            }

            // The joined names fill the format argument of the henner_pass_rate_name string.
            String rateName = context.getString(R.string.henner_pass_rate_name, builder);
            rateNameText.setText(rateName);
            rateNameText.setVisibility(View.VISIBLE);
        } else {
            rateNameText.setVisibility(View.GONE);
        }
    }
}
