/*
 * Accessors over one stored EclaimingInitializationResponse: a setter stores the answer, and each
 * getter exposes one part of it, such as beneficiaries, questions, invoices or the remote
 * transmission flags. EclaimingManager keeps one implementation, sets the answer when an
 * initialization succeeds, then reads invoices, beneficiaries and questions through it.
 */
package com.selvivan.henner.core.refundmanager;

import com.selvivan.henner.core.models.contract.ManagementUnit;
import com.selvivan.henner.core.models.eclaiming.EclaimingInitializationQuestion;
import com.selvivan.henner.core.models.eclaiming.EclaimingInvoice;
import com.selvivan.henner.core.models.eclaiming.response.EclaimingInitializationResponse;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.refund.model.EdiStatus;

import java.util.List;

/**
 * What the back end answered when an e-claim was initialized, read field by field.
 */
public interface EclaimingInformationProvider {

    EclaimingInitializationResponse getEclaimingInitializationResponse();

    /**
     * EclaimingManager.startEclaiming calls this before it reads any of the getters.
     */
    void setEclaimingInitializationResponse(EclaimingInitializationResponse value);

    String getManagementUnitAddress();

    String getContryCode();

    ManagementUnit getManagementUnit();

    List<Beneficiary> getBeneficiaries();

    List<EclaimingInitializationQuestion> getQuestions();

    /**
     * @return the remote transmission flags of the initialization answer
     */
    EdiStatus getEdiStatus();

    List<EclaimingInvoice> getInvoices();

    String getMainAffiliatedEmail();
}
