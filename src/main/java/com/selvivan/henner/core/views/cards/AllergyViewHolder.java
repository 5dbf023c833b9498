/*
 * Binds one allergy category tile in a single bind call: its label, a count badge, a tint for the
 * circular background and an icon.
 */
package com.selvivan.henner.core.views.cards;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.health.AllergyCategory;
import com.selvivan.henner.core.views.widgets.CircleRelativeLayout;

public class AllergyViewHolder extends RecyclerView.ViewHolder {
   private final ImageView pictureImage;
   private final View countContainerView;
   private final TextView countText;
   private final TextView nameText;
   private final CircleRelativeLayout circleLayout;

   public AllergyViewHolder(View itemView) {
      super(itemView);

      this.pictureImage = (ImageView) itemView.findViewById(R.id.iv_allergy);
      this.countContainerView = itemView.findViewById(R.id.crl_circle_allergy_count);
      this.countText = (TextView) itemView.findViewById(R.id.cftv_allergy_count);
      this.nameText = (TextView) itemView.findViewById(R.id.cftv_allergy_name);
      this.circleLayout = (CircleRelativeLayout) itemView.findViewById(R.id.crl_circle_allergy_category);
   }

   /**
    * Every view is reset on each call, so a recycled tile shows no stale data. For count 3 the
    * badge shows "3" and is visible. For count 0 or below it is INVISIBLE, which hides it but
    * keeps its space so the tile layout doesn't shift. The label is a string resource id from the
    * category, so getLabelResId must return a valid resource.
    */
   public void bind(AllergyCategory allergyCategory, int count, int color, Drawable drawable) {
      nameText.setText(allergyCategory.getLabelResId());
      countText.setText(String.valueOf(count));
      circleLayout.setColor(color);
      pictureImage.setImageDrawable(drawable);
      countContainerView.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
   }
}
