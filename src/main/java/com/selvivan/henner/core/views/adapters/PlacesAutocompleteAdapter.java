/*
 * Feeds an address autocomplete dropdown. An optional first entry is the user's own postal
 * details, and it is followed by Google place predictions. setItems fills two parallel lists: the
 * raw items, and text labels built from the same fields that convertResultToString uses. Both
 * lists are created on the first setItems call, so it must run before the list is counted or
 * drawn. The filter does not narrow anything and returns the current labels for any query.
 * geocodeAddress separately turns a chosen text into coordinates.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.user.PostalAndMobileDetails;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Adapter used to display a list of GoogleMPA auto complete results
 */
public class PlacesAutocompleteAdapter extends BaseAdapter implements Filterable {

  /**
   * Holds either the PostalAndMobileDetails at index 0 or AutocompletePrediction objects; getView
   * and describeItem cast by type or position.
   */
  private ArrayList<Object> items;
  private ArrayList<String> labels;

  private final Filter filter = new Filter() {

    @Override
    public CharSequence convertResultToString(Object object) {
      String label;

      if (object instanceof PostalAndMobileDetails) {
        PostalAndMobileDetails placeAutocomplete = (PostalAndMobileDetails) object;
        label = placeAutocomplete.getAdresse() + " " + placeAutocomplete.getLibellePays();
      } else {
        AutocompletePrediction placeAutocomplete = ((AutocompletePrediction) object);
        label = placeAutocomplete.getPrimaryText(null) + " " + placeAutocomplete.getSecondaryText(null);
      }
      return label;
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
      // Returns null before setItems has run. After that, every query gets the full label list.
      if (labels == null) {
        return null;
      } else {
        FilterResults filterResults = new FilterResults();
        List myList = labels;
        filterResults.values = myList;
        filterResults.count = myList.size();

        return filterResults;
      }
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
      if (filterResults instanceof Collection) {
        Collection<String> filteredList = Collections.emptyList();

        filteredList.addAll((Collection<String>) filterResults.values);

        if (filterResults.count > 0) {
          labels.clear();
          for (String s : filteredList) {
            labels.add(s);
          }
          notifyDataSetChanged();
        }
      }
    }
  };
  private final PostalAndMobileDetails details;


  public PlacesAutocompleteAdapter(final PostalAndMobileDetails details) {
    this.details = details;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    final View res;
    if (convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      res = inflater.inflate(R.layout.list_auto_by_google, parent, false);
    } else {
      res = convertView;
    }

    final CustomFontTextView primaryTextField = (CustomFontTextView) res
        .findViewById(R.id.cftv_primaryText);
    final CustomFontTextView secondaryTextField = (CustomFontTextView) res
        .findViewById(R.id.cftv_secondaryText);
    final View separator = res.findViewById(R.id.v_separator);
    final ImageView poweredByGoogle = (ImageView) res.findViewById(R.id.powered_by_google);

    final LinearLayout autocompleteLayout = (LinearLayout) res
        .findViewById(R.id.list_auto_by_google_container);

    // The details row hides the Google attribution and shows the separator only when predictions
    // follow. With details and three predictions, items.size() is 4 and the separator is visible.
    if (position == 0 && details != null) {
      primaryTextField.setText(details.getAdresse());
      secondaryTextField.setText(details.getCodePostal() + ", " + details.getLibellePays());

      autocompleteLayout.setVisibility(View.VISIBLE);
      separator.setVisibility(items.size() <= 1 ? View.GONE : View.VISIBLE);
      poweredByGoogle.setVisibility(View.GONE);
    } else {

      separator.setVisibility(View.GONE);

      final AutocompletePrediction placeAutocomplete =
          (AutocompletePrediction) getItem(position);

      primaryTextField.setText(placeAutocomplete.getPrimaryText(null));
      secondaryTextField.setText(placeAutocomplete.getSecondaryText(null));

      // Both cases point to the fifth prediction: with details, predictions fill positions 1 to 5;
      // without them, positions 0 to 4.
      if (position == 5 || (position == 4 && details == null)) {
        poweredByGoogle.setVisibility(View.VISIBLE);
      } else {
        poweredByGoogle.setVisibility(View.GONE);
      }
    }

    return res;
  }


  @Override
  public Filter getFilter() {
    return filter;
  }

  /**
   * Every non-null element is cast to AutocompletePrediction, so the list may only hold
   * predictions. A null list leaves just the details entry, if there is one.
   */
  public <T> void setItems(final List<T> location) {
    resetData();

    if (details != null) {
      items.add(details);
      labels.add(details.getAdresse() + " " + details.getLibellePays());
    }
    if (location != null) {
      for (T a : location) {
        items.add(a);

        final AutocompletePrediction placeAutocomplete =
            (AutocompletePrediction) a;
        labels.add(placeAutocomplete.getPrimaryText(null) + " " + placeAutocomplete.getSecondaryText(null));
      }
    }
  }

  /**
   * Asks the Geocoder for up to five matches and uses the first. No match shows a toast and
   * returns null, and any exception is logged and also gives null.
   */
  public LatLng geocodeAddress(Context context,String s){
    Geocoder geocoder = new Geocoder(context);
    LatLng pos = null;
    try {
      List<Address> address = geocoder.getFromLocationName(s, 5);
      if (address == null || address.isEmpty()) {
        if (context != null) Toast.makeText(context,context.getString(R.string.network_care_error_address),Toast.LENGTH_SHORT).show();
        return null;
      }
      Address location = address.get(0);
      location.getLatitude();
      location.getLongitude();
      pos = new LatLng(location.getLatitude(),location.getLongitude());
    }
    catch(Exception e){
      Log.e(this.getClass().getSimpleName(), e.getLocalizedMessage(), e);
    }
    return pos;
  }

  /**
   * Uses a different format from the labels: "address, postal code" for the details entry and
   * "primary, secondary" for predictions.
   */
  public String describeItem(int i) {
    String res;
    if (getItem(i) instanceof PostalAndMobileDetails){
      final PostalAndMobileDetails details = (PostalAndMobileDetails) getItem(i);
      res = details.getAdresse() + ", " + details.getCodePostal();
    }else {
      final AutocompletePrediction placeAutocomplete =
          (AutocompletePrediction) getItem(i);
      res = placeAutocomplete.getPrimaryText(null) + ", " + placeAutocomplete.getSecondaryText(null);
    }
    return res;
  }

  /**
   * Creates both lists on the first call and clears them afterwards, so items and labels always
   * change together.
   */
  private void resetData() {
    if (items == null){
      items = new ArrayList<>();
      labels = new ArrayList<>();
    }
    else {
      items.clear();
      labels.clear();
    }
  }

}
