/*
 * An Epoxy model for one contact card. It shows the entry's key as text and wires the call button.
 * On tap it logs an analytics call event whose label depends on the index, formats the entry's
 * value with formatPhoneNumber, and passes the result to the callback.
 */
package com.selvivan.henner.core.fragments.info.epoxy;

import android.support.v7.widget.CardView;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.views.widgets.CustomButton;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class PhoneEpoxyModel extends EpoxyModel<CardView> {

    /**
     * The key is the display text and the value is the raw number to dial.
     */
    private final Map.Entry<String, String> phoneContact;
    /**
     * Used only to pick the analytics label when the call button is tapped.
     */
    private final int index;
    private final Function1<String, Object> onCallClicked;

    @Override
    protected int getDefaultLayout() {
        return R.layout.ui_cardview_information_item;
    }

    @Override
    public void bind(CardView view) {
        super.bind(view);
        if (view != null) {
            CustomFontTextView customFontTextView = (CustomFontTextView)view.findViewById(R.id.cftv_information);
            customFontTextView.setText(phoneContact.getKey());
            ((CustomButton)(view.findViewById(R.id.button_call))).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Index 0 logs the management-unit label; any other index, such as 1, logs the
                    // customer-relations label.
                    String eventAction = (index == 0) ? "Contact Unit\u00e9 de gestion" : "Contact Centre Relation Client\u00e8le";

                    Analytics.trackEvent(view.getContext(), Screen.Infos.getLabel(), EventAction.Call.getLabel(), eventAction);
                    String phone = (String) phoneContact.getValue();
                    // The callback receives the formatted number; for example, "+33 (0)1 23"
                    // becomes "+33 1 23".
                    onCallClicked.invoke(PhoneFormatKt.formatPhoneNumber(phone));
                }
            });

        }

    }

    public PhoneEpoxyModel(Map.Entry<String, String> phoneContact, int index, Function1<? super String, ? extends Object> onCallClicked) {
        super();
        this.phoneContact = phoneContact;
        this.index = index;
        this.onCallClicked = (Function1<String, Object>) onCallClicked;
    }
}
