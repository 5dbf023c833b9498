/*
 * Adds nine JSON-mapped properties to those inherited from EclaimingDetails: an affiliate update
 * request, a step code, a force-invoice flag, beneficiaries, attachments, questions, a summary
 * PDF, and an optional threshold amount with its currency code. Each property is read and written
 * through a plain getter and setter pair. The step code is the only one that goes through a custom
 * type converter.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.eclaiming.request.EclaimingAffiliateUpdateRequest;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.models.resMed.DocumentPDF;
import com.selvivan.henner.core.models.user.Beneficiary;

import java.util.List;

@JsonObject
public class EclaimingCreation extends EclaimingDetails {
    @JsonField
    private Float electronicSubmissionThreshold;
    @JsonField
    private String thresholdCurrencyCode;
    @JsonField
    private EclaimingAffiliateUpdateRequest affiliate;
    /**
     * The converter named here turns the raw codeEtape value into an EclaimingStep when reading
     * and back again when writing.
     */
    @JsonField(typeConverter = EclaimingStep.EclaimingStepConverter.class)
    private EclaimingStep stepCode;
    /**
     * As a primitive it reads false when the key is missing, and it is always written.
     */
    @JsonField
    private boolean forceInvoice;
    @JsonField
    private List<Beneficiary> beneficiaries;
    @JsonField
    private List<Attachment> attachments;
    @JsonField
    private List<EclaimingQuestion> questions;
    @JsonField
    private DocumentPDF summaryDocument;

    public String getThresholdCurrencyCode() {
        return thresholdCurrencyCode;
    }

    public void setThresholdCurrencyCode(String thresholdCurrencyCode) {
        this.thresholdCurrencyCode = thresholdCurrencyCode;
    }

    public Float getElectronicSubmissionThreshold() {
        return electronicSubmissionThreshold;
    }

    public void setElectronicSubmissionThreshold(Float electronicSubmissionThreshold) {
        this.electronicSubmissionThreshold = electronicSubmissionThreshold;
    }

    public EclaimingAffiliateUpdateRequest getAffiliate() {
        return affiliate;
    }

    public void setAffiliate(EclaimingAffiliateUpdateRequest affiliate) {
        this.affiliate = affiliate;
    }

    public EclaimingStep getStepCode() {
        return stepCode;
    }

    public void setStepCode(EclaimingStep stepCode) {
        this.stepCode = stepCode;
    }

    public List<EclaimingQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<EclaimingQuestion> questions) {
        this.questions = questions;
    }

    public boolean isForceInvoice() {
        return forceInvoice;
    }

    public void setForceInvoice(boolean forceInvoice) {
        this.forceInvoice = forceInvoice;
    }

    public List<Beneficiary> getBeneficiaries() {
        return beneficiaries;
    }

    /**
     * Stores the list reference itself. A null list and an empty list differ, since only a
     * non-null list is written out.
     */
    public void setBeneficiaries(List<Beneficiary> beneficiaries) {
        this.beneficiaries = beneficiaries;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public DocumentPDF getSummaryDocument() {
        return summaryDocument;
    }

    public void setSummaryDocument(DocumentPDF summaryDocument) {
        this.summaryDocument = summaryDocument;
    }
}
