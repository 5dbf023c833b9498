/*
 * Shows one saved care provider as a card with a favourite checkbox, name, category and postal
 * address. bind fills the card and wires the checkbox. Unchecking the box removes the provider
 * from SessionManager and then notifies the ConfirmListener.
 */
package com.selvivan.henner.core.views.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.networkCare.NetworkCare;
import com.selvivan.henner.core.views.listeners.ConfirmListener;

public class NetworkCareCardViewHolder extends RecyclerView.ViewHolder {
   private final CheckBox favouriteCheckBox;
   private final TextView nameText;
   private final TextView workText;
   private final TextView addressText;

   public NetworkCareCardViewHolder(View itemView) {
      super(itemView);

      this.favouriteCheckBox = (CheckBox) itemView.findViewById(R.id.cb_favourite);
      this.nameText = (TextView) itemView.findViewById(R.id.cftv_name_network_cardview);
      this.workText = (TextView) itemView.findViewById(R.id.cftv_work_network_cardview);
      this.addressText = (TextView) itemView.findViewById(R.id.cftv_address_network_cardview);
   }

   /**
    * Items that are not a NetworkCare are skipped and the row stays as it was. With no owner id in
    * the session the checkbox is disabled and removed from layout; otherwise it is always shown
    * checked.
    */
   public void bind(Object item, ConfirmListener confirmListener) {
      if (item instanceof NetworkCare) {
         NetworkCare networkCare = (NetworkCare) item;

         setName(networkCare.getName());
         setWork(networkCare.getCategoryGroupLabel());
         setAddress(networkCare.getCoordinatesPostalCode());

         if (SessionManager.getInstance().getOwnerId() == null) {
            favouriteCheckBox.setEnabled(false);
            favouriteCheckBox.setVisibility(View.GONE);
         } else {
            favouriteCheckBox.setOnClickListener(createFavouriteListener(networkCare, confirmListener));
            favouriteCheckBox.setChecked(true);
         }
      }
   }

   // -- Getters/Setters -- //

   public CheckBox getFavouriteCheckBox() {
      return favouriteCheckBox;
   }

   public void setName(String text) {
      nameText.setText(text);
   }

   public void setWork(String work) {
      workText.setText(work);
   }

   public void setAddress(String address) {
      addressText.setText(address);
   }

   // -- Protected methods -- //

   protected View.OnClickListener createFavouriteListener(final Object networkCare, final ConfirmListener confirmListener) {
      return new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            CheckBox checkBox = (CheckBox) v;

            if (!checkBox.isChecked()) {
               SessionManager.getInstance().removePartner(networkCare);
               confirmListener.onConfirm();
            }
         }
      };
   }
}
