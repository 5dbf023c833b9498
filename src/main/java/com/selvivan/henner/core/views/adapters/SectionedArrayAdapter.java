/*
 * Backs a ListView with a mix of section headers and entries taken from one list of Selectable
 * rows. getView treats a row whose isSelectable() is true as a DateHeaderItem header and any other
 * row as an entry. It reuses a recycled view only when its root id matches the needed layout, and
 * otherwise inflates the layout the subclass names. Section titles are set here before bindSection
 * runs, and the optional section color decides the header backgrounds.
 */
package com.selvivan.henner.core.views.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.listing.DateHeaderItem;
import com.selvivan.henner.core.models.listing.Selectable;
import com.selvivan.henner.core.models.utilsInformation.FAQCategory;
import com.selvivan.henner.core.models.utilsInformation.WordpressItem;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sectioned array
 */
public abstract class SectionedArrayAdapter extends ArrayAdapter {

    /**
     * Maps each header to the number of distinct headers bound before it, so the first one bound
     * gets 0, the next new one gets 1, and so on. The order follows getView calls, not list order.
     */
    private final Map<Selectable, Integer> sectionPositions = new HashMap<>();
    private final LayoutInflater inflater;
    protected final List<Selectable> items;
    private final int sectionColor;

    protected SectionedArrayAdapter(Context context, List<Selectable> items, int sectionColor) {
        // The resource 0 is never used for inflation because getView is overridden.
        super(context, 0);
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null list becomes an immutable empty list, so getCount is 0 and nothing is shown.
        this.items = (items == null) ? Collections.<Selectable>emptyList() : items;
        this.sectionColor = sectionColor;
    }

    protected abstract void bindSection(int position, View convertView);

    protected abstract int getSectionLayoutRes();

    protected abstract int getSectionViewId();

    protected abstract void bindItem(int position, View convertView);

    protected abstract int getItemLayoutRes();

    protected abstract int getItemViewId();

    public Selectable getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    List<Selectable> getItems() {
        return items;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (items.get(position).isSelectable()) {
            // A recycled view is kept only if its root id is the section view id, because an entry
            // view would have no section title to set.
            if (convertView == null || convertView.getId() != getSectionViewId()) {
                convertView = inflater.inflate(getSectionLayoutRes(), null);
            }
            final CustomFontTextView sectionText = (CustomFontTextView) convertView.findViewById(R.id.ctv_section);
            // Any selectable row must be a DateHeaderItem, or this cast throws ClassCastException.
            final DateHeaderItem currentHeader = (DateHeaderItem) items.get(position);
            sectionText.setText(currentHeader.getTitle());
            if (sectionColor != 0) {
                convertView.setBackgroundColor(sectionColor);
            }
            int newColor = ContextCompat.getColor(getContext(), R.color.white);
            // With sectionColor 0 the title gets white and the row keeps its inflated background.
            // With a nonzero color, both the row and the title get that color.
            int color = (sectionColor == 0) ? newColor : sectionColor;
            sectionText.setBackgroundColor(color);
            if (sectionPositions.get(currentHeader) == null) {
                sectionPositions.put(currentHeader, sectionPositions.size());
            }
            bindSection(position, convertView);
        } else {
            if (convertView == null || convertView.getId() != getItemViewId()) {
                convertView = inflater.inflate(getItemLayoutRes(), null);
            }
            bindItem(position, convertView);
        }
        return convertView;
    }

    /**
     * FAQ categories use their name, and any other row must be a WordpressItem and uses its
     * rendered title. Either way the HTML is parsed and only plain text is kept, so "A &amp; B"
     * becomes "A & B".
     */
    String getTitle(Selectable selectable) {
        if (selectable instanceof FAQCategory) {
            return Html.fromHtml(((FAQCategory) selectable).getName()).toString();
        }
        return Html.fromHtml(((WordpressItem) selectable).getTitle().getRendered()).toString();
    }
}
