/*
 * Shows items as a sectioned list. setItems groups arbitrary items into sections by the title
 * getSectionTitle returns and stores them in sectionMap, keyed by DateHeaderItem and ordered by
 * SortKeyComparator. getItems flattens that map into one sorted set of headers and items, and item
 * clicks are forwarded to onItemSelected.
 */
package com.selvivan.henner.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.listing.DateHeaderItem;
import com.selvivan.henner.core.models.listing.Selectable;
import com.selvivan.henner.core.comparators.SortKeyComparator;
import com.selvivan.henner.core.views.widgets.CustomViewIndexer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public abstract class GlossaryFragment extends RefundBaseFragment {

    protected CustomViewIndexer mIndexer;
    protected Map<DateHeaderItem, Set<Object>> sectionMap;
    protected List<String> sectionTitles;
    protected ListView mListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_glossary, container, false);
        mListView = rootView.findViewById(R.id.list);
        mIndexer = rootView.findViewById(R.id.slilv_indexer);

        // Called after the list and indexer are looked up, so a subclass implementation can
        // already use mListView and mIndexer.
        onDeviceInformationUpdated();

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemSelected(parent.getItemAtPosition(position));
            }
        });
        return rootView;
    }

    protected void setItems(List<?> items) {
        if (sectionMap == null) {
            sectionMap = new TreeMap<>(new SortKeyComparator());
        } else {
            sectionMap.clear();
        }

        // Titles must be collected before grouping, because groupItemsBySection iterates over
        // sectionTitles.
        collectSectionTitles(items);
        groupItemsBySection(items);
    }

    private void collectSectionTitles(List<?> items) {
        if (sectionTitles == null) {
            sectionTitles = new ArrayList<>();
        } else {
            sectionTitles.clear();
        }
        for (Object item : items) {
            String title = getSectionTitle(item);
            // Duplicate titles are kept once and the list is then sorted; for example, B, A, B
            // becomes A, B.
            if (!sectionTitles.contains(title)) {
                sectionTitles.add(title);
            }
        }
        Collections.sort(sectionTitles);
    }

    private void groupItemsBySection(List<?> items) {
        for (String title : sectionTitles) {
            // Each section is a HashSet, so equal items collapse into one and order within a
            // section is not kept. Every item is checked against every title.
            Set<Object> itemList = new HashSet<>();
            for (Object item : items) {
                String sectionTitle = getSectionTitle(item);
                if (title.equals(sectionTitle)) {
                    itemList.add(item);
                }
            }
            DateHeaderItem headerItem = new DateHeaderItem(title);
            // Sections are keyed by a new DateHeaderItem, so two headers the comparator treats as
            // equal share one entry.
            sectionMap.put(headerItem, itemList);
        }
    }

    protected Set<Selectable> getItems() {
        Set<Selectable> selectables = new TreeSet<>();
        // setItems must have run first, since sectionMap is otherwise null. With no sections, an
        // immutable empty set is returned instead of the TreeSet.
        if (sectionMap.isEmpty()) {
            return Collections.emptySet();
        }
        for (Map.Entry<DateHeaderItem, Set<Object>> entry : sectionMap.entrySet()) {
            selectables.add(new DateHeaderItem(entry.getKey().getTitle()));
            for (Object item : entry.getValue()) {
                // Every item must be a Selectable or the cast throws ClassCastException. Headers
                // and items are ordered together by the TreeSet's natural ordering.
                selectables.add((Selectable) item);
            }
        }
        return selectables;
    }

    protected abstract void onDeviceInformationUpdated();

    protected abstract void onItemSelected(Object item);

    protected abstract String getSectionTitle(Object item);
}
