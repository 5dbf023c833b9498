/*
 * Holds an attachment input row made of a picture and an editable text field.
 */
package com.selvivan.henner.core.views.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.views.widgets.CustomEditText;

public class AttachmentInputViewHolder extends RecyclerView.ViewHolder {
   private final ImageView pictureImage;
   private final CustomEditText editText;

   public AttachmentInputViewHolder(View itemView) {
      super(itemView);

      this.pictureImage = (ImageView) itemView.findViewById(R.id.iv_attachment);
      this.editText = (CustomEditText) itemView.findViewById(R.id.cet_attachment);
   }

   /**
    * Callers attach watchers to the field or read the typed text through this reference.
    */
   public CustomEditText getEditText() {
      return editText;
   }
}
