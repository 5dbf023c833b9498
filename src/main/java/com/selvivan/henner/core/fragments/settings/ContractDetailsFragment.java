/*
 * Shows one contract taken from the "selectedContract" argument: its label and a link to its
 * documents, a last-payment block, and a grid of its beneficiaries. Without a contract, an error
 * toast is shown and the screen goes back. The last-payment block depends on the session's optic
 * authorization. Without it the block is hidden. With it, bills already on the contract are used;
 * if there are none, contribution requests are fetched, and the bills of the matching contract are
 * copied in before display. Beneficiaries can be edited only when the current beneficiary's
 * relationship code is AF and the contract is not collective.
 */
package com.selvivan.henner.core.fragments.settings;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.contract.Bill;
import com.selvivan.henner.core.models.contract.Contract;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.models.user.BeneficiaryRelationship;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.utils.CurrencyFormatter;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.views.adapters.BeneficiaryListAdapter;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContractDetailsFragment extends RefundBaseFragment {

    /**
     * Parsed from the arguments in onCreateView; every later method reads it, so none of them may
     * run before it is set.
     */
    private Contract contract;
    private CustomFontTextView lastPaymentDateView;
    private CustomFontTextView lastPaymentPriceView;
    private CustomFontTextView lastPaymentView;
    private CustomFontTextView seeAllView;
    protected View rootView;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_contract_details, container, false);
        lastPaymentDateView = (CustomFontTextView) rootView.findViewById(R.id.ctv_date_last_payment);
        lastPaymentPriceView = (CustomFontTextView) rootView.findViewById(R.id.ctv_price_last_payment);
        lastPaymentView = (CustomFontTextView) rootView.findViewById(R.id.ctv_last_payment);
        seeAllView = (CustomFontTextView) rootView.findViewById(R.id.ctv_see_all);

        // getArguments() is dereferenced, so the fragment must be created with an arguments
        // bundle.
        contract = getArguments().getParcelable("selectedContract");
        if (contract == null) {
            if (getContext() != null) {
                Toast.makeText(getContext(), R.string.unknown_error, Toast.LENGTH_SHORT).show();
            }
            getActivity().onBackPressed();
            // Returning early keeps setupDocuments and the other steps, which all dereference the
            // contract, from running.
            return rootView;
        }
        setupDocuments();

        if (SessionManager.getInstance().hasOpticAuthorization()) {
            if (contract.getBills() == null || contract.getBills().isEmpty()) {
                // The fetch fills in the bills and then calls displayLastPayment(true) itself.
                fetchContract();
            } else {
                displayLastPayment(true);
            }
        } else {
            displayLastPayment(false);
        }

        setupBeneficiaries();
        return rootView;
    }

    private void setupDocuments() {
        CustomFontTextView nameView = (CustomFontTextView) rootView.findViewById(R.id.ctv_complementary_health);
        nameView.setText(contract.getLabel());
        CardView myDocumentUI = (CardView) rootView.findViewById(R.id.cv_my_documents);
        Button buttonMyDocument = (Button) rootView.findViewById(R.id.btn_my_documents);
        // The card and the button share one listener, so both open the same documents screen.
        myDocumentUI.setOnClickListener(myDocumentsClickListener);
        buttonMyDocument.setOnClickListener(myDocumentsClickListener);
    }

    private void setupBeneficiaries() {
        // Setup the beneficiaries list
        Beneficiary currentBeneficiary = contract.findBeneficiary(SessionManager.getInstance().getCurrentBeneficiary().getIdentifiant());

        final boolean isAfRelationship = BeneficiaryRelationship.AF.equals(currentBeneficiary.getCodeLienParente());
        final boolean rightToEditBeneficiaries = isAfRelationship
                && !contract.getCollective();

        GridView gridView = (GridView) rootView.findViewById(R.id.gv_list_beneficiaries);
        gridView.setAdapter(
                new BeneficiaryListAdapter(
                        getContext(),
                        contract.getBeneficiaries(),
                        rightToEditBeneficiaries,
                        contract.getDisplayName(getContext())
                )
        );

        CustomFontTextView updateTextView = (CustomFontTextView) rootView.findViewById(R.id.ctv_update);
        // For non-AF beneficiaries only the section title changes; the grid and the update link
        // still open the list, with editing off.
        if (!isAfRelationship) {
            // Change title
            CustomFontTextView titleTextView = (CustomFontTextView) rootView.findViewById(R.id.ctv_my_beneficiaries);
            titleTextView.setText(getString(R.string.ctv_my_beneficiaries_details_contract_benef_title));
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // The tapped position is ignored; any tap opens the whole beneficiary list.
                showBeneficiaries(rightToEditBeneficiaries);
            }
        });

        // set the listener
        updateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showBeneficiaries(rightToEditBeneficiaries);
            }
        });
    }

    private void showBeneficiaries(final boolean rightToEditBeneficiaries) {
        // The list is passed as a raw ArrayList cast, so getBeneficiaries() must return an
        // ArrayList at run time or a ClassCastException is thrown.
        if (getContext() instanceof MainActivityBase) {
            ((MainActivityBase) getContext()).showBeneficiariesDetails((ArrayList) contract.getBeneficiaries(), rightToEditBeneficiaries, contract.getDisplayName(getContext()));
        }
    }

    private void displayLastPayment(boolean hasLastPayment) {
        // Set last payment views
        final ArrayList<Bill> bills = contract.getBills();
        if (bills != null && !bills.isEmpty()) {
            // Sorts newest first, in place, on the contract's own list, so the "see all" screen
            // also gets it in that order. For example, start dates 1 and 3 end up ordered 3, 1.
            Collections.sort(bills, new Comparator<Bill>() {

                @Override
                public int compare(final Bill bill, final Bill bill2) {
                    return compareByDate(bill, bill2);
                }

                public int compareByDate(final Bill bill, final Bill anotherBill) {
                    return anotherBill.getDateDebut().compareTo(bill.getDateDebut());
                }
            });
        }
        // Set on click listener to see all payment
        seeAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (v.getContext() instanceof MainActivityBase) {
                    ((MainActivityBase) v.getContext()).showContributionRequests(bills);
                }
            }
        });
        // Set last payment
        Bill lastPayment = null;
        boolean isPaid = true;
        // isPaid stays true only if every bill has a non-zero remaining amount. For example,
        // remaining amounts 5 and 3 leave it true and show the "no payment" text, while 5 and 0
        // make it false and show the newest bill.
        if (hasLastPayment && bills != null && !bills.isEmpty()) {
            lastPayment = bills.get(0);
            for (Bill row : bills) {
                isPaid = (isPaid && row.getMontantRestantDu() != 0f);
            }
        } else {
            // On this path isPaid stays true, so the "no payment" text below is set as well, and
            // lastPayment is never read while null.
            hideLastPayment();
        }

        if (isPaid) {
            lastPaymentView.setText(getString(R.string.ctv_no_payment));
        } else {
            lastPaymentView.setText(getString(R.string.ctv_last_payment_details_contract));
            // format date
            lastPaymentDateView.setText(lastPayment.getDateDebut().toString(getContext().getString(R.string.date_pattern)));
            // Format price
            lastPaymentPriceView.setText(CurrencyFormatter.formatCurrency(lastPayment.getMontantAppel(), lastPayment.getCodeDevise()));

            lastPaymentPriceView.setVisibility(View.VISIBLE);
            lastPaymentDateView.setVisibility(View.VISIBLE);
        }
    }

    protected void hideLastPayment() {
        // INVISIBLE keeps the link's space in the layout, while GONE removes the date and price
        // views entirely.
        seeAllView.setVisibility(View.INVISIBLE);
        lastPaymentDateView.setVisibility(View.GONE);
        lastPaymentPriceView.setVisibility(View.GONE);
    }

    /**
     * Contribution requests cover every contract. The bills of the first contract whose external
     * number matches (compared with ==) are copied onto this one. If none matches, the bills stay
     * empty and displayLastPayment takes its hide path.
     */
    private void fetchContract() {
        ((BaseActivity2) getActivity()).setLoading(true);

        ApiCallback<List<Contract>> callback = new ApiCallback<List<Contract>>() {
            @Override
            public void onSuccess(final List<Contract> contracts, final String displayableMessage) {
                // Responses can arrive after the fragment has left its activity, so both callbacks
                // do nothing without a context, including clearing the loading state.
                if (getContext() != null) {
                    ((BaseActivity2) getActivity()).setLoading(false);
                    for (Contract currentContract : contracts) {
                        if (contract.getExternalNumber() == currentContract.getExternalNumber()) {
                            contract.setBills(currentContract.getBills());

                            break;
                        }
                    }
                    displayLastPayment(true);
                }
            }

            @Override
            public void onError(final int errorCode, final String displayableMessage) {
                if (getContext() != null) {
                    ((BaseActivity2) getActivity()).setLoading(false);
                    hideLastPayment();
                }
            }
        };

        HennerNetApiClient hennerNetApiClient = HennerNetApiClient.getInstance(getContext());
        hennerNetApiClient.getContributionRequests(callback);
    }

    /**
     * Built when the fragment is constructed, so it exists before setupDocuments attaches it.
     */
    private View.OnClickListener myDocumentsClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View view) {
            if (getContext() instanceof MainActivityBase) {
                Analytics.trackEvent(getContext(), Screen.Contract.getLabel(), EventAction.Click.getLabel(), "Mes documents");
                ((MainActivityBase) getContext()).showMyDocuments(contract);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivityBase) getContext()).setTitleText(getString(R.string.main_toolbar_contract_title));
        Analytics.trackScreen(getContext(), ScreenTitle.ContractDetails.getLabel());
    }
}
