/*
 * Wraps another RecyclerView adapter and inserts header rows at positions given by Section
 * objects, translating positions, view types and ids between the combined list and the wrapped
 * one. setSections sorts the sections by their start in wrapped positions and assigns each a
 * combined position. Binding, view types and ids then map a combined position back by subtracting
 * the headers at or before it. Header rows use view type 0, wrapped types are shifted up by one,
 * and when the wrapped adapter has no items the whole list, headers included, is empty.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Comparator;

public class SectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Keyed by combined position; a key present means that position is a header.
     */
    private final SparseArray<Section> sectionHeaders = new SparseArray<>();

    private final int headerLayoutId;
    private final int headerTextId;
    private final RecyclerView.Adapter wrappedAdapter;
    private final Context context;

    /**
     * Updated by the observer on each wrapped change; it starts true, so the count includes
     * headers until the first wrapped notification, even if the wrapped adapter is empty.
     */
    private boolean hasItems = true;

    public SectionedAdapter(Context context, final int headerLayoutId, final int headerTextId, final RecyclerView.Adapter wrappedAdapter) {
        this.headerLayoutId = headerLayoutId;
        this.headerTextId = headerTextId;
        this.wrappedAdapter = wrappedAdapter;
        this.context = context;

        // Forwards wrapped changes so the empty flag stays current; range changes refresh the
        // whole list because header rows shift positions.
        this.wrappedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                hasItems = SectionedAdapter.this.wrappedAdapter.getItemCount() > 0;
                SectionedAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(final int positionStart, final int itemCount) {
                hasItems = SectionedAdapter.this.wrappedAdapter.getItemCount() > 0;
                SectionedAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(final int positionStart, final int itemCount) {
                hasItems = SectionedAdapter.this.wrappedAdapter.getItemCount() > 0;
                SectionedAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(final int fromPosition, final int toPosition) {
                hasItems = SectionedAdapter.this.wrappedAdapter.getItemCount() > 0;
                SectionedAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == 0) {
            final View view = LayoutInflater.from(context)
                    .inflate(headerLayoutId, parent, false);
            return new SectionHeaderViewHolder(view, headerTextId);
        } else {
            // Wrapped view types are shifted up by one so they never clash with header type 0; the
            // shift is undone here.
            return wrappedAdapter.onCreateViewHolder(parent, viewType - 1);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (isSectionHeader(position)) {
            final SectionHeaderViewHolder sectionViewHolder = (SectionHeaderViewHolder) holder;
            sectionViewHolder.getTitleView().setText(sectionHeaders.get(position).title);
        } else {
            wrappedAdapter.onBindViewHolder(holder, toWrappedPosition(position));
        }
    }

    @Override
    public int getItemViewType(int i) {
        // For example, a wrapped view type of 0 becomes 1 in the combined list.
        return isSectionHeader(i) ? 0 : wrappedAdapter.getItemViewType(toWrappedPosition(i)) + 1;
    }

    public void setSections(final Section... sections) {
        sectionHeaders.clear();

        // Sorting by sectionStart lets the offset below count the headers already placed before
        // each section; the passed array itself is sorted in place.
        Arrays.sort(sections, new Comparator() {
            public int compare(Object o, Object o1) {
                return compareSections((Section) o, (Section) o1);
            }

            public int compareSections(Section s1, Section s2) {
                return s1.sectionStart == s2.sectionStart ? 0 : (s1.sectionStart < s2.sectionStart ? -1 : 1);
            }
        });

        // Each header pushes later content down one row: sections starting at wrapped positions 0
        // and 3 land at combined positions 0 and 4 (3 plus one earlier header). Sections with
        // equal starts get consecutive positions.
        int offset = 0;
        for (Section section : sections) {
            section.position = section.sectionStart + offset;
            sectionHeaders.append(section.position, section);
            offset++;
        }

        notifyDataSetChanged();
    }

    /**
     * Returns -1 for a header. Otherwise it subtracts every header at or before the position: with
     * headers at 0 and 4, position 5 maps to wrapped 3 and position 2 maps to wrapped 1.
     */
    private int toWrappedPosition(final int position) {
        if (isSectionHeader(position)) {
            return -1;
        }
        int offset = 0;
        for (int i = 0; i < sectionHeaders.size(); i++) {
            if (sectionHeaders.valueAt(i).position <= position) {
                offset--;
            }
        }
        return position + offset;
    }

    public boolean isSectionHeader(int position) {
        return sectionHeaders.get(position) != null;
    }

    @Override
    public long getItemId(int i) {
        if (isSectionHeader(i)) {
            // Header ids count down from Integer.MAX_VALUE by header index, so the first header
            // gets MAX_VALUE, the second MAX_VALUE - 1, and each header gets a distinct id.
            return Integer.MAX_VALUE - sectionHeaders.indexOfKey(i);
        } else {
            return wrappedAdapter.getItemId(toWrappedPosition(i));
        }
    }

    @Override
    public int getItemCount() {
        // The total is wrapped rows plus one per header, so 10 items and 2 sections give 12; when
        // hasItems is false the total is 0.
        return hasItems ? (wrappedAdapter.getItemCount() + sectionHeaders.size()) : 0;
    }

    public static class Section {

        /**
         * sectionStart is a position in the wrapped adapter; position is the combined position
         * assigned by setSections.
         */
        int sectionStart;
        int position;

        private final CharSequence title;

        public Section(final int sectionStart, final CharSequence title) {
            this.sectionStart = sectionStart;
            this.title = title;
        }
    }

    static class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;

        SectionHeaderViewHolder(View view, final int titleTextViewId) {
            super(view);
            this.titleView = (TextView) view.findViewById(titleTextViewId);
        }

        public TextView getTitleView() {
            return titleView;
        }
    }
}
