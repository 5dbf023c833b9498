/*
 * Caches the icon and title views of a documents list row so the adapter can set them through the
 * two getters. The views are looked up once, when the holder is built.
 */
package com.selvivan.henner.core.views.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.views.widgets.CircleRelativeLayout;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

public class DocumentsViewHolder extends RecyclerView.ViewHolder {

    private final ImageView icon;
    private final CustomFontTextView titleText;
    private final CircleRelativeLayout contractCircle;

    /**
     * A missing id leaves the matching field null rather than failing here, because findViewById
     * returns null when nothing matches.
     */
    public DocumentsViewHolder(View v) {
        super(v);


        icon = (ImageView) v.findViewById(R.id.iv_documents_category);
        titleText = (CustomFontTextView) v.findViewById(R.id.cftv_documents_title);
        contractCircle = (CircleRelativeLayout) v.findViewById(R.id.crl_circle_image_contrat);
    }

    public ImageView getIcon() {
        return icon;
    }

    public CustomFontTextView getTitleText() {
        return titleText;
    }
}
