/*
 * Holds a user row of the treatment screen with a picture, a name and a count. The texts are set
 * through the setters, and the picture view is returned for the caller to load.
 */
package com.selvivan.henner.core.views.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivan.henner.core.R;

public class TreatmentUserViewHolder extends RecyclerView.ViewHolder {
   private final ImageView pictureImage;
   private final TextView userNameText;
   private final TextView countText;

   public TreatmentUserViewHolder(View itemView) {
      super(itemView);

      this.pictureImage = (ImageView) itemView.findViewById(R.id.iv_treatment_user_picture);
      this.userNameText = (TextView) itemView.findViewById(R.id.cftv_treatment_user_name);
      this.countText = (TextView) itemView.findViewById(R.id.cftv_treatment_count);
   }

   // -- Setters -- //

   public void setUserName(String userName) {
      userNameText.setText(userName);
   }

   /**
    * The count arrives as a ready String, so formatting is left to the caller.
    */
   public void setCount(String text) {
      countText.setText(text);
   }

   // -- Getters -- //

   public ImageView getPictureImage() {
      return pictureImage;
   }
}
