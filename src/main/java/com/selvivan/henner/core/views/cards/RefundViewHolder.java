/*
 * Holds a refund row: a type picture plus title, type, beneficiary and price texts in custom-font
 * views. It has no binding logic: the adapter fills every view through the getters, so any view a
 * bind leaves unset keeps its value from the previous item when the row is recycled.
 */
package com.selvivan.henner.core.views.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

public class RefundViewHolder extends RecyclerView.ViewHolder {
   private final ImageView pictureTypeImage;
   private final CustomFontTextView titleText;
   private final CustomFontTextView typeText;
   private final CustomFontTextView beneficiaryText;
   private final CustomFontTextView priceText;

   public RefundViewHolder(View itemView) {
      super(itemView);

      // All five views are found once here, and later binds reuse these references instead of
      // searching the view tree again.
      this.pictureTypeImage = (ImageView) itemView.findViewById(R.id.iv_picture_type);
      this.titleText = (CustomFontTextView) itemView.findViewById(R.id.ctv_title_refund);
      this.typeText = (CustomFontTextView) itemView.findViewById(R.id.ctv_type_refund);
      this.beneficiaryText = (CustomFontTextView) itemView.findViewById(R.id.ctv_beneficiary);
      this.priceText = (CustomFontTextView) itemView.findViewById(R.id.ctv_price_refund);
   }

   // -- Getters -- //

   public CustomFontTextView getBeneficiaryText() {
      return beneficiaryText;
   }

   public CustomFontTextView getPriceText() {
      return priceText;
   }

   public CustomFontTextView getTitleText() {
      return titleText;
   }

   public CustomFontTextView getTypeText() {
      return typeText;
   }

   public ImageView getPictureTypeImage() {
      return pictureTypeImage;
   }
}
