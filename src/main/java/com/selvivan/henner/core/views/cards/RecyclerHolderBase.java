/*
 * A base for holders that are bound from a whole list at once. It keeps the context for its
 * subclasses.
 */
package com.selvivan.henner.core.views.cards;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public abstract class RecyclerHolderBase<T> extends RecyclerView.ViewHolder {
   /**
    * Package-private, so subclasses in this package read it directly to resolve resources.
    */
   final Context context;

   protected RecyclerHolderBase(View itemView, Context context) {
      super(itemView);

      this.context = context;
   }

   public abstract void bindItems(List<T> itemsList);
}
