/*
 * Holds one vaccination row: bind sets the name, the date type and the date together, and the
 * caller styles the color marker.
 */
package com.selvivan.henner.core.views.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvivan.henner.core.R;

public class VaccinsViewHolder extends RecyclerView.ViewHolder {
   /**
    * The same view as the inherited itemView, kept under its own field for getItemView.
    */
   private final View itemView;
   private final TextView nameText;
   private final TextView dateTypeText;
   private final TextView dateText;
   private final View colorView;

   public VaccinsViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;

      this.nameText = (TextView) itemView.findViewById(R.id.cftv_vaccins_name);
      this.dateTypeText = (TextView) itemView.findViewById(R.id.cftv_vaccins_date_type);
      this.dateText = (TextView) itemView.findViewById(R.id.cftv_vaccins_date);
      this.colorView = itemView.findViewById(R.id.view_vaccins_color);
   }

   /**
    * All three texts are set on every call, so a recycled row never keeps an old value. Passing
    * null leaves that text empty.
    */
   public void bind(String name, String dateType, String date) {
      nameText.setText(name);
      dateTypeText.setText(dateType);
      dateText.setText(date);
   }

   // -- Getters -- //

   public View getItemView() {
      return itemView;
   }

   public View getColorView() {
      return colorView;
   }
}
