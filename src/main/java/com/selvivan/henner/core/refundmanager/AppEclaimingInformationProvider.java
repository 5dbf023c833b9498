package com.selvivan.henner.core.refundmanager;

import com.selvivan.henner.core.models.contract.ManagementUnit;
import com.selvivan.henner.core.models.eclaiming.EclaimingAffiliate;
import com.selvivan.henner.core.models.eclaiming.EclaimingInitializationQuestion;
import com.selvivan.henner.core.models.eclaiming.EclaimingInvoice;
import com.selvivan.henner.core.models.eclaiming.response.EclaimingInitializationResponse;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.refund.model.EdiStatus;

import java.util.List;

@kotlin.Metadata(d1 = {"\0T\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u00100\u000fH\u0016J\b\u0010\u0011\u001a\u00020\u0012H\u0016J\b\u0010\u0013\u001a\u00020\u0014H\u0016J\u000e\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00160\u000fH\u0016J\n\u0010\u0017\u001a\u0004\u0018\u00010\u0012H\u0016J\b\u0010\u0018\u001a\u00020\u0019H\u0016J\b\u0010\u001a\u001a\u00020\u0012H\u0016J\u000e\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u001d0\u001cH\u0016J\b\u0010\u001e\u001a\u00020\u001fH\u0016R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R$\u0010\u0006\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00048V@VX\u0096\u000e\u00a2\u0006\f\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u0012\u0010\u000b\u001a\u00060\fj\u0002`\rX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006 "}, d2 = {"Lcom/selvivan/henner/core/refund/AppEclaimingInformationProvider;", "Lcom/selvivan/henner/core/refund/EclaimingInformationProvider;", "()V", "_eclaimingInitializationResponse", "Lcom/selvivan/henner/core/models/eclaiming/response/EclaimingInitializationResponse;", "value", "eclaimingInitializationResponse", "getEclaimingInitializationResponse", "()Lcom/selvivan/henner/core/models/eclaiming/response/EclaimingInitializationResponse;", "setEclaimingInitializationResponse", "(Lcom/selvivan/henner/core/models/eclaiming/response/EclaimingInitializationResponse;)V", "noInitializeResponseException", "Ljava/lang/IllegalStateException;", "Lkotlin/IllegalStateException;", "getBeneficiaries", "", "Lcom/selvivan/henner/core/models/user/Beneficiary;", "getContryCode", "", "getEdiStatus", "Lcom/selvivan/henner/core/refund/model/EdiStatus;", "getInvoices", "Lcom/selvivan/henner/core/models/eclaiming/EclaimingInvoice;", "getMainAffiliatedEmail", "getManagementUnit", "Lcom/selvivan/henner/core/models/contract/ManagementUnit;", "getManagementUnitAddress", "getQuestions", "", "Lcom/selvivan/henner/core/models/eclaiming/EclaimingInitializationQuestion;", "isAlertEmailActive", "", "core_release"})
public final class AppEclaimingInformationProvider implements EclaimingInformationProvider {
    private EclaimingInitializationResponse _eclaimingInitializationResponse;
    // Shared instance thrown whenever the initialization response or one of its required values is missing
    private final IllegalStateException noInitializeResponseException = new IllegalStateException("eclaimingInitializationResponse not set in EclaimingManager");

    @Override
    public EclaimingInitializationResponse getEclaimingInitializationResponse() {
        EclaimingInitializationResponse eclaimingInitializationResponse = this._eclaimingInitializationResponse;

        if (eclaimingInitializationResponse == null) throw noInitializeResponseException;

        return eclaimingInitializationResponse;
    }

    @java.lang.Override()
    public void setEclaimingInitializationResponse(@org.jetbrains.annotations.NotNull()
    EclaimingInitializationResponse value) {
        this._eclaimingInitializationResponse = value;
    }

    @java.lang.Override()
    public java.lang.String getManagementUnitAddress() {
        ManagementUnit managementUnit = getEclaimingInitializationResponse().getManagementUnit();

        String address = managementUnit != null ? managementUnit.getAddress() : null;

        if (address == null) throw noInitializeResponseException;

        return address;
    }

    @java.lang.Override()
    public java.lang.String getContryCode() {
        String codePays = getEclaimingInitializationResponse().getCodePays();

        if (codePays == null) throw noInitializeResponseException;

        return codePays;
    }

    @java.lang.Override()
    public ManagementUnit getManagementUnit() {
        ManagementUnit managementUnit = getEclaimingInitializationResponse().getManagementUnit();

        if (managementUnit == null) throw noInitializeResponseException;

        return managementUnit;
    }

    @java.lang.Override()
    public List<Beneficiary> getBeneficiaries() {
        List<Beneficiary> beneficiaries = getEclaimingInitializationResponse().getBeneficiaries();

        if (beneficiaries == null) throw noInitializeResponseException;

        return beneficiaries;
    }

    @java.lang.Override()
    public List<EclaimingInitializationQuestion> getQuestions() {
        List<EclaimingInitializationQuestion> questions = getEclaimingInitializationResponse().getQuestions();

        if (questions == null) throw noInitializeResponseException;

        return questions;
    }

    @java.lang.Override()
    public EdiStatus getEdiStatus() {
        EclaimingInitializationResponse response = getEclaimingInitializationResponse();

        Boolean teletransmissionActivePourTous = response.getTeletransmissionActivePourTous();

        Boolean existeUnAdAuStatutTeletransmissionActif = response.getExisteUnAdAuStatutTeletransmissionActif();

        Boolean teletransmissionImpossiblePourTousBeneficiaires = response.getTeletransmissionImpossiblePourTousBeneficiaires();

        Boolean teletransmissionEnCoursDactivation = response.getTeletransmissionEnCoursDactivation();

        // Missing flags count as false
        return new EdiStatus(teletransmissionActivePourTous != null ? teletransmissionActivePourTous : false,
                existeUnAdAuStatutTeletransmissionActif != null ? existeUnAdAuStatutTeletransmissionActif : false,
                teletransmissionImpossiblePourTousBeneficiaires != null ? teletransmissionImpossiblePourTousBeneficiaires : false,
                teletransmissionEnCoursDactivation != null ? teletransmissionEnCoursDactivation : false);
    }

    @java.lang.Override()
    public List<EclaimingInvoice> getInvoices() {
        List<EclaimingInvoice> invoices = getEclaimingInitializationResponse().getInvoices();

        return invoices != null ? invoices : kotlin.collections.CollectionsKt.emptyList();
    }

    @java.lang.Override()
    public java.lang.String getMainAffiliatedEmail() {
        EclaimingAffiliate affilie = getEclaimingInitializationResponse().getAffilie();

        return affilie.getEmail();
    }

    public AppEclaimingInformationProvider() {
        super();
    }
}
