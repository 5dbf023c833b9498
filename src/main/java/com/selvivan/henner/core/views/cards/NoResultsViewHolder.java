/*
 * Shows a results-count message for a care provider search, with wording that depends on the
 * quantity.
 */
package com.selvivan.henner.core.views.cards;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.networkCare.NetworkCare;

import java.util.List;

public class NoResultsViewHolder extends RecyclerHolderBase<NetworkCare> {
   private final TextView noResultsText;

   public NoResultsViewHolder(View itemView, Context context) {
      super(itemView, context);

      this.noResultsText = (TextView) itemView.findViewById(R.id.cftv_no_results);
   }

   @Override
   public void bindItems(List<NetworkCare> itemsList) {
      // The list size both chooses the plural form, following the device language's plural rules,
      // and is inserted into it. An empty list gives a count of 0.
      noResultsText.setText(String.format(context.getResources().getQuantityString(R.plurals.ctv_results_count, itemsList.size(), itemsList.size())));
   }
}
