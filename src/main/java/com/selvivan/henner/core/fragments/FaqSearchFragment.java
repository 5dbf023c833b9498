/*
 * Provides a search field with autocomplete suggestions over a key-to-value map passed in the
 * "items" argument. Typing filters the adapter through a TextWatcher. Picking a suggestion
 * detaches that watcher, looks up the value for the chosen key and passes it to
 * onSuggestionSelected, and a later tap on the field reattaches the watcher.
 */
package com.selvivan.henner.core.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.views.adapters.FilterableSpinnerAdapter;

import java.util.HashMap;
import java.util.Map;

public abstract class FaqSearchFragment extends RefundBaseFragment {

    private Map<String, String> items;
    private TextWatcher textWatcher;
    private boolean suggestionsEnabled = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq_search, container, false);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // The map is read as a serializable HashMap; without arguments, items is still null
            // when the adapter is created.
            this.items = (HashMap<String, String>) bundle.getSerializable("items");
        }
        setupSearchView(view);
        return view;
    }


    private void setupSearchView(View view) {
        final AutoCompleteTextView searchView = view.findViewById(R.id.actv_faq_search);

        final FilterableSpinnerAdapter adapter = new FilterableSpinnerAdapter(items);
        searchView.setAdapter(adapter);
        // Suggestions appear only once at least three characters are typed.
        searchView.setThreshold(3);
        // The watcher is created once and reused, so detaching and reattaching always refer to the
        // same instance. If the view is recreated, the watcher keeps filtering the first adapter
        // it was built with.
        if (textWatcher == null) {
            textWatcher = createSearchWatcher(adapter);
        }
        searchView.addTextChangedListener(textWatcher);
        searchView.setOnItemClickListener((parent, view1, position, id) -> {
            suggestionsEnabled = false;
            searchView.removeTextChangedListener(textWatcher);
            // The field's text after selection is used as the key; a null value means
            // onSuggestionSelected is not called.
            String value = adapter.getValueForKey(searchView.getText().toString());
            if (value != null) {
                onSuggestionSelected(value);
            }
        });

        // Re-enables filtering once the user taps the field again after a selection
        searchView.setOnClickListener(v -> {
            if (!suggestionsEnabled) {
                searchView.addTextChangedListener(textWatcher);
                suggestionsEnabled = true;
            }
        });
    }

    private TextWatcher createSearchWatcher(final FilterableSpinnerAdapter adapter) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //Not implemented
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                //Not implemented
            }
        };
    }

    public abstract void onSuggestionSelected(String query);
}
