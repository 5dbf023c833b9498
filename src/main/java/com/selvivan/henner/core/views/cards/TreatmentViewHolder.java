/*
 * Holds one treatment row: bind sets the name, instruction and time texts together, and callers
 * style a color marker and an attachment icon through the getters.
 */
package com.selvivan.henner.core.views.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivan.henner.core.R;

public class TreatmentViewHolder extends RecyclerView.ViewHolder {
   /**
    * Holds the same view as the inherited itemView and shadows that field. The constructor sets
    * it, and getItemView returns it.
    */
   private final View itemView;
   private final TextView nameText;
   private final TextView instructionText;
   private final TextView timeText;
   private final View colorView;
   private final ImageView attachmentImage;

   public TreatmentViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;

      this.nameText = (TextView) itemView.findViewById(R.id.cftv_treatment_name);
      this.instructionText = (TextView) itemView.findViewById(R.id.cftv_treatment_instruction);
      this.timeText = (TextView) itemView.findViewById(R.id.cftv_treatment_time);
      this.colorView = itemView.findViewById(R.id.view_treatment_color);
      this.attachmentImage = (ImageView) itemView.findViewById(R.id.iv_treatment_attachment);
   }

   // -- Getters/Setters -- //

   public View getItemView() {
      return itemView;
   }

   /**
    * Returned as is, so whether the icon shows is up to the caller.
    */
   public ImageView getAttachmentImage() {
      return attachmentImage;
   }

   /**
    * Binds the name, instruction and time texts.
    */
   public void bind(String name, String instruction, String time) {
      nameText.setText(name);
      instructionText.setText(instruction);
      timeText.setText(time);
   }

   public View getColorView() {
      return colorView;
   }
}
