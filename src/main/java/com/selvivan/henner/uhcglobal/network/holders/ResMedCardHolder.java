/*
 * Binds a swipeable partner card: the name with an optional title prefix, the type label, the
 * address and a favourite checkbox tied to the session, plus click handlers for the card and its
 * go and call buttons. Clicks go to the ItemActionListener with the bound position and an action
 * key. Favourite toggles update the SessionManager partner list and commit the session model. The
 * Context passed in must be an Activity.
 */
package com.selvivan.henner.uhcglobal.network.holders;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selvivan.henner.core.activities.BaseApplication;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.networkCare.NetworkCare;
import com.selvivan.henner.core.models.resMed.ResMedPartner;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.views.cards.SwipeableViewHolder;
import com.selvivan.henner.uhcglobal.R;

import org.apache.commons.lang3.StringUtils;

public class ResMedCardHolder extends SwipeableViewHolder<ResMedPartner> {
    private final CheckBox favouriteCheckBox;
    private final TextView nameText;
    private final TextView categoryText;
    private final TextView addressText;
    private final Button goButton;
    private final Button callButton;
    private final Activity activity;

    public ResMedCardHolder(View view, Context context) {
        super(view);
        // The cast throws unless the context is an Activity; the activity is used for colours,
        // analytics and reaching the application.
        this.activity = (Activity) context;
        this.favouriteCheckBox = (CheckBox) view.findViewById(R.id.cb_favourite);
        this.nameText = (TextView) view.findViewById(R.id.cftv_name_carte_ps_cardview);
        this.categoryText = (TextView) view.findViewById(R.id.cftv_category_carte_ps_cardview);
        this.addressText = (TextView) view.findViewById(R.id.cftv_address_carte_ps_cardview);
        this.goButton = (Button) view.findViewById(R.id.button_go);
        this.callButton = (Button) view.findViewById(R.id.button_call);
    }

    public void bindPartner(ResMedPartner partner) {
        String name = partner.getName();
        // A non-empty title is put in front with a space: title "Dr" and name "Name" give "Dr
        // Name".
        if (!TextUtils.isEmpty(partner.getTitle())) {
            name = partner.getTitle() + " " + name;
        }
        nameText.setText(name);
        nameText.setTextColor(ContextCompat.getColor(activity, R.color.primary_five));
        categoryText.setText(partner.getTypeLabel());
        // Without coordinates the address is cleared, so a recycled holder shows no previous text.
        if (partner.getCoordinates() != null) {
            addressText.setText(partner.getCoordinates().getFullAddress());
        } else {
            addressText.setText("");
        }

        // Without an owner id there are no favourites, so the box is disabled and hidden.
        if (SessionManager.getInstance().getOwnerId() == null) {
            favouriteCheckBox.setEnabled(false);
            favouriteCheckBox.setVisibility(View.GONE);
        } else {
            // The checked state mirrors whether the session already holds the partner; the
            // listener is replaced on every bind so it acts on the current partner.
            favouriteCheckBox.setChecked(SessionManager.getInstance().hasPartner(partner));
            favouriteCheckBox.setOnClickListener(createFavouriteListener(partner, activity, categoryText));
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

    /**
     * Static and typed Object so other cards can reuse it; the item passed in is what gets added
     * to or removed from the session.
     */
    public static View.OnClickListener createFavouriteListener(
            final Object item, final Activity activity, final TextView categoryText) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                // For NetworkCare items an empty category group label is filled from the shown
                // category text before saving, e.g. label "" with text "Dentist" stores "Dentist";
                // a label that is already set is kept.
                if (item instanceof NetworkCare) {
                    NetworkCare networkCare = (NetworkCare) item;
                    networkCare.setCategoryGroupLabel(StringUtils.isEmpty((CharSequence) networkCare.getCategoryGroupLabel()) ?
                            categoryText.getText().toString() : networkCare.getCategoryGroupLabel());
                }

                // When onClick runs the CheckBox has already toggled, so isChecked is the new
                // state: checked adds the item and logs an analytics Add event, unchecked removes
                // it.
                if (checkBox.isChecked()) {
                    Analytics.trackEvent(activity,
                            Screen.InternationalNetwork.getLabel(),
                            EventAction.Add.getLabel(),
                            "Favoris");
                    SessionManager.getInstance().addPartner(item);
                } else {
                    SessionManager.getInstance().removePartner(item);
                }
                //Save this session
                ((BaseApplication) activity.getApplication()).getSessionModel().commit();
            }
        };
    }
}
