/*
 * Shows one care provider from search results as a swipeable row with name, search category,
 * postal address, a favourite checkbox, and go and call buttons. bindItem fills the texts and the
 * checkbox from the item and SessionManager. bindListeners reports row taps and button presses to
 * an ItemActionListener by position. Toggling the favourite adds or removes the provider in
 * SessionManager and then refreshes the application's session model.
 */
package com.selvivan.henner.core.views.cards;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseApplication;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.networkCare.NetworkCare;

import java.util.List;

public class NetworkCareViewHolder extends SwipeableViewHolder<NetworkCare> {
   private final Activity activity;
   private final CheckBox favouriteCheckBox;
   private final TextView nameText;
   private final TextView categoryText;
   private final TextView addressText;
   private final Button goButton;
   private final Button callButton;

   public NetworkCareViewHolder(View itemView, Context context) {
      super(itemView);

      // The context must be an Activity or this cast throws ClassCastException. The activity is
      // used later to reach the BaseApplication.
      this.activity = (Activity) context;
      this.favouriteCheckBox = (CheckBox) itemView.findViewById(R.id.cb_favourite);
      this.nameText = (TextView) itemView.findViewById(R.id.cftv_name_carte_ps_cardview);
      this.categoryText = (TextView) itemView.findViewById(R.id.cftv_category_carte_ps_cardview);
      this.addressText = (TextView) itemView.findViewById(R.id.cftv_address_carte_ps_cardview);
      this.goButton = (Button) itemView.findViewById(R.id.button_go);
      this.callButton = (Button) itemView.findViewById(R.id.button_call);
   }

   @Override
   public void bindItem(List<NetworkCare> itemsList, int position) {
      NetworkCare networkCare = itemsList.get(position);

      nameText.setText(networkCare.getName());
      categoryText.setText(networkCare.buildSearchLabel());
      addressText.setText(networkCare.getCoordinatesPostalCode());

      // With no owner id the favourite box is disabled and hidden. Otherwise its checked state
      // mirrors whether the session already holds this provider, so recycled rows show the right
      // state.
      if (SessionManager.getInstance().getOwnerId() == null) {
         favouriteCheckBox.setEnabled(false);
         favouriteCheckBox.setVisibility(View.GONE);
      } else {
         favouriteCheckBox.setChecked(SessionManager.getInstance().hasPartner(networkCare));
         // A new listener is set on every bind so that it captures this position's provider.
         favouriteCheckBox.setOnClickListener(createFavouriteListener(networkCare));
      }
   }

   @Override
   public void bindListeners(final ItemActionListener listener, final int position) {
      getSwipeableContainerView().setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            listener.onItemViewClicked(position, view);
         }
      });
      goButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // The action strings "mapGo" and "phoneCall" are how the listener tells the two
            // buttons apart.
            listener.onItemActionSelected(position, view, "mapGo");
         }
      });
      callButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            listener.onItemActionSelected(position, view, "phoneCall");
         }
      });
   }

   public View.OnClickListener createFavouriteListener(final NetworkCare networkCare) {
      return new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            CheckBox checkBox = (CheckBox) v;

            // Set category of search
            networkCare.setCategoryGroupLabel(org.apache.commons.lang3.StringUtils.isEmpty((CharSequence) networkCare.getCategoryGroupLabel())
                  ? categoryText.getText().toString()
                  : networkCare.getCategoryGroupLabel());

            if (checkBox.isChecked()) {
               SessionManager.getInstance().addPartner(networkCare);
            } else {
               SessionManager.getInstance().removePartner(networkCare);
            }

            BaseApplication application = (BaseApplication) activity.getApplication();

            // The refresh runs after the add or remove, so the session model reflects the change.
            application.getSessionModel().refresh();
         }
      };
   }
}
