/*
 * Caches the child views of one beneficiary card so an adapter can fill and wire them without
 * repeated lookups. The constructor resolves every view once from the inflated card layout and
 * stores it in a final field. The getters hand back those same instances, leaving all text,
 * images, check state and click handling to the caller.
 */
package com.selvivan.henner.core.views.cards;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

public class BeneficiaryViewHolder extends RecyclerView.ViewHolder {

    private final LinearLayout detailsLayout;
    private final ImageView initialsImage;
    private final CustomFontTextView nameText;
    private final CustomFontTextView birthdateText;
    private final CustomFontTextView nniText;
    private final CustomFontTextView affiliationText;
    private final AppCompatCheckBox checkBox;
    private final CustomFontTextView deleteButton;
    private final CustomFontTextView editButton;

    /**
     * Expects the card layout's root view. Each lookup is cast to its declared widget type, so a
     * layout whose view with that id has a different class fails here with a ClassCastException,
     * and an absent id leaves the field null.
     */
    public BeneficiaryViewHolder(View v) {
        super(v);

        detailsLayout       = (LinearLayout) v.findViewById(R.id.ll_details_beneficiary);
        initialsImage       = (ImageView) v.findViewById(R.id.iv_initial_cardview);
        nameText            = (CustomFontTextView) v.findViewById(R.id.tv_name_cardview);
        birthdateText       = (CustomFontTextView) v.findViewById(R.id.tv_birthdate_cardview);
        nniText             = (CustomFontTextView) v.findViewById(R.id.tv_nni_cardview);
        affiliationText     = (CustomFontTextView) v.findViewById(R.id.tv_affiliation_organization_cardview);
        checkBox = (AppCompatCheckBox) v.findViewById(R.id.cb_beneficiary);
        deleteButton = (CustomFontTextView) v.findViewById(R.id.cftv_beneficiary_delete);
        editButton = (CustomFontTextView) v.findViewById(R.id.cftv_beneficiary_edit);
    }

    public ImageView getInitialsImage() {
        return initialsImage;
    }

    public CustomFontTextView getAffiliationText() {
        return affiliationText;
    }

    public CustomFontTextView getBirthdateText() {
        return birthdateText;
    }

    public CustomFontTextView getNameText() {
        return nameText;
    }

    public CustomFontTextView getNniText() {
        return nniText;
    }

    public AppCompatCheckBox getCheckBox() {
        return checkBox;
    }

    public LinearLayout getDetailsLayout() {
        return detailsLayout;
    }

    /**
     * The delete and edit controls are text views rather than buttons, so callers attach their
     * click listeners to these text views.
     */
    public CustomFontTextView getDeleteButton() {
        return deleteButton;
    }

    public CustomFontTextView getEditButton() {
        return editButton;
    }
}
