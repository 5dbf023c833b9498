/*
 * A base for list rows that the advrecyclerview library can swipe open, bound one item at a time
 * through bindItem and bindListeners.
 */
package com.selvivan.henner.core.views.cards;

import android.view.View;
import android.widget.RelativeLayout;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.Checkable;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;

import java.util.List;

public class SwipeableViewHolder<T extends Checkable> extends AbstractSwipeableItemViewHolder {
   private final RelativeLayout containerLayout;

   protected SwipeableViewHolder(View itemView) {
      super(itemView);

      containerLayout = (RelativeLayout) itemView.findViewById(R.id.rl_container);
   }

   @Override
   public View getSwipeableContainerView() {
      return containerLayout;
   }

   /**
    * Both default methods throw, so a subclass must override each one it is asked to run.
    */
   public void bindItem(List<T> itemsList, int position){
      throw new RuntimeException("You must override this method in your implementation");
   }

   public void bindListeners(ItemActionListener listener, int position){
      throw new RuntimeException("You must override this method in your implementation");
   }

   /**
    * Rows report plain clicks, view clicks and named actions such as "edit" or "mapGo", each with
    * the adapter position given at bind time.
    */
   public interface ItemActionListener {
      public void onItemClicked(int position);
      public void onItemViewClicked(int position, View v);
      public void onItemActionSelected(int position, View v, String action);

   }
}
