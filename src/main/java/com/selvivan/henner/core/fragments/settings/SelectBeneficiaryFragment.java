/*
 * Shows a list of beneficiaries passed in through the fragment arguments, with a floating button
 * for adding one. onCreateView reads the list, an edit flag and the selected contract label from
 * the arguments. populateBeneficiaries then binds them to a linear RecyclerView through a
 * BeneficiaryAdapter. The add button either opens the add-beneficiary form in the hosting
 * MainActivityBase or, when editing is not allowed, shows a long toast addressed by name to the
 * current session beneficiary. onResume sets the toolbar title and records a screen view.
 */
package com.selvivan.henner.core.fragments.settings;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.fragments.demands.ContractSection;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.views.adapters.BeneficiaryAdapter;

import java.util.List;

public class SelectBeneficiaryFragment extends RefundBaseFragment {

    // ========== LifeCycle ========== //

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_select_beneficiary, container, false);
        final Bundle bundle = getArguments();

        List<Beneficiary> beneficiaries = null;
        boolean canEdit = false;
        String labelSelectedContract = null;

        // Without arguments the list stays null, canEdit stays false and the label stays null.
        // These defaults still reach populateBeneficiaries, so the adapter is built with a null
        // list.
        if (bundle != null) {
            beneficiaries = bundle.getParcelableArrayList("beneficiariesList");
            canEdit = bundle.getBoolean("canEdit");
            labelSelectedContract = bundle.getString("labelSelectedContract");
        }

        populateBeneficiaries(beneficiaries, view, canEdit, labelSelectedContract);

        return view;
    }

    // ========== Private Methods ========== //

    private void populateBeneficiaries(final List<Beneficiary> beneficiaryList, final View fragmentView, final boolean canEdit, final String labelSelectedContract) {
        final RecyclerView recyclerView = (RecyclerView) fragmentView.findViewById(R.id.recycler_view_beneficiary);
        final FloatingActionButton ftbAddBeneficiary = (FloatingActionButton) fragmentView.findViewById(R.id.fab_beneficiary);

        // The button is shown whatever canEdit is. The flag is only checked on tap, so a user
        // without edit rights gets an explanation rather than a hidden button.
        ftbAddBeneficiary.setVisibility(View.VISIBLE);

        final View.OnClickListener addBeneficiaryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View clickedView) {
                if (canEdit) {
                    openAddBeneficiary(labelSelectedContract);
                } else {
                    final String message = "Bonjour " + SessionManager.getInstance().getCurrentBeneficiary().formatName(false) + ", les clauses de votre contrat ne vous permettent pas de mettre à jour vos bénéficiaires, veuillez-vous rapprocher de votre service RH";
                    // The click can arrive after the fragment is detached, when getContext() is
                    // null and no toast can be built.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                    }
                }
            }
        };

        ftbAddBeneficiary.setOnClickListener(addBeneficiaryClickListener);

        // canEdit and the contract label are passed to the adapter as well, next to the literal
        // true and null arguments.
        final BeneficiaryAdapter beneficiaryAdapter = new BeneficiaryAdapter(getContext(), beneficiaryList, true, canEdit, labelSelectedContract, null);

        setupLinearRecyclerView(recyclerView, beneficiaryAdapter);
    }

    private void openAddBeneficiary(final String labelSelectedContract) {
        // instanceof is false for a null context, so this returns silently both when the fragment
        // is detached and when the host is another activity type. The add form is opened only from
        // a MainActivityBase.
        if (!(getContext() instanceof MainActivityBase)) {
            return;
        }

        ((MainActivityBase) getContext()).showFormTest(ContractSection.ADD_BENEFICIARY.getFormKey(), labelSelectedContract, -1L, ContractSection.ADD_BENEFICIARY.getLabelRes(), ContractSection.ADD_BENEFICIARY.getLabelRes());
    }

    @Override
    public void onResume() {
        super.onResume();

        ((MainActivityBase) getContext()).setTitleText(getString(R.string.main_toolbar_beneficiaries_details_title));
        // This runs on every resume, not only on first display, so coming back from the add form
        // sets the title and logs the screen again.
        Analytics.trackScreen(getContext(), ScreenTitle.MyBeneficiaries.getLabel());
    }

}
