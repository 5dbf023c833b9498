/*
 * Holds the views of a dispatch row shown inside a bottom sheet list, looked up once when the
 * holder is created. Callers reach the outer row layout, the circular icon container, the icon,
 * the label and the chevron through getters, and set content and listeners on them themselves.
 */
package com.selvivan.henner.core.views.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.views.widgets.CircleRelativeLayout;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

public class DispatchBottomSheetViewHolder extends RecyclerView.ViewHolder {

    private final RelativeLayout bottomSheetLayout;
    private final CircleRelativeLayout dispatchLayout;
    private final ImageView dispatchIcon;
    private final ImageView dispatchLogo;
    private final CustomFontTextView dispatchText;
    private final ImageView chevronIcon;

    public DispatchBottomSheetViewHolder(View v) {
        super(v);

        // Apart from the outer layout and the chevron, these ids match the ones DispatchViewHolder
        // looks up, so the shared part of both card layouts has to keep the same ids and widget
        // types.
        bottomSheetLayout = (RelativeLayout) v.findViewById(R.id.rl_cardview_bottomsheet);
        dispatchLayout = (CircleRelativeLayout) v.findViewById(R.id.crl_dispatch);
        dispatchIcon = (ImageView) v.findViewById(R.id.iv_dispatch);
        dispatchLogo = (ImageView) v.findViewById(R.id.iv_dispatch_logo);
        dispatchText = (CustomFontTextView) v.findViewById(R.id.ctv_dispatch);
        chevronIcon = (ImageView) v.findViewById(R.id.ic_cheuvron);
    }

    public ImageView getChevronIcon() {
        return chevronIcon;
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

    public RelativeLayout getBottomSheetLayout() { return bottomSheetLayout; }
}
