package com.selvivan.henner.core.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Simple implementation of base adapter that dynamically filter an input collection to get suggestions for drop down list.
 */
public class FilterableSpinnerAdapter extends BaseAdapter implements Filterable {
    /**
     * Insertion-ordered so position lookups follow the order in which filtering found the keys.
     */
    private final LinkedHashMap<String, String> filteredItems = new LinkedHashMap<>();
    private final Map<String, String> items;
    private final Filter filter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return (String) resultValue;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint returns null results, which publishResults ignores, leaving the
            // previous filtered items in place.
            if (constraint != null) {
                // Retrieve the autocomplete results.
                List<String> values = new ArrayList<>();

                // filteredItems, which the list reads, is left alone on the filter's worker
                // thread and rebuilt in publishResults from this key list.
                for (Map.Entry<String, String> item : items.entrySet()) {
                    String key = item.getKey();
                    // Case-insensitive substring match on keys only, using the default locale; for
                    // example "Par" matches "paris".
                    if (key.toLowerCase(Locale.getDefault()).contains(constraint.toString().toLowerCase(Locale.getDefault()))) {
                        values.add(key);
                    }
                }

                // Assign the data to the FilterResults
                FilterResults filterResults = new FilterResults();
                filterResults.values = values;
                filterResults.count = values.size();
                return filterResults;
            }
            return null;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (results != null) {
                // With no matches the map is cleared, so notifying shows an empty list.
                if (results.count > 0) {
                    // If we have a collection of items list
                    List<String> result = new ArrayList<>();
                    result.addAll((ArrayList<String>) results.values);
                    if (results.count > 0) {
                        filteredItems.clear();
                        for (String key : result) {
                            filteredItems.put(key, items.get(key));
                        }
                        notifyDataSetChanged();
                    }
                } else {
                    clearFilteredItems();
                    notifyDataSetChanged();
                }
            }
        }
    };

    public FilterableSpinnerAdapter(Map<String, String> items) {
        this.items = items;
    }

    private void clearFilteredItems() {
        filteredItems.clear();
    }

    /**
     * Get spinner entry at position by scanning the filtered items.
     *
     * @param isKey    define if item is to be returned as key or value
     * @param position position to find spinner item at
     * @return spinner entry
     */
    public String getEntryAt(boolean isKey, int position) {
        // Linear scan, so each lookup costs O(n); a position beyond the filtered size returns
        // null.
        String result = null;
        int c = 0;
        for (Map.Entry<String, String> item : filteredItems.entrySet()) {
            if (c == position) {
                result = isKey ? item.getKey() : item.getValue();
            }
            c++;
        }
        return result;
    }

    /**
     * @return item value for the given key
     */
    public String getValueForKey(String key) {
        return items.get(key);
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntryAt(true, position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot distinguish rows.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_betterspinner_item, parent, false);
        }
        ((CustomFontTextView) convertView).setText(getEntryAt(true, position));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
