package com.selvivan.henner.core.session;

import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.network.response.AuthenticateResponse;
import com.selvivan.henner.core.network.response.MemberInformationsResponse;

import org.jetbrains.annotations.NotNull;

/**
 * Copies the data of member information and authentication responses into a {@link SessionManager}.
 */
@kotlin.Metadata(d1 = {"\0\u001a\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u001a\u0016\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005\u001a\u0016\u0010\u0006\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0007\u00a8\u0006\b"}, d2 = {"setSessionDataFromAuthenticateResponse", "", "sessionData", "Lcom/selvivan/henner/core/models/SessionData;", "response", "Lcom/selvivan/henner/core/network/response/AuthenticateResponse;", "setSessionDataFromMemberInformationsResponse", "Lcom/selvivan/henner/core/network/response/MemberInformationsResponse;", "core_release"})
public final class SessionDataKt {
    public static final void setSessionDataFromMemberInformationsResponse(@NotNull
    SessionManager sessionData, @NotNull
    MemberInformationsResponse response) {
        sessionData.setFilterPeriod(response.getCollectiveContractPhone(), response.getIndividualContractPhone());
        sessionData.loadBeneficiaries(response.getBeneficiaries(), response.getContracts());
        sessionData.setAuthorizations(response.getAuthorizations());
        sessionData.setCustomerServiceAuthorizations(response.getCustomerServiceAuthorizations());
        sessionData.setSecondaryId(response.getOriginCountryLabel());
        sessionData.setTitle(response.getExpatriationCountryLabel());
        sessionData.setSubtitle(response.getPaymentMethodLabel());
    }

    public static final void setSessionDataFromAuthenticateResponse(@NotNull
    SessionManager sessionData, @NotNull
    AuthenticateResponse response) {
        sessionData.setUserId(response.getAuthenticationKey());
        sessionData.setBeneficiaryId(response.getUser().getId());
        sessionData.setOwnerId(response.getUser().getId());
        sessionData.setPageSize(response.getClientId());
    }
}
