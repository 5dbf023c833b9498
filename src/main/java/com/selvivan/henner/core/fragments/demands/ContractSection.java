/*
 * Pairs each contract demand with a form definition path and a string resource label, and offers
 * the lookup from a path back to its demand. Several values share a path: TELETRANSMISSION and
 * ECLAIMING_TELETRANSMISSION both use forms/teletransmission.json, so fromFormKey returns the one
 * declared first, TELETRANSMISSION. Every getter returns one of the two fields unchanged; none of
 * them computes anything.
 */
package com.selvivan.henner.core.fragments.demands;

import android.support.annotation.StringRes;

import com.selvivan.henner.core.R;

/**
 * The demands a member can send about the contract: each opens the form whose JSON definition is
 * at its form key (a class-path resource read by RefreshableFragment), under its label.
 * <p>
 * The screens read these two values under several getter names; each alias below says which one
 * it returns.
 */
public enum ContractSection {
    TELETRANSMISSION("forms/teletransmission.json", R.string.contract_section_teletransmission),
    /**
     * Same path and label as TELETRANSMISSION, so it differs only by identity, and fromFormKey
     * never returns it.
     */
    ECLAIMING_TELETRANSMISSION("forms/teletransmission.json", R.string.contract_section_teletransmission),
    ADD_EDIT_REMOVE_BENEFICIARY("forms/add_edit_remove_beneficiary.json", R.string.contract_section_add_edit_remove_beneficiary),
    ADD_BENEFICIARY("forms/add_beneficiary.json", R.string.contract_section_add_beneficiary),
    EDIT_BENEFICIARY("forms/edit_beneficiary.json", R.string.contract_section_edit_beneficiary),
    REMOVE_BENEFICIARY("forms/remove_beneficiary.json", R.string.contract_section_remove_beneficiary),
    GUARANTEES("forms/guarantees.json", R.string.contract_section_guarantees),
    BLANK_ESTIMATE("forms/blank_estimate.json", R.string.contract_section_blank_estimate),
    FILLED_ESTIMATE("forms/filled_estimate.json", R.string.contract_section_filled_estimate),
    PEC("forms/pec.json", R.string.contract_section_pec),
    HEALTH_CARD_PROOF("forms/health_card_proof.json", R.string.contract_section_health_card_proof),
    RIB("forms/rib.json", R.string.contract_section_rib),
    PROOF_OF_ATTENDANCE("forms/proof_of_attendance.json", R.string.contract_section_proof_of_attendance),
    BIRTH_CERTIFICATE("forms/birth_certificate.json", R.string.contract_section_birth_certificate),
    DELISTING_CERTIFICATE("forms/delisting_certificate.json", R.string.contract_section_delisting_certificate),
    REPUBLISHING_ESTIMATE("forms/republishing_estimate.json", R.string.contract_section_republishing_estimate),
    PEC_REPUBLISHING("forms/pec_republishing.json", R.string.contract_section_pec_republishing),
    /**
     * The constant's name and its file name differ here; fromFormKey matches on the path,
     * forms/affiliate_certificate.json, not on the name.
     */
    DOWNLOAD_AFFILIATE_CERTIFICATE("forms/affiliate_certificate.json", R.string.contract_section_affiliate_certificate),
    INFORMATIONS("forms/informations.json", R.string.contract_section_informations),
    COMPLAINTS("forms/complaints.json", R.string.contract_section_complaints),
    LEAVING_COMPANY("forms/leaving_company.json", R.string.contract_section_leaving_company),
    SET_UP_OWN_BUSINESS("forms/set_up_own_business.json", R.string.contract_section_set_up_own_business),
    SUBSCRIBE_NEW_CONTRACT("forms/subscribe_new_contract.json", R.string.contract_section_subscribe_new_contract),
    SPONSOR("forms/sponsor.json", R.string.contract_section_sponsor),
    REFUND_COUNT("forms/refund_count.json", R.string.contract_section_refund_count),
    TP_CARD_RETURN("forms/tp_card_return.json", R.string.contract_section_tp_card_return),
    HENNER_PASS_RETURN("forms/henner_pass_return.json", R.string.contract_section_henner_pass_return),
    FREE_REQUEST("forms/free_request.json", R.string.contract_section_free_request);

    /**
     * Compared with equals, so fromFormKey needs the exact path text, including the forms/ prefix
     * and the .json suffix.
     */
    private final String formKey;
    @StringRes
    private final int labelRes;

    ContractSection(String formKey, @StringRes int labelRes) {
        this.formKey = formKey;
        this.labelRes = labelRes;
    }

    /**
     * @return the section whose form key is the given one, or null
     */
    public static ContractSection fromFormKey(String formKey) {
        // A linear scan over all 28 values in declaration order; a key held by two values yields
        // the earlier one.
        for (ContractSection section : values()) {
            // equals is called on the stored key, never on the argument, so a null argument yields
            // null instead of throwing.
            if (section.formKey.equals(formKey)) {
                return section;
            }
        }
        // An unknown key, an https address among them, gives null, so callers must check the
        // result before using it.
        return null;
    }

    /** The class-path resource of the form's JSON definition. */
    public String getFormKey() {
        return formKey;
    }

    @StringRes
    public int getLabelRes() {
        return labelRes;
    }

    /** Same as {@link #getFormKey()}. */
    public String getKey() {
        return formKey;
    }

    /** Same as {@link #getFormKey()}. */
    public String getFormId() {
        return formKey;
    }

    /** Same as {@link #getFormKey()}. */
    public String getFormType() {
        return formKey;
    }

    /** Same as {@link #getFormKey()}. */
    public String getValue() {
        return formKey;
    }

    /** Same as {@link #getFormKey()}. */
    public String getCode() {
        return formKey;
    }

    /** Same as {@link #getLabelRes()}. */
    @StringRes
    public int getId() {
        // Despite its name this returns a string resource id, which is not unique:
        // TELETRANSMISSION and ECLAIMING_TELETRANSMISSION return the same value.
        return labelRes;
    }

    /** Same as {@link #getLabelRes()}. */
    @StringRes
    public int getTitleRes() {
        return labelRes;
    }

    /** Same as {@link #getLabelRes()}. */
    @StringRes
    public int getTitle() {
        return labelRes;
    }

    /** Same as {@link #getLabelRes()}. */
    @StringRes
    public int getSubtitle() {
        // Title and subtitle give the same resource, so a screen showing both shows the label
        // twice.
        return labelRes;
    }

    /** Same as {@link #getLabelRes()}. */
    @StringRes
    public int getFormTitle() {
        return labelRes;
    }

    /** Same as {@link #getLabelRes()}. */
    @StringRes
    public int getFormLabel() {
        return labelRes;
    }

    /** Same as {@link #getLabelRes()}. */
    @StringRes
    public int getTag() {
        // Returns the label resource id, not a tag string; like getId it is shared by two values.
        return labelRes;
    }
}
