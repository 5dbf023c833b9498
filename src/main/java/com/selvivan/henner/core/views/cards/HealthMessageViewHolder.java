/*
 * Caches a health message card's text view and its loader button. setMessage writes the text
 * straight into the view, while the button is handed out through getAddButton so the caller can
 * attach its own handling.
 */
package com.selvivan.henner.core.views.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.views.widgets.LoaderButton;

public class HealthMessageViewHolder extends RecyclerView.ViewHolder {

    private final TextView messageText;
    private final LoaderButton addButton;

    public HealthMessageViewHolder(View v) {
        super(v);

        messageText = (TextView) v.findViewById(R.id.ctv_health_message);
        addButton = (LoaderButton) v.findViewById(R.id.lb_health_add);
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }

    public LoaderButton getAddButton() {
        return addButton;
    }
}
