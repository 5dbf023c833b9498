/*
 * Binds Country items into the rows of an AlphabeticalAdapter2 list, setting each row's title to
 * the country label.
 */
package com.selvivan.henner.core.fragments.selection;

import android.content.Context;
import android.view.View;

import com.selvivan.henner.core.models.listing.Selectable;
import com.selvivan.henner.core.models.referenceTable.Country;
import com.selvivan.henner.core.views.adapters.AlphabeticalAdapter2;

import java.util.List;

public class CountryListAdapter extends AlphabeticalAdapter2 {

  public CountryListAdapter(Context context, List<Selectable> items) {
    super(context, items);
  }

  @Override
  protected void bindItem(int position, View convertView) {
    // A new holder wraps the row view on each bind. A null country or label sets no title, so the
    // row keeps whatever title its view already had.
    SectionViewHolder viewHolder = new SectionViewHolder(convertView);
    Country country = (Country)getItemAt(position);
    if (country != null && country.getLabel() != null) {
      viewHolder.setTitle(country.getLabel());
    }
  }
}
