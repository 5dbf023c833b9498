/*
 * Holds the views of one account card row and hands them to the adapter that binds it. The
 * constructor looks up every child once, so callers either set texts through the setters or take a
 * view through a getter to set images, visibility or click handlers. Only
 * setTeletransmissionBackground has logic: it applies a text style, then copies that same style's
 * background onto the text view.
 */
package com.selvivan.henner.core.views.cards;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.StyleRes;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivan.henner.core.R;

public class AccountViewHolder extends RecyclerView.ViewHolder {
   private final ImageView pictureImage;
   private final ImageView settingsImage;
   private final TextView fullNameText;
   private final TextView emailText;
   private final TextView newDemandsCountText;
   private final TextView teletransmissionText;
   private final RelativeLayout tpCardLayout;
   private final RelativeLayout demandsLayout;

   /**
    * Typed as a plain View, so callers can change its visibility, background or listeners but must
    * cast it to reach layout-specific methods.
    */
   private final View requestsCircleView;

   public AccountViewHolder(View itemView) {
      super(itemView);

      this.pictureImage = (ImageView) itemView.findViewById(R.id.iv_picture_account);
      this.settingsImage = (ImageView) itemView.findViewById(R.id.iv_account_settings);
      this.fullNameText = (TextView) itemView.findViewById(R.id.cftv_fullname_with_edit);
      this.emailText = (TextView) itemView.findViewById(R.id.cftv_email);
      this.newDemandsCountText = (TextView) itemView.findViewById(R.id.ctv_account_new_demands_nb);
      this.teletransmissionText = (TextView) itemView.findViewById(R.id.cftv_teletransmission);
      this.tpCardLayout = (RelativeLayout) itemView.findViewById(R.id.rl_tp_card);
      this.demandsLayout = (RelativeLayout) itemView.findViewById(R.id.rl_my_demands);
      this.requestsCircleView = itemView.findViewById(R.id.crl_circle_image_requests);
   }

   // -- Getters/Setters -- //

   public ImageView getPictureImage() {
      return pictureImage;
   }

   public TextView getFullNameText() {
      return fullNameText;
   }

   public void setFullName(String text) {
      fullNameText.setText(text);
   }

   public ImageView getSettingsImage() {
      return settingsImage;
   }

   public void setEmail(String text) {
      emailText.setText(text);
   }

   public void setTeletransmission(String text) {
      teletransmissionText.setText(text);
   }

   /**
    * The style is applied in two steps because a text appearance carries only text attributes such
    * as color and size, so the background is read separately from the same style resource. If the
    * style has no android:background, getDrawable returns null and the view keeps its current
    * background, which on a recycled row may come from an earlier bind.
    */
   public void setTeletransmissionBackground(@StyleRes int styleId) {
      TextViewCompat.setTextAppearance(teletransmissionText, styleId);

      TypedArray array = teletransmissionText.getContext().obtainStyledAttributes(styleId, new int[] {android.R.attr.background});
      if (array != null) {
         Drawable drawable = array.getDrawable(0);
         if (drawable != null) {
            teletransmissionText.setBackground(drawable);
         }

         // recycle returns the TypedArray to the system pool, so it must come after getDrawable
         // because a recycled array can't be read.
         array.recycle();
      }
   }

   public TextView getTeletransmissionText() {
      return teletransmissionText;
   }

   public RelativeLayout getTpCardLayout() {
      return tpCardLayout;
   }

   public RelativeLayout getDemandsLayout() {
      return demandsLayout;
   }

   public TextView getNewDemandsCountText() {
      return newDemandsCountText;
   }

   public View getRequestsCircleView() {
      return requestsCircleView;
   }
}
