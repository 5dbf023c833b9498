/*
 * Reads the contract from the arguments, flattens its document groups into one list of section
 * headers and document rows, and shows them in a ListView through DocumentsAdapter. Storage
 * permissions are requested when the view is built. The outcome arrives in onPermissionsGranted,
 * which tells the adapter, or in onPermissionsDenied, which only shows a toast.
 */
package com.selvivan.henner.core.fragments.settings;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.models.contract.Contract;
import com.selvivan.henner.core.models.contract.Document;
import com.selvivan.henner.core.models.contract.DocumentGroup;
import com.selvivan.henner.core.models.listing.CountedLabel;
import com.selvivan.henner.core.models.listing.DateHeaderItem;
import com.selvivan.henner.core.models.listing.Selectable;
import com.selvivan.henner.core.views.adapters.DocumentsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The documents of the contract given as the "contract" argument, one section per document group;
 * a tap downloads the document and opens it as PDF once storage access is granted.
 */
public class MyDocumentsFragment extends RefundBaseFragment {

    /**
     * Kept so that the permission callback can update the adapter after the view is built.
     */
    private DocumentsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_list, container, false);

        // With no arguments, no contract or no groups, the list stays empty.
        Contract contract = getArguments() == null ? null : (Contract) getArguments().getParcelable("contract");
        List<Selectable> items = new ArrayList<>();
        if (contract != null && contract.getDocumentGroups() != null) {
            addGroups(contract.getDocumentGroups(), items);
        }
        adapter = new DocumentsAdapter(getContext(), items);
        ((ListView) view.findViewById(R.id.list)).setAdapter(adapter);

        // Requested on every view creation; the adapter learns of the permission only when it is
        // granted.
        requestPermissionsIfNeeded(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return view;
    }

    /**
     * A group with a title opens a section; its documents follow, then its sub-groups.
     */
    private void addGroups(List<DocumentGroup> groups, List<Selectable> items) {
        // Walks the tree depth first. For groups A (holding sub-group B) and C, the order is A's
        // header, A's documents, B's header, B's documents, then C's header and documents. Null
        // lists are skipped, and a group with no title adds no header, so its documents join the
        // section before it.
        for (DocumentGroup group : groups) {
            if (group.getTitle() != null) {
                items.add(new DateHeaderItem(group.getTitle()));
            }
            if (group.getDocuments() != null) {
                for (Document document : group.getDocuments()) {
                    items.add(new CountedLabel(document.getTitle(), document.getIdentifier()));
                }
            }
            if (group.getDocumentGroups() != null) {
                addGroups(group.getDocumentGroups(), items);
            }
        }
    }

    @Override
    protected void onPermissionsGranted() {
        // The adapter is told only on a grant; a denial leaves its flag untouched.
        adapter.setPermissionGranted(true);
    }

    @Override
    protected void onPermissionsDenied() {
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.storage_permission, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(getContext(), ScreenTitle.MyDocuments.getLabel());
    }
}
