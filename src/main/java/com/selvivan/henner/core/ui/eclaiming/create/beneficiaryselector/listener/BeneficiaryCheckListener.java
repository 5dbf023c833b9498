/*
 * Callback for a beneficiary's checkbox being clicked.
 */
package com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector.listener;

public interface BeneficiaryCheckListener {

    void onBeneficiaryChecked(String name, boolean isChecked);
}
