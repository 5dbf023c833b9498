/*
 * Holds the views of one health indicator row: a colour view, a type icon, and title, description,
 * value and guide texts. Each is found once by id and returned through a one-line getter. Nothing
 * is bound here; the adapter sets colours, images and text on the returned views.
 */
package com.selvivan.henner.core.views.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivan.henner.core.R;

public class HealthViewHolder extends RecyclerView.ViewHolder {

    private final View colorView;
    private final ImageView typeIcon;
    private final TextView titleText;
    private final TextView descText;
    private final TextView valueText;
    private final TextView guideText;

    public HealthViewHolder(View v) {
        super(v);

        // This view is left uncast, so any view class works under this id, but callers can only
        // use generic View calls on it, such as setting a background.
        colorView = v.findViewById(R.id.iv_health_color);
        typeIcon = (ImageView) v.findViewById(R.id.iv_health_type);
        titleText = (TextView) v.findViewById(R.id.cftv_health_title);
        descText = (TextView) v.findViewById(R.id.cftv_health_desc);
        valueText = (TextView) v.findViewById(R.id.cftv_health_value);
        guideText = (TextView) v.findViewById(R.id.cftv_health_guide);
    }

    public View getColorView() { return colorView;}

    public ImageView getTypeIcon() { return typeIcon; }

    public TextView getTitleText() { return titleText;}

    public TextView getDescText() { return descText;}

    public TextView getValueText() { return valueText;}

    public TextView getGuideText() { return guideText;}
}
