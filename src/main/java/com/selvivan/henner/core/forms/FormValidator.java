/*
 * Validates the views that a form builder records. For each view it decides whether a mandatory
 * field holds an acceptable value, using the row's value type for text fields and the session's
 * attachment list for document fields. checkMandatoryFields visits every entry, so all fields are
 * still checked after one fails. checkContractSpinner clears a contract choice and shows a toast
 * when the current beneficiary is not AF on the matched contract or when that contract is
 * collective.
 */
package com.selvivan.henner.core.forms;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.contract.Contract;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.models.user.BeneficiaryRelationship;
import com.selvivan.henner.core.views.widgets.CustomBetterSpinner;
import com.selvivan.henner.core.views.widgets.CustomEditText;
import com.selvivan.henner.core.views.widgets.CustomGridView;
import com.selvivan.henner.core.views.widgets.CustomSwitch;

import java.util.Map;

/**
 * Class to validate each fields form value.
 */
public final class FormValidator {
    private FormValidator() {
    }

    /**
     * Method to validate form values.
     * @param views views of form
     * @param valueTypes value types of mandatory field
     * @param formType type of form. this is used to decide whether an attached document is required
     * @return true if all field are valid, false otherwise
     */
    public static boolean checkMandatoryFields(Map<String, View> views, Map<String, String> valueTypes, int formType) {
        boolean result = true;

        for (Map.Entry<String, View> entry : views.entrySet()) {
            // For a LinearLayout, the last child is checked instead of the layout itself.
            View view = entry.getValue() instanceof LinearLayout
                    ? ((LinearLayout) entry.getValue()).getChildAt(((LinearLayout) entry.getValue()).getChildCount() -1) : entry.getValue();

            // The &= operator keeps false once any field fails, yet checkField still runs for
            // every view.
            result &= checkField(view, valueTypes.get(entry.getKey()), formType);
        }

        return result;
    }

    /**
     * Starts from a non-empty placeholder value with mandatory set to true, so a view type not
     * handled below passes. Each branch replaces the value only when its field is mandatory.
     */
    static boolean checkField(final View view, final String valueType, final int formType) {
        String value = "empty";
        boolean result = true;
        boolean isMandatory = true;

        if (view instanceof CustomBetterSpinner) {
            CustomBetterSpinner spinner = (CustomBetterSpinner) view;
            isMandatory = spinner.isMandatory();

            if (isMandatory) {
                value = spinner.getText().toString();

                // check attached document
                if (formType == 6) {
                    result = !SessionManager.getInstance().getAttachments().isEmpty();
                }
            }
        } else if (view instanceof CustomEditText) {
            CustomEditText input = (CustomEditText) view;
            isMandatory = input.isMandatory();

            if (isMandatory) {
                value = input.getText().toString();

                // Phone: exactly 10 characters that match Patterns.PHONE and start with 0. For
                // example, "0612345678" passes, and "612345678" fails on length.
                if ("phone".equals(valueType)) {
                    result = value.length() == 10 &&
                            Patterns.PHONE.matcher(value).matches() && value.startsWith("0");
                } else if ("zipCode".equals(valueType)) {
                    // Zip code: only the length is checked. "75001" passes and "7500" fails. Any
                    // other value type needs only non-empty text.
                    result = value.length() == 5;
                } else if ("email".equals(valueType)) {
                    result = !TextUtils.isEmpty(value) && Patterns.EMAIL_ADDRESS.matcher(value).matches();
                }
            }
        } else if (view instanceof CustomGridView) {
            CustomGridView customGridView = (CustomGridView) view;
            isMandatory = customGridView.isMandatory();
            if (isMandatory) {
                // check document
                if (SessionManager.getInstance().getAttachments().isEmpty()) {
                    value = view.isSelected() ? "1" : null;
                }
            }
        } else if (view instanceof CustomSwitch) {
            CustomSwitch customSwitch = (CustomSwitch) view;
            isMandatory = customSwitch.isMandatory();
            if (isMandatory) {
                // A fixed non-empty value, so a mandatory switch passes whatever its state.
                value = "cantBeUnchecked";
            }
        } else {
            Log.w(FormValidator.class.getSimpleName() + " checkMandatoryFields", "field type not managed");
        }

        // A field passes when it is optional, or when its value is non-null and non-empty and its
        // specific rule held.
        if (!isMandatory || (value != null && !value.isEmpty() && result)) {
            return true;
        }

        return false;
    }

    /**
     * Method to check contract.
     * @param context context
     * @param contractName contract name
     * @param beneficiarySpinner beneficiary view spinner
     * @param displayError error
     */
    static void checkContractSpinner(Context context, String contractName,
                                     CustomBetterSpinner beneficiarySpinner, String displayError) {
        // check the beneficiary
        Contract currentContract = null;
        // Contracts are matched by substring, so the spinner text may carry more than the label.
        // The first contract whose label it contains is used.
        for (Contract contract : SessionManager.getInstance().getCurrentBeneficiary().getContracts()) {
            if (contractName.contains(contract.getLabel())) {
                currentContract = contract;
                break;
            }
        }
        if (currentContract != null) {
            // Looks up the current beneficiary within the matched contract to get its relationship
            // code.
            Beneficiary beneficiary = currentContract.findBeneficiary(SessionManager.getInstance().getCurrentBeneficiary().getIdentifiant());
            boolean isBeneficiary = BeneficiaryRelationship.AF.equals(beneficiary.getCodeLienParente());
            // A null context or a null message skips both the toast and the clearing.
            if (context != null && (!isBeneficiary || currentContract.getCollective()) && displayError != null) {
                Toast.makeText(context, displayError, Toast.LENGTH_LONG).show();
                beneficiarySpinner.setText("");
            }
        }
    }

}
