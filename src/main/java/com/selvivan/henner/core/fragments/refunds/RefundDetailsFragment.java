/*
 * Shows one refund: its act family icon and label, care date, act, beneficiary, social security
 * number and amount spent. Below that it shows either the split of who paid what or the list of
 * missing supporting documents. The refund comes from the refund argument or from setRefund, and
 * bindViews, called from onCreateView, reads it without a null check. The social security number
 * comes from the refund's own beneficiary when it has one, or else from a session lookup by
 * beneficiary id.
 */
package com.selvivan.henner.core.fragments.refunds;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.fragments.demands.ContractSection;
import com.selvivan.henner.core.models.FamilyActResources;
import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.refund.Refund;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.utils.CurrencyFormatter;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.core.views.widgets.LoaderButton;

import java.text.NumberFormat;
import java.util.List;

public class RefundDetailsFragment extends RefundBaseFragment {

    /**
     * onCreateView overwrites this whenever arguments exist, with null if the refund key is
     * absent.
     */
    private Refund refund;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_refund_details_old, container, false);

        Bundle bundle = getArguments();

        if (bundle != null) {
            refund = bundle.getParcelable("refund");
        }

        if (getContext() instanceof MainActivityBase) {
            ((MainActivityBase) getContext()).setTitleText(getString(R.string.main_toolbar_refund_details_title));
        }

        bindViews(rootView);

        return rootView;
    }


    /**
     * Fills every view from refund; whether documents are missing decides which of the two lower
     * panels is visible.
     */
    protected void bindViews(View rootView) {

        ImageView iconView =  (ImageView) rootView.findViewById(R.id.iv_refund_category);
        CustomFontTextView titleView = (CustomFontTextView) rootView.findViewById(R.id.cftv_refund_category_title);
        CustomFontTextView dateView = (CustomFontTextView) rootView.findViewById(R.id.cftv_refund_category_date);
        CustomFontTextView statusView = (CustomFontTextView) rootView.findViewById(R.id.cftv_refund_category_status);
        CustomFontTextView actView = (CustomFontTextView) rootView.findViewById(R.id.cftv_refund_details_act);
        CustomFontTextView nameView = (CustomFontTextView) rootView.findViewById(R.id.cftv_refund_user_name);
        CustomFontTextView nniView = (CustomFontTextView) rootView.findViewById(R.id.cftv_refund_user_nss);
        CustomFontTextView amountSpentView = (CustomFontTextView) rootView.findViewById(R.id.cftv_refund_amount_spent);
        LinearLayout refundDoneDetails = (LinearLayout) rootView.findViewById(R.id.ll_refund_done_details);
        LoaderButton sendCredentialBtn = (LoaderButton) rootView.findViewById(R.id.button_send_credential);
        RelativeLayout refundProof = (RelativeLayout) rootView.findViewById(R.id.rl_refund_proof);
        CustomFontTextView nededProofView = (CustomFontTextView) rootView.findViewById(R.id.ctv_needed_proof);

        // One formatter built from the refund's currency code is used for every amount on the
        // screen.
        NumberFormat currencyFormat = CurrencyFormatter.getCurrencyFormat(refund.getCodeDevise());

        iconView.setImageDrawable(ContextCompat.getDrawable(getContext(), FamilyActResources.getFamilyActDrawable(refund.getCodeFamilleActes())));
        titleView.setText(refund.getLibelleFamilleActes());

        dateView.setText(getString(R.string.refund_details_date_label, refund.getDateDebutSoins().toString(getString(R.string.date_pattern))));

        // The OK status appears only when the amount left to pay is exactly 0; otherwise the
        // status is empty.
        statusView.setText(refund.getResteACharge() == 0 ? getString(R.string.refund_details_refund_ok_status) : "");
        actView.setText(refund.getLibelleActe());
        nameView.setText(refund.getBeneficiaryName());
        // Uses the refund beneficiary's social security number if it has one; otherwise
        // getBeneficiaryNss looks it up by beneficiary id, and it is passed null when the refund
        // has no beneficiary.
        setNniText(nniView, refund.getBeneficiary() != null && refund.getBeneficiary().getDonneesSecuriteSociale() != null ? refund.getBeneficiary().getDonneesSecuriteSociale().getNni() : getBeneficiaryNss(refund.getBeneficiary() == null ? null : refund.getBeneficiary().getIdentifiant()));
        amountSpentView.setText(currencyFormat.format(refund.getMontantDepense()));

        // With no missing documents, the four amounts are shown and the proof panel is hidden.
        if (refund.getPiecesJustificativesManquantes().isEmpty()) {

            refundDoneDetails.setVisibility(View.VISIBLE);
            refundProof.setVisibility(View.GONE);

            CustomFontTextView refundedByHenner = (CustomFontTextView) rootView.findViewById(R.id.cftv_refund_henner_amount);
            CustomFontTextView refundedByHennerSW = (CustomFontTextView) rootView.findViewById(R.id.cftv_refund_sw_amount);
            CustomFontTextView refundedByHennerOther = (CustomFontTextView) rootView.findViewById(R.id.cftv_refund_other_amount);
            CustomFontTextView leftToPay = (CustomFontTextView) rootView.findViewById(R.id.cftv_refund_to_be_paid_amount);

            refundedByHenner.setText(currencyFormat.format(refund.getMontantRembourseParMutuelle()));
            refundedByHennerSW.setText(currencyFormat.format(refund.getMontantRembourseParSecuriteSociale()));
            refundedByHennerOther.setText(currencyFormat.format(refund.getMontantRembourseParAutresMutuelles()));
            leftToPay.setText(currencyFormat.format(refund.getResteACharge()));
        } else {

            CustomFontTextView explainingFreeRequest = (CustomFontTextView) rootView.findViewById(R.id.ctv_needed_proof_describe);
            // The explanation is hidden first, and it is shown only when electronic sending is not
            // possible, in place of the button.
            explainingFreeRequest.setVisibility(View.GONE);
            refundDoneDetails.setVisibility(View.GONE);
            refundProof.setVisibility(View.VISIBLE);
            nededProofView.setText(joinItemLabels(refund.getPiecesJustificativesManquantes()));

            if (refund.isEnvoiPieceJustificativeElectroniquementPossible()) {
                // Opens the free request form through the host activity, with -1 as the id and the
                // section's label for both titles.
                sendCredentialBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getContext() instanceof MainActivityBase) {
                            // Open the free request section.
                            ((MainActivityBase) getContext()).showFormTest(ContractSection.FREE_REQUEST.getFormKey(),
                                    null,
                                    -1L, ContractSection.FREE_REQUEST.getLabelRes(),
                                    ContractSection.FREE_REQUEST.getLabelRes());
                        }
                    }
                });
            } else {
                sendCredentialBtn.setVisibility(View.GONE);
                explainingFreeRequest.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * An empty or null number hides the view; otherwise it is formatted into the
     * refund_details_nni string.
     */
    private void setNniText(CustomFontTextView nniView, String nni) {
        if (org.apache.commons.lang3.StringUtils.isEmpty((CharSequence) nni)) {
            nniView.setVisibility(View.GONE);
        } else {
            nniView.setText(getString(R.string.refund_details_nni, nni));
        }
    }

    /**
     * Returns null when the session has no beneficiary for the id or the beneficiary has no social
     * security data.
     */
    private String getBeneficiaryNss(String beneficiaryId) {
        Beneficiary beneficiary = SessionManager.getInstance().getBeneficiary(beneficiaryId);
        return beneficiary != null && beneficiary.getDonneesSecuriteSociale() != null ? beneficiary.getDonneesSecuriteSociale().getNni() : null;
    }


    /**
     * Puts a newline between labels and none at the end: labels A and B give A, a newline, then B,
     * and an empty list gives an empty string.
     */
    private String joinItemLabels(List<GenericKeyValueItem> items) {
        StringBuilder stringBuilder = new StringBuilder();

        for (GenericKeyValueItem item : items) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append('\n');
            }

            stringBuilder.append(item.getLabel());
        }

        return stringBuilder.toString();
    }

    /**
     * Only useful before onCreateView, since any arguments present there replace this value.
     */
    public void setRefund(Refund refund) {
        this.refund = refund;
    }

    /**
     * Screen tracking runs on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(this.getContext(), ScreenTitle.RefundsDetails.getLabel());
    }

}
