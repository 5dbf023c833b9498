/*
 * Adapts a beneficiary list for a ListView, with each row a BeneficiaryItemView showing the name
 * and initials. Tapping any row opens the beneficiaries details screen in MainActivityBase. That
 * screen receives the whole list with the editable flag and title, not just the tapped row.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.views.widgets.BeneficiaryItemView;

import java.util.ArrayList;
import java.util.List;

public class BeneficiaryListAdapter
        extends BaseAdapter {

    private final Context context;

    private final List<Beneficiary> beneficiaries;
    private final boolean editable;
    private final String selectionTitle;

    public BeneficiaryListAdapter(Context context, List<Beneficiary> beneficiaries, boolean editable, String selectionTitle) {
        this.context = context;
        this.beneficiaries = beneficiaries;
        this.editable = editable;
        this.selectionTitle = selectionTitle;
    }

    @Override
    public int getCount() {
        return beneficiaries.size();
    }

    @Override
    public Object getItem(int position) {
        return beneficiaries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the beneficiary identifier parsed as a long, so a non-numeric identifier
        // throws NumberFormatException.
        return Long.parseLong(((Beneficiary) getItem(position)).getIdentifiant());
    }

    @Override
    public View getView(final int position, View contentView, final ViewGroup root) {

        // A recycled view is reused; a new item view is created only when none is passed in.
        if (contentView == null) {
            contentView = new BeneficiaryItemView(root.getContext());
        }

        final BeneficiaryItemView beneficiaryView = (BeneficiaryItemView) contentView;
        Beneficiary beneficiary = beneficiaries.get(position);
        beneficiaryView.setName(beneficiary.formatName(false));
        beneficiaryView.setInitials(beneficiary.getPrenom(),
                beneficiary.getNom(),
                beneficiary.getCodeLienParente());
        beneficiaryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBeneficiaryList();
            }
        });

        return contentView;
    }

    private void openBeneficiaryList() {

        // The raw cast requires the constructor's list to be an ArrayList; any other List type
        // fails here.
        if (context instanceof MainActivityBase) {
            ((MainActivityBase) context).showBeneficiariesDetails((ArrayList) beneficiaries,
                    editable,
                    selectionTitle);
        }
    }
}
