/*
 * A base holder for rows with a title and a date in custom-font text views, which callers fill
 * through the two getters.
 */
package com.selvivan.henner.core.views.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

public class CustomFontTextViewHolder extends RecyclerView.ViewHolder {
   private final CustomFontTextView titleText;
   private final CustomFontTextView dateText;

   /**
    * Protected, so only a subclass or code in this package can create one.
    */
   protected CustomFontTextViewHolder(View itemView) {
      super(itemView);

      this.titleText = (CustomFontTextView) itemView.findViewById(R.id.cftv_title_item);
      this.dateText = (CustomFontTextView) itemView.findViewById(R.id.cftv_date_item);
   }

   // -- Getter/Setter -- //

   public CustomFontTextView getTitleText() {
      return titleText;
   }

   public CustomFontTextView getDateText() {
      return dateText;
   }

}
