/*
 * Lets the user pick one contract of the current session beneficiary and reports the choice
 * through the abstract onContractSelected callback. How it is reported depends on the count: none
 * calls back at once with null, one calls back at once with that contract, and several open a
 * single-choice dialog first.
 */
package com.selvivan.henner.core.views.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.contract.Contract;

import java.util.ArrayList;
import java.util.List;

public abstract class ContractSelector {

    public abstract void onContractSelected(Contract contract);

    private Context context;

    /**
     * Returns the context of the most recent show call, or null if show has not been called yet.
     */
    public Context getContext() {
        return context;
    }

    public void show(Context context) {
        this.context = context;
        List<Contract> contracts = SessionManager.getInstance().getCurrentBeneficiary().getContracts();
        List<String> labels = new ArrayList<>();
        for (Contract contract : contracts) {
            labels.add(contract.getDisplayName(context));
        }
        // With no contracts the callback runs synchronously with null, so implementations must
        // handle a null contract.
        if (labels.isEmpty()) {
            onContractSelected((Contract) null);
        } else {
            if (contracts.size() > 1) {
                // The -1 argument leaves no item preselected. The tapped index maps straight into
                // contracts because labels were built in the same order, one per contract. The
                // dialog is dismissed before the callback runs.
                new AlertDialog.Builder(context).setTitle(context.getString(R.string.carte_tp_choose_contract)).setSingleChoiceItems(labels.toArray(new String[labels.size()]), -1, (DialogInterface.OnClickListener) (dialog, which) -> {
                    dialog.dismiss();
                    onContractSelected(contracts.get(which));
                }).show();
            } else {
                onContractSelected(contracts.get(0));
            }
        }
    }
}
