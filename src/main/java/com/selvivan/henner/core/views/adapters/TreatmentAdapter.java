/*
 * Shows a treatment list under a header card for the current health profile. Position 0 is bound
 * as the header, with the profile name, initials or picture from AppPreferences, and a pluralized
 * treatment count. Later positions map to treatments[position - 1]. A list holding one treatment
 * with a null name counts as empty; rows then use a message card whose button opens the add
 * screen. Otherwise each row shows a treatment's details and opens it for editing. Clicks also
 * send an analytics event.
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
import com.selvivan.henner.core.models.health.Treatment;
import com.selvivan.henner.core.models.user.BeneficiaryRelationship;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.utils.ImageUtils;
import com.selvivan.henner.core.views.cards.HealthMessageViewHolder;
import com.selvivan.henner.core.views.cards.TreatmentUserViewHolder;
import com.selvivan.henner.core.views.cards.TreatmentViewHolder;

import java.util.List;

import org.joda.time.Days;
import org.joda.time.LocalDate;

public class TreatmentAdapter extends HeaderAdapter {
    private final Context context4;
    /**
     * The same list given to the base constructor, held here with its element type so treatments
     * can be read directly.
     */
    private final List<Treatment> treatments;

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent) {
        // The card type depends on the whole list, not the position: when the only entry has no
        // name, every non-header row is a message card, and otherwise every non-header row is a
        // treatment card.
        if (treatments.size() == 1 && treatments.get(0).getName() == null)
            return new HealthMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_cardview_empty_health_list,
                    parent, false));
        else
            return new TreatmentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_cardview_treatment_item, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        return createHeaderViewHolder(parent);
    }

    public TreatmentAdapter(Context context, List treatments) {
        super(context, treatments);
        this.context4 = context;
        this.treatments = treatments;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (position == 0) {
            int healthCount;
            // Three treatments give 3, one nameless placeholder gives 0 and one named treatment
            // gives 1. The list must not be empty, because get(0) is read whenever it has fewer
            // than two entries.
            if (treatments.size() > 1)
                healthCount = treatments.size();
            else if (treatments.get(0).getName() == null)
                healthCount = 0;
            else
                healthCount = 1;
            TreatmentUserViewHolder userHolder = (TreatmentUserViewHolder) holder;
            userHolder.setUserName(AppPreferences.getHealthFullName());
            // The quantity used to pick the plural form is 1 when the count is 0, so a count of 0
            // uses the singular wording while still printing 0.
            userHolder.setCount(context4.getResources().getQuantityString(R.plurals.treatment_add_header,
                    healthCount == 0 ? 1 : healthCount, healthCount));
            ImageUtils.setInitialsImage(context4, userHolder.getPictureImage(),
                    AppPreferences.getHealthFirstnamePath(), AppPreferences.getHealthNamePath(), BeneficiaryRelationship.OTHER,
                    AppPreferences.getHealthPicturePath());
        } else {
            if (treatments.size() == 1 && treatments.get(0).getName() == null) {
                HealthMessageViewHolder noTreatmentHolder = (HealthMessageViewHolder) holder;
                noTreatmentHolder.setMessage(context4.getString(R.string.treatment_add_first_treatment));
                noTreatmentHolder.getAddButton().setOnClickListener(createClickListener(null, "Ajouter traitement"));
            } else {
                final TreatmentViewHolder treatmentViewHolder = (TreatmentViewHolder) holder;
                Treatment treatment = treatments.get(position - 1);
                // A missing or empty frequency falls back to a fixed French label.
                String fullFrequency = treatment.getFrequency() != null && !treatment.getFrequency().isEmpty() ? treatment.getFrequency() : "Fréquence non définie";
                if (treatment.getPic() != null && !treatment.getPic().isEmpty()) treatmentViewHolder.getAttachmentImage().setVisibility(View.VISIBLE);
                int healthCount = 0;
                // With a start date, the count is the number of whole days from start to end; for
                // example, a start on the 1st and an end on the 11th give 10. Joda treats a null
                // end date as now, so an open-ended treatment counts up to today.
                if (treatment.getStartDate() != null) {
                    LocalDate start = new LocalDate(treatment.getStartDate());
                    LocalDate end = new LocalDate(treatment.getEndDate());
                    if (start != null)
                        healthCount = Days.daysBetween(start, end).getDays();
                }
                treatmentViewHolder.bind(treatment.getName(), fullFrequency, context4.getResources().getQuantityString(R.plurals.treatment_add_count, healthCount == 0 ? 1 : healthCount, healthCount));
                // Row k uses colour index (k - 1) modulo the number of HealthPrimaryColor values,
                // so the first treatment gets index 0 and the colours repeat in order.
                final int color = ContextCompat.getColor(context4, HealthPrimaryColor.colorForIndex((position - 1) % HealthPrimaryColor.values().length));
                treatmentViewHolder.getColorView().setBackgroundColor(color);
                treatmentViewHolder.getItemView().setOnClickListener(createClickListener(treatment, "Editer traitement"));
            }
        }
    }

    /**
     * The add button passes a null treatment, while edit passes the row's treatment; the event
     * string labels the analytics click. Nothing happens unless the context is a BaseActivity2.
     */
    private View.OnClickListener createClickListener(final Treatment treatment, final String event) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context4 instanceof BaseActivity2) {
                    Analytics.trackEvent(context4, Screen.Health.getLabel(), EventAction.Click.getLabel(), event);
                    ((BaseActivity2) context4).showAddTreatment(treatment);
                }
            }
        };
    }

    public TreatmentUserViewHolder createHeaderViewHolder(ViewGroup parent) {
        return new TreatmentUserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_cardview_treatment_header, parent, false));
    }

}
