/*
 * Abstract single-choice picker that shows the strings passed under the "listStringKey" argument,
 * one per row, through a plain ArrayAdapter. Tapping a row hands that string to the subclass's
 * onItemSelected and then triggers the activity's back press to leave the screen.
 */
package com.selvivan.henner.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selvivan.henner.core.R;

import java.util.List;

public abstract class StringListFragment extends RefundBaseFragment {

    /**
     * Set from the arguments in onCreateView before setupList binds it; it is protected so
     * subclasses can read the same list.
     */
    protected List<String> items;

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ui_list_divider, container, false);

        Bundle arguments = getArguments();
        if (null != arguments) {
            items = arguments.getStringArrayList("listStringKey");
        }

        setupList();
        return rootView;
    }

    protected void setupList() {
        ListView listView = (ListView) rootView.findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(createItemClickListener());
    }

    private AdapterView.OnItemClickListener createItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // onItemSelected runs before the back press, so the subclass receives the choice
                // while still attached.
                onItemSelected(items.get(position));
                getActivity().onBackPressed();
            }
        };
    }

    protected abstract void onItemSelected(String item);
}
