/*
 * Holds one medication row of an allergy list: the medication name is set through setMedication,
 * and getColorView hands out the colored marker so the adapter can tint it.
 */
package com.selvivan.henner.core.views.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvivan.henner.core.R;

public class AllergyMedicationViewHolder extends RecyclerView.ViewHolder {
   private final TextView medicationText;
   /**
    * A plain View whose look is set only by callers.
    */
   private final View colorView;

   public AllergyMedicationViewHolder(View itemView) {
      super(itemView);

      this.medicationText = (TextView) itemView.findViewById(R.id.cftv_allergy_medication);
      this.colorView = itemView.findViewById(R.id.view_allergy_color);
   }

   // -- Setters -- //

   public void setMedication(String medication) {
      medicationText.setText(medication);
   }

   // -- Getters -- //

   public View getColorView() {
      return colorView;
   }
}
