/*
 * Caches the views of a dispatch item: a circular container with an icon, a logo image and a
 * label. Each is resolved by id once in the constructor and exposed unchanged through a getter for
 * the adapter to fill.
 */
package com.selvivan.henner.core.views.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.views.widgets.CircleRelativeLayout;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

public class DispatchViewHolder extends RecyclerView.ViewHolder {

    private final CircleRelativeLayout dispatchLayout;
    private final ImageView dispatchIcon;
    private final ImageView dispatchLogo;
    private final CustomFontTextView dispatchText;

    public DispatchViewHolder(View v) {
        super(v);

        // The container is cast to CircleRelativeLayout, so the inflated layout must declare that
        // widget, or a subclass of it, under this id.
        dispatchLayout =(CircleRelativeLayout) v.findViewById(R.id.crl_dispatch);
        dispatchIcon = (ImageView) v.findViewById(R.id.iv_dispatch);
        dispatchLogo = (ImageView) v.findViewById(R.id.iv_dispatch_logo);
        dispatchText = (CustomFontTextView) v.findViewById(R.id.ctv_dispatch);
    }

    public ImageView getDispatchLogo() {
        return dispatchLogo;
    }

    public ImageView getDispatchIcon() {
        return dispatchIcon;
    }

    public CustomFontTextView getDispatchText() {
        return dispatchText;
    }

    public CircleRelativeLayout getDispatchLayout() {
        return dispatchLayout;
    }
}
