/*
 * Lists the allergies of one category. If the category has none, it shows a single card that
 * invites the user to add the first one. An empty category gets a placeholder Allergy with an
 * empty description. Both createHolder and onBindViewHolder test for that placeholder, so the list
 * holds either that one message card or only allergy cards. Tapping either kind of card opens the
 * add/edit allergy screen with the tapped allergy and logs an analytics event.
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
import com.selvivan.henner.core.fragments.health.HealthPrimaryColor;
import com.selvivan.henner.core.models.health.Allergy;
import com.selvivan.henner.core.models.health.AllergyCategory;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.views.cards.AllergyMedicationViewHolder;
import com.selvivan.henner.core.views.cards.HealthMessageViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FilteredAllergyAdapter extends BaseItemAdapter<Allergy, RecyclerView.ViewHolder> {
  /**
   * The filtered copy, owned by this adapter. It is handed to setItems, and both the click
   * handlers and the binding read it by index.
   */
  private final List<Allergy> allergies = new ArrayList<>();
  private final Context context;

  public FilteredAllergyAdapter(final Context context,
                                final AllergyCategory category, final List<Allergy> source) {
    super(context, source);
    this.context = context;
    for (Allergy a: source) {
      if (category.equals(a.getCategory())) {
        allergies.add(a);
      }
    }
    if (allergies.isEmpty()) {
      // The placeholder carries the category, so adding from the empty card starts in the right
      // category.
      allergies.add(new Allergy(category, ""));
    }
    setItems(allergies);
  }

  @Override
  protected RecyclerView.ViewHolder createHolder(ViewGroup parent) {
    // A single real allergy with an empty description also matches this check and is shown as the
    // empty card.
    if (allergies.size() == 1 && allergies.get(0).getDescription().isEmpty()) {
      return new HealthMessageViewHolder(LayoutInflater.from(parent.getContext())
                                             .inflate(R.layout.ui_cardview_empty_health_list,
                                                      parent,
                                                      false
                                             )
      );
    } else {
      return new AllergyMedicationViewHolder(LayoutInflater.from(parent.getContext())
                                                     .inflate(
                                                         R.layout.ui_cardview_allergy_medication_item,
                                                         parent, false));
    }
  }

  /**
   * The index is captured when the listener is created, so the listener opens whatever allergy is
   * at that index when it is tapped.
   */
  private View.OnClickListener createClickListener(final int i) {
    return new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (context instanceof BaseActivity2) {
          ((BaseActivity2) context).showAddAllergy(allergies.get(i));
          Analytics.trackEvent(context, Screen.Health.getLabel(), EventAction.Click.getLabel(),
                               (allergies.get(0) == null || allergies.get(0).getDescription()
                                   .isEmpty()) ? "Ajouter allergie" : "Editer allergie");
        }
      }
    };
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder recyclerVieHolder, int i) {
    if (allergies.size() == 1 && allergies.get(0).getDescription().isEmpty()) {
      final HealthMessageViewHolder holder = (HealthMessageViewHolder) recyclerVieHolder;
      holder.setMessage(context.getString(R.string.allergy_add_first_allergy));
      holder.getAddButton().setOnClickListener(createClickListener(0));

    } else {
      final AllergyMedicationViewHolder holder =
          (AllergyMedicationViewHolder) recyclerVieHolder;

      holder.setMedication(allergies.get(i).getDescription());
      holder.getColorView().setBackgroundColor(ContextCompat
                                                   .getColor(context,
                                                      HealthPrimaryColor.colorForIndex(
                                i % AllergyCategory.values().length)));
      holder.itemView.setOnClickListener(createClickListener(recyclerVieHolder.getAdapterPosition()));
    }
  }
}
