/*
 * Displays one beneficiary as a carousel item built from the ui_carousel_item_beneficiary layout,
 * with a name label and a picture holding an initials drawable. The constructor inflates the
 * layout, and the setters then fill in the text and the image.
 */
package com.selvivan.henner.core.views.widgets;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.user.BeneficiaryRelationship;
import com.selvivan.henner.core.utils.ImageUtils;

public class BeneficiaryItemView extends RelativeLayout {

    private CustomFontTextView nameView;
    private ImageView pictureView;

    public BeneficiaryItemView(Context context) {
        super(context);
        init();
    }

    /**
     * Must run before any setter, because the name and picture fields stay null until the layout
     * is inflated and looked up.
     */
    private void init() {
        inflate(getContext(), R.layout.ui_carousel_item_beneficiary, this);
        nameView = (CustomFontTextView) findViewById(R.id.cftv_name_beneficiary);
        pictureView = (ImageView) findViewById(R.id.iv_initial_beneficiary);
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setInitials(String firstName, String lastName, BeneficiaryRelationship relationship) {
        // The drawable comes from ImageUtils, built from both names and the relationship. The
        // image is replaced on every call rather than cached.
        pictureView.setImageDrawable(ImageUtils.createInitialsDrawable(getContext(), firstName, lastName, relationship));
    }

    public CustomFontTextView getName() {
        return nameView;
    }

    /**
     * Swaps only the field reference. The inflated child stays in the layout, and later
     * setName(String) calls write to the view passed here.
     */
    public void setName(CustomFontTextView nameView) {
        this.nameView = nameView;
    }

    public ImageView getPicture() {
        return pictureView;
    }

    public void setPicture(ImageView pictureView) {
        this.pictureView = pictureView;
    }
}
