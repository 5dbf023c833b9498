/*
 * Binds a network's name, description and Base64 logo into the header row of the partner list. The
 * description and logo views are hidden when they have nothing to show.
 */
package com.selvivan.henner.uhcglobal.network.holders;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivan.henner.core.models.resMed.ResMedDataNetwork;
import com.selvivan.henner.core.utils.ImageUtils;
import com.selvivan.henner.uhcglobal.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Header of the partner list for the network that serves the searched area: its logo, name and
 * description.
 */
public class ResMedNetworkHeaderHolder extends RecyclerView.ViewHolder {
    private final ImageView logoImage;
    private final TextView nameText;
    private final TextView descriptionText;

    public ResMedNetworkHeaderHolder(View view, Context context) {
        // The views are looked up once here and reused at every bind.
        super(view);
        this.logoImage = (ImageView) view.findViewById(R.id.iv_resmed_network_logo);
        this.nameText = (TextView) view.findViewById(R.id.cftv_resmed_network_name);
        this.descriptionText = (TextView) view.findViewById(R.id.cftv_resmed_network_description);
    }

    public void bind(ResMedDataNetwork network) {
        nameText.setText(network.getNom());
        descriptionText.setText(network.getDescription());
        // isBlank hides a null, empty or whitespace-only description.
        descriptionText.setVisibility(StringUtils.isBlank(network.getDescription()) ? View.GONE : View.VISIBLE);
        // The logo comes as Base64 data; it is hidden when missing or not a bitmap.
        Bitmap logo = StringUtils.isBlank(network.getLogo()) ? null : ImageUtils.decodeBase64Bitmap(network.getLogo());
        // Setting null clears the logo of a network bound earlier, since RecyclerView reuses
        // holders.
        logoImage.setImageBitmap(logo);
        // The visibility is set both ways for the same reason: a reused holder may have hidden it.
        logoImage.setVisibility(logo == null ? View.GONE : View.VISIBLE);
    }
}
