/*
 * Shows the health user's allergy summary in a RecyclerView: a header card at position 0, then one
 * row per AllergyCategory value. Each row is the category whose ordinal equals its position minus
 * one, with the number of allergies in that category, a color and an icon. The row count comes
 * from the category enum, not from the allergy list, so every category gets a row even when it has
 * no allergies. The allergy list is only read for counting. Tapping a row sends its category index
 * to the listener.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.fragments.health.HealthPrimaryColor;
import com.selvivan.henner.core.models.health.Allergy;
import com.selvivan.henner.core.models.health.AllergyCategory;
import com.selvivan.henner.core.models.user.BeneficiaryRelationship;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.utils.ImageUtils;
import com.selvivan.henner.core.views.cards.AllergyUserViewHolder;
import com.selvivan.henner.core.views.cards.AllergyViewHolder;

import java.util.List;

public class AllergyAdapter extends HeaderAdapter {

  /**
   * Read for the header total and the per-category counts; it never decides which rows exist.
   */
  private final List<Allergy> allergies;
  private final OnAllergyClickListener listener;
  private final Context context;

  public AllergyAdapter(final Context context, final OnAllergyClickListener listener,
                        List<Allergy> allergies) {

    super(context, null);
    this.context = context;
    this.listener = listener;
    this.allergies = allergies;

  }

  @Override
  protected RecyclerView.ViewHolder createHolder(ViewGroup parent) {
    return inflateItem(parent);
  }

  @Override
  public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
    return inflateHeader(parent);
  }

  public AllergyUserViewHolder inflateHeader(ViewGroup parent) {
    return new AllergyUserViewHolder(LayoutInflater.from(parent.getContext())
                                         .inflate(R.layout.ui_cardview_allergy_header, parent,
                                                  false
                                                 )
    );
  }

  protected AllergyViewHolder inflateItem(ViewGroup parent) {
    return new AllergyViewHolder(LayoutInflater.from(parent.getContext())
                                         .inflate(R.layout.ui_allergy_item, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder recyclerVieHolder, int position) {

    // 0 => header | 1 => first allergy category etc
    final int viewType = recyclerVieHolder.getAdapterPosition();

    if (viewType == 0) {
      final AllergyUserViewHolder headerViewHolder
          = (AllergyUserViewHolder) recyclerVieHolder;

      headerViewHolder.setUserName(AppPreferences.getHealthFullName());
      // With no allergies the plural quantity is forced to 1, so zero uses the singular form while
      // the formatted number is still 0.
      int sizeAllergies = allergies.size();
      headerViewHolder.setCount(context.getResources()
                                    .getQuantityString(R.plurals.allergy_add_header,
                                                       (sizeAllergies == 0) ? 1 : sizeAllergies,
                                                       sizeAllergies));

      ImageUtils.setInitialsImage(context, headerViewHolder.getPictureImage(),
                                  AppPreferences.getHealthFirstnamePath(),
                                  AppPreferences.getHealthNamePath(),
                                  BeneficiaryRelationship.OTHER,
                                  AppPreferences.getHealthPicturePath()
      );

    } else {
      final AllergyViewHolder holder = (AllergyViewHolder) recyclerVieHolder;

      // Counts the allergies whose category matches this row's category. For example, at position
      // 2 with three allergies of which two have the category of ordinal 1, the row shows 2.
      int countItem = 0;
      for (Allergy a : allergies) {
        AllergyCategory allergyCategory = AllergyCategory.fromOrdinal(
            viewType - 1); //because of header in first item
        // When the lookup gives null, no allergy matches and the count stays 0.
        if (allergyCategory != null && allergyCategory.equals(a.getCategory())) {
          countItem++;
        }
      }

      AllergyCategory allergyCategory =
          AllergyCategory
              .fromOrdinal(viewType - 1); //viewType - 1 because of header in the first item
      AllergyCategory nonNullAllergyCategory = AllergyCategory.fromOrdinal(
          viewType - 1 % AllergyCategory.values().length); //viewType - 1 because of header in
      // first item

      holder.bind(allergyCategory, countItem, ContextCompat.getColor(context,
                                                              HealthPrimaryColor.colorForIndex(
                                                                  viewType - 1 % HealthPrimaryColor.values().length)
                                                             ),
                  ContextCompat
                      .getDrawable(context, (nonNullAllergyCategory == null) ? R.drawable.ic_acaris
                                      : nonNullAllergyCategory
                          .getIconResId()
                        )
      );

      // The listener is optional; with no listener a tap does nothing.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          if (listener != null) {
            // Reports the category ordinal, which is one less than the adapter position.
            listener.onItemClick(view, viewType - 1); //viewType - 1 because of header
          }
        }
      });

    }
  }

  @Override
  public int getItemCount() {
    // The extra item is the header. With five categories, for example, the list has six items.
    return AllergyCategory.values().length + 1;
  }

  public interface OnAllergyClickListener {
    void onItemClick(View v, int pos);
  }
}
