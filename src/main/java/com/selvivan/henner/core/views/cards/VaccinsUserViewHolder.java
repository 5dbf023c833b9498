/*
 * Holds a user row of the vaccination screen with a picture, a name and a count. The texts are set
 * through the setters, and the picture view is returned for the caller to fill.
 */
package com.selvivan.henner.core.views.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivan.henner.core.R;

public class VaccinsUserViewHolder extends RecyclerView.ViewHolder {
   private final ImageView pictureImage;
   private final TextView userNameText;
   private final TextView countText;

   public VaccinsUserViewHolder(View itemView) {
      super(itemView);

      this.userNameText = (TextView) itemView.findViewById(R.id.cftv_vaccins_user_name);
      this.countText = (TextView) itemView.findViewById(R.id.cftv_vaccins_count);
      this.pictureImage = (ImageView) itemView.findViewById(R.id.iv_vaccins_user_picture);
   }

   // -- Setters -- //

   public void setUserName(String name) {
      userNameText.setText(name);
   }

   /**
    * The count comes already formatted as text.
    */
   public void setCount(String text) {
      countText.setText(text);
   }

   // -- Getters -- //

   public ImageView getPictureImage() {
      return pictureImage;
   }
}
