/*
 * Lets the member pick which of the claim's beneficiaries one invoice covers. On every resume the
 * full beneficiary list is read again and keyed by display name in a LinkedHashMap, which keeps
 * the manager's order for the rows. The set of checked names is built once, from the invoice's
 * current beneficiaries, and is then kept across later resumes. Each check change updates the set
 * and redraws, and validation maps the checked names back to Beneficiary objects and hands them to
 * the manager before going back.
 */
package com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector;

import com.selvivan.android.mvp.MvpPresenter;
import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.refundmanager.EclaimingBeneficiaryManager;
import com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector.model.EclaimingBeneficiaryCheckViewModel;
import com.selvivan.henner.core.ui.helpers.BeneficiaryNameKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Presenter of the beneficiaries of one invoice: every beneficiary of the e-claim is listed, those
 * of the invoice checked; validating gives the invoice the checked ones and goes back to the form.
 */
public final class BeneficiarySelectorPresenter extends MvpPresenter<Navigator, EclaimingBeneficiarySelectorContract.View>
        implements EclaimingBeneficiarySelectorContract.Presenter {

    private final EclaimingBeneficiaryManager eclaimingBeneficiaryManager;
    private final int invoiceNumber;
    /**
     * Keys are display names, so two beneficiaries that format to the same name share one row; put
     * keeps the first insertion's position but stores the later object as the value.
     */
    private final Map<String, Beneficiary> beneficiariesByName = new LinkedHashMap<>();
    /**
     * Null until the first resume; onBeneficiaryChecked and onValidateClicked depend on resume
     * having run first.
     */
    private Set<String> checkedNames;

    /**
     * @param invoiceNumber the invoice's 0-based index
     */
    public BeneficiarySelectorPresenter(EclaimingBeneficiarySelectorContract.View view, Navigator navigator,
                                        EclaimingBeneficiaryManager eclaimingBeneficiaryManager, int invoiceNumber) {
        super(view, navigator);
        this.eclaimingBeneficiaryManager = eclaimingBeneficiaryManager;
        this.invoiceNumber = invoiceNumber;
    }

    @Override
    public void resume() {
        super.resume();
        beneficiariesByName.clear();
        for (Beneficiary beneficiary : eclaimingBeneficiaryManager.getBeneficiaries()) {
            beneficiariesByName.put(BeneficiaryNameKt.formatBeneficiaryName(beneficiary.getPrenom(), beneficiary.getNom()), beneficiary);
        }
        // The choice made before a pause is kept; the first time, the invoice's beneficiaries
        if (checkedNames == null) {
            checkedNames = new LinkedHashSet<>();
            // Each of the invoice's beneficiaries is compared with every listed entry, so one
            // invoice beneficiary can check several rows, and one missing from the list checks
            // none.
            for (Beneficiary beneficiary : eclaimingBeneficiaryManager.getInvoiceBeneficiaries(invoiceNumber)) {
                for (Map.Entry<String, Beneficiary> entry : beneficiariesByName.entrySet()) {
                    if (sameBeneficiary(entry.getValue(), beneficiary)) {
                        checkedNames.add(entry.getKey());
                    }
                }
            }
        }
        render();
    }

    private static boolean sameBeneficiary(Beneficiary first, Beneficiary second) {
        // When either side has an identifier, both must carry equal non-null ones, so null against
        // "x" is false in either order; without identifiers, only the very same object matches,
        // and equal-looking copies never do.
        if (first.getIdentifiant() != null || second.getIdentifiant() != null) {
            return first.getIdentifiant() != null && first.getIdentifiant().equals(second.getIdentifiant());
        }
        return first == second;
    }

    private void render() {
        List<EclaimingBeneficiaryCheckViewModel> viewModels = new ArrayList<>();
        for (String name : beneficiariesByName.keySet()) {
            // The third argument is always true here, so every row can be toggled.
            viewModels.add(new EclaimingBeneficiaryCheckViewModel(name, checkedNames.contains(name), true));
        }
        getView().setBeneficiaries(viewModels, this);
    }

    @Override
    public void onBeneficiaryChecked(String name, boolean isChecked) {
        if (isChecked) {
            checkedNames.add(name);
        } else {
            checkedNames.remove(name);
        }
        render();
    }

    @Override
    public void onValidateClicked() {
        List<Beneficiary> chosen = new ArrayList<>();
        // The map is iterated rather than the set, so the saved order follows the beneficiary
        // list, not the order in which names were checked.
        for (Map.Entry<String, Beneficiary> entry : beneficiariesByName.entrySet()) {
            if (checkedNames.contains(entry.getKey())) {
                chosen.add(entry.getValue());
            }
        }
        // The invoice's beneficiaries are written to the manager only here.
        eclaimingBeneficiaryManager.setInvoiceBeneficiaries(invoiceNumber, chosen);
        getNavigator().goBack();
    }
}
