/*
 * Shows the rates passed in the arguments as two lists, one for non-deductible rates and one for
 * deductible rates. onCreateView reads the rates and a column number, splits the rates by their
 * deductible flag, and then adds one label-and-value view per rate to the matching layout. The
 * split must come first because both fill methods iterate over the lists it creates. The column
 * number picks which of a rate's two values is displayed.
 */
package com.selvivan.henner.uhcglobal.hennerpass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;

import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.models.hennerpass.HennerPassRate;
import com.selvivan.henner.core.views.widgets.CustomTextViewAndLabel;
import com.selvivan.henner.uhcglobal.R;

import java.util.ArrayList;
import java.util.List;

public class BeneficiaryRatesFragment extends RefundBaseFragment {

    private List<HennerPassRate> beneficiaryRates;
    private List<HennerPassRate> noDeductibleRates;
    private List<HennerPassRate> deductibleRatesList;

    private View rootView;

    /**
     * Read from the arguments with a default of 0. A value of 0 displays each rate's getValeur;
     * any other value displays getAutreValeur.
     */
    private int colsNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_beneficiary_rates, container, false);

        Bundle args = getArguments();
        if (args != null) {
            beneficiaryRates = args.getParcelableArrayList("beneficiaryRatesKey");
            colsNumber = args.getInt("colsNumber", 0);
        }

        splitRates(beneficiaryRates);
        fillNoDeductibleRates();
        fillDeductibleRates();

        return rootView;
    }

    private void fillNoDeductibleRates() {
        LinearLayout noDeductibleRatesLayout = (LinearLayout) rootView.findViewById(R.id.ll_henner_pass_no_deductibe);
        // This section stays visible even when it has no rates.
        for (HennerPassRate rate : noDeductibleRates) {
            noDeductibleRatesLayout.addView(createRateView(rate));
        }
    }

    private void fillDeductibleRates() {
        LinearLayout deductibleRatesLayout = (LinearLayout) rootView.findViewById(R.id.ll_henner_pass_deductibe);
        // The deductible section is hidden entirely when it is empty. Otherwise, each rate view in
        // it gets the title_secondary color for both its label and its text.
        if (deductibleRatesList.isEmpty()) {
            deductibleRatesLayout.setVisibility(View.GONE);
        } else {
            for (HennerPassRate rate : deductibleRatesList) {
                CustomTextViewAndLabel rateView = createRateView(rate);
                rateView.setLabelColor(ContextCompat.getColor(getContext(), R.color.title_secondary));
                rateView.setTextColor(ContextCompat.getColor(getContext(), R.color.title_secondary));
                deductibleRatesLayout.addView(rateView);
            }
        }
    }

    /**
     * Split the rates between deductibles and no deductibles
     * @param beneficiaryRates list of rates from bundle
     */
    private void splitRates(List<HennerPassRate> beneficiaryRates) {
        this.deductibleRatesList = new ArrayList<>();
        this.noDeductibleRates = new ArrayList<>();
        for(HennerPassRate rate : beneficiaryRates) {
            if (rate.isEstDeductible()) {
                deductibleRatesList.add(rate);
            } else {
                noDeductibleRates.add(rate);
            }
        }
    }

    /**
     * Creates a custom view from HennerPassRate object
     * @param rate the object to show in view
     * @return CustomTextViewAndLabel view in which is
     * the rate data
     */
    private CustomTextViewAndLabel createRateView(HennerPassRate rate) {
        CustomTextViewAndLabel rateView = new CustomTextViewAndLabel(getContext());
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        // The label is the rate's libelle formatted into the henner_pass_rate_libelle string. The
        // view fills the parent's width and wraps its content's height.
        rateView.setLabels(getString(R.string.henner_pass_rate_libelle, rate.getLibelle()));
        String rateValue = colsNumber == 0 ? rate.getValeur() : rate.getAutreValeur();
        rateView.setText(rateValue);
        rateView.setLayoutParams(layoutParams);
        return rateView;
    }
}
