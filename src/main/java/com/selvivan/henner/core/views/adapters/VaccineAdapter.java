/*
 * Shows a vaccine list under a header card for the current health profile. Position 0 is the
 * header, with the profile name, picture and a pluralized vaccine count, and later positions map
 * to vaccines[position - 1]. A single vaccine with a null name counts as an empty list; rows then
 * show a message card whose button opens the add screen. Otherwise each row shows the vaccine
 * name, a shot date with a past or coming label, and a cycling colour. Tapping such a row opens
 * the vaccine for editing, and every click also sends an analytics event.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.fragments.health.HealthPrimaryColor;
import com.selvivan.henner.core.models.health.Vaccine;
import com.selvivan.henner.core.models.user.BeneficiaryRelationship;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.utils.ImageUtils;
import com.selvivan.henner.core.views.cards.HealthMessageViewHolder;
import com.selvivan.henner.core.views.cards.VaccinsUserViewHolder;
import com.selvivan.henner.core.views.cards.VaccinsViewHolder;

import java.util.List;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class VaccineAdapter extends HeaderAdapter {
    private final Context context5;
    /**
     * The same list given to the base constructor, held here with its element type so vaccines can
     * be read directly.
     */
    private final List<Vaccine> vaccines;

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent) {
        // The card type depends on the whole list, not the position: a lone nameless entry makes
        // every non-header row a message card.
        if (vaccines.size() == 1 && vaccines.get(0).getName() == null)
            return new HealthMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_cardview_empty_health_list,
                    parent, false));
        else
            return new VaccinsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_cardview_vaccins_item, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        return createHeaderViewHolder(parent);
    }

    public VaccineAdapter(Context context, List vaccines) {
        super(context, vaccines);
        this.context5 = context;
        this.vaccines = vaccines;
    }

    /**
     * The add button passes a null vaccine and editing passes the row's vaccine; nothing happens
     * unless the context is a BaseActivity2.
     */
    private View.OnClickListener createClickListener(final Vaccine vaccine, final String event) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context5 instanceof BaseActivity2) {
                    Analytics.trackEvent(context5, Screen.Health.getLabel(), EventAction.Click.getLabel(), event);
                    ((BaseActivity2) context5).showAddVaccine(vaccine);
                }
            }
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (position == 0) {
            int healthCount;
            // Two or more vaccines give their count, a lone nameless placeholder gives 0, and a
            // lone named vaccine gives 1. The list must not be empty, because get(0) is read
            // whenever it has fewer than two entries.
            if (vaccines.size() > 1)
                healthCount = vaccines.size();
            else if (vaccines.get(0).getName() == null)
                healthCount = 0;
            else
                healthCount = 1;
            VaccinsUserViewHolder userHolder = (VaccinsUserViewHolder) holder;
            userHolder.setUserName(AppPreferences.getHealthFullName());
            // A count of 0 selects the plural form for 1 but still prints 0.
            userHolder.setCount(context5.getResources().getQuantityString(R.plurals.vaccins_add_header, healthCount == 0 ? 1 : healthCount,
                    healthCount));
            ImageUtils.setInitialsImage(context5, userHolder.getPictureImage(), AppPreferences.getHealthFirstnamePath(),
                    AppPreferences.getHealthNamePath(), BeneficiaryRelationship.OTHER, AppPreferences.getHealthPicturePath());
        } else {
            if (vaccines.size() == 1 && vaccines.get(0).getName() == null) {
                HealthMessageViewHolder vaccinMessageViewHolder = (HealthMessageViewHolder) holder;
                vaccinMessageViewHolder.setMessage(context5.getString(R.string.vaccins_add_first_vaccine));
                vaccinMessageViewHolder.getAddButton().setOnClickListener(createClickListener(null, "Ajouter vaccin"));
            } else {
                VaccinsViewHolder vaccineViewHolder = (VaccinsViewHolder) holder;
                Vaccine vaccine = vaccines.get(position - 1);
                DateTimeFormatter fmt = DateTimeFormat.forPattern(context5.getString(R.string.date_pattern));

                // old can be set twice below; when a last shot exists, the second check overwrites
                // the first.
                boolean old = false;

                boolean doNext = vaccine.getNextShot() != null;
                LocalDateTime nextShot = null;
                if (doNext){
                    nextShot = new LocalDateTime(vaccine.getNextShot());
                    old = nextShot.isBefore(LocalDateTime.now());
                }

                String nextShotString = "";
                LocalDateTime lastShot = null;
                // When a last shot is recorded, the date shown is the next shot if one is set,
                // otherwise the last shot, and old is recomputed from that same date. For example,
                // a next shot on a past day shows that date marked old. With no next shot, a last
                // shot from last year also shows as old.
                if (vaccine.getLastShot() != null) {
                    lastShot = new LocalDateTime(doNext ? vaccine.getNextShot() : vaccine.getLastShot());
                    nextShotString = " " + lastShot.toString(fmt);
                    old = lastShot.isBefore(LocalDateTime.now());
                }

                // With no last shot the date string stays empty, so the status label is empty too,
                // even when a next shot is set. Otherwise the label is vaccins_old for a date
                // before now and vaccins_coming for a later one, and the date string starts with a
                // space.
                vaccineViewHolder.bind(vaccine.getName(),
                        nextShotString.isEmpty()? nextShotString : context5.getString(old ? R.string.vaccins_old : R.string.vaccins_coming),
                        nextShotString);
                // Row k uses colour index (k - 1) modulo the number of HealthPrimaryColor values,
                // so the colours repeat in the same order down the list.
                final int color = ContextCompat.getColor(context5, HealthPrimaryColor.colorForIndex((position - 1) % HealthPrimaryColor.values().length));
                vaccineViewHolder.getColorView().setBackgroundColor(color);
                vaccineViewHolder.getItemView().setOnClickListener(createClickListener(vaccine, "Editer vaccin"));
            }
        }
    }

    public VaccinsUserViewHolder createHeaderViewHolder(ViewGroup parent) {
        return new VaccinsUserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_cardview_vaccins_header, parent, false));
    }

}
