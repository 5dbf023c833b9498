/*
 * A placeholder row of an attachment list that shows nothing.
 */
package com.selvivan.henner.core.views.cards;

import android.content.Context;
import android.view.View;

import com.selvivan.henner.core.models.messaging.Attachment;

import java.util.List;

public class AttachmentEmptyViewHolder extends RecyclerHolderBase<Attachment> {

   public AttachmentEmptyViewHolder(View itemView, Context context) {
      super(itemView, context);
   }

   @Override
   public void bindItems(List<Attachment> itemsList) {
      // Hides the row with GONE so it takes no space. The list is never read, so its contents
      // don't matter.
      itemView.setVisibility(View.GONE);
   }

}
