/*
 * Multi-choice list of ResMed partner categories taken from the reference table in the session.
 * Categories already stored in the session's key-value items are checked when the list is built.
 * The select button writes the checked categories back to the session and goes back.
 * ResMedSearchFragment then reads them on resume to show and send them.
 */
package com.selvivan.henner.uhcglobal.resmed;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.views.widgets.CustomButton;
import com.selvivan.henner.uhcglobal.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ResMedSpecialityFragment extends RefundBaseFragment {

    private View rootView;
    private ListView specialityListView;
    /**
     * specialityNames and allSpecialities are parallel: list position i shows the search key of
     * allSpecialities.get(i), and that index link maps checked positions back to items.
     */
    private List<String> specialityNames;
    private List<GenericKeyValueItem> allSpecialities;
    private List<GenericKeyValueItem> selectedSpecialities;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_resmed_speciality, container, false);
        onDeviceInformationUpdated();
        return rootView;
    }

    private void onDeviceInformationUpdated() {
        specialityListView = (ListView) rootView.findViewById(R.id.list);
        CustomButton selectButton = (CustomButton) rootView.findViewById(R.id.lb_select);

        // Must run before the adapter is built, because the adapter shows specialityNames.
        loadSpecialities();
        ArrayAdapter<String> specialitiesAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_multiple_choice, specialityNames);

        specialityListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        specialityListView.setAdapter(specialitiesAdapter);

        // Pre-checking needs the adapter already set so that the positions exist.
        onFragmentAttached();

        selectButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is created on first use, and each checked item is appended to it.
                if (selectedSpecialities == null) {
                    selectedSpecialities = new ArrayList<>();
                }
                SparseBooleanArray checkedItems = specialityListView.getCheckedItemPositions();
                for (int i = 0; i < specialityListView.getCount(); i++) {
                    // getCheckedItemPositions returns a sparse array; a position that was never
                    // checked reads as false.
                    if (checkedItems.get(i)) {
                        selectedSpecialities.add(allSpecialities.get(i));
                    }
                }
                SessionManager.getInstance().setKeyValueItems(selectedSpecialities);
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * Checks every list row whose item equals one stored in the session, comparing each stored
     * item with every loaded one through equals.
     */
    private void onFragmentAttached() {
        List<GenericKeyValueItem> currentSpecialities = SessionManager.getInstance().getKeyValueItems();
        for (GenericKeyValueItem currentSpeciality : currentSpecialities) {
            for (int i = 0; i < allSpecialities.size(); i++) {
                if (currentSpeciality.equals(allSpecialities.get(i))) {
                    specialityListView.setItemChecked(i, true);
                }
            }
        }
    }

    /**
     * Rows follow the Set's iteration order, and that order fixes which index each item gets; a
     * null set gives an empty list.
     */
    private void loadSpecialities() {
        Set<GenericKeyValueItem> keyValueItems = SessionManager.getInstance().getReferenceTable().getCategoriesPartenairesReseauResmed();
        specialityNames = new ArrayList<>();
        allSpecialities = new ArrayList<>();
        if (keyValueItems != null) {
            for (GenericKeyValueItem item : keyValueItems) {
                specialityNames.add(item.getSearchKey());
                allSpecialities.add(item);
            }
        }
    }
}
