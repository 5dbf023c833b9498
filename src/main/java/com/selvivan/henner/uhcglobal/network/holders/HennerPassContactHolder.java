/*
 * Base holder for contact cards. It looks up the title, logo and provider views common to the
 * contact layouts, binds the provider name and logo, and gives subclasses setTextOrHide and
 * getTitleView for filling their own views. AddressContactHolder and PhoneContactHolder call
 * super.bind before binding their extra fields.
 */
package com.selvivan.henner.uhcglobal.network.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.selvivan.henner.core.models.hennerpass.HennerPassContact;
import com.selvivan.henner.core.utils.ImageUtils;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.uhcglobal.R;

import android.graphics.Bitmap;

import org.apache.commons.lang3.StringUtils;

public abstract class HennerPassContactHolder extends RecyclerView.ViewHolder {
    private final CustomFontTextView titleText;
    private final ImageView logoImage;
    private final CustomFontTextView providerText;

    /**
     * Package-private, so only holders in this package can extend it.
     */
    HennerPassContactHolder(final View layout) {
        super(layout);
        this.providerText = (CustomFontTextView) layout.findViewById(R.id.cftv_henner_pass_henner_provider);
        this.logoImage = (ImageView) layout.findViewById(R.id.iv_henner_pass_provider_logo);
        this.titleText = (CustomFontTextView) layout.findViewById(R.id.cftv_henner_pass_title);
    }

    public void bind(HennerPassContact item) {
        setTextOrHide(this.providerText, item.getName());
        // A blank logo hides the image. Otherwise the image is made visible and the logo is
        // decoded, and loadLogo may hide it again.
        if (StringUtils.isBlank(item.getLogo())) {
            this.logoImage.setVisibility(View.GONE);
        } else {
            this.logoImage.setVisibility(View.VISIBLE);
            loadLogo(item.getLogo());
        }
    }

    /**
     * Views are hidden for blank text and shown again otherwise, so a recycled holder shows later
     * text after once binding blank text.
     */
    void setTextOrHide(CustomFontTextView textView, final String text) {
        if (StringUtils.isBlank(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    private void loadLogo(String bitmapData) {
        // The logo string is decoded by ImageUtils.decodeBase64Bitmap; a null result hides the
        // view, so no bitmap from an earlier binding stays shown.
        Bitmap bitmap = ImageUtils.decodeBase64Bitmap(bitmapData);
        if (bitmap == null) {
            this.logoImage.setVisibility(View.GONE);
        } else {
            this.logoImage.setImageBitmap(bitmap);
        }
    }

    /**
     * Gives subclasses the private title view so they can fill it with their own text.
     */
    protected CustomFontTextView getTitleView() {
        return titleText;
    }
}
