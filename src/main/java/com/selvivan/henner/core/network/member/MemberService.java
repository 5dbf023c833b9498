/*
 * Declares the Retrofit endpoints for the signed-in member's data. They read member information
 * and contact details, save contact details or only the email, produce an affiliation certificate,
 * and read or change the decompte transmission mode. Every call is a POST under the unencoded
 * apiPath prefix, with its body inside the authenticated request wrapper. Calls that need no input
 * take a String-typed wrapper, and the two contact updates share one request type.
 */
package com.selvivan.henner.core.network.member;

import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.contract.Document;
import com.selvivan.henner.core.models.user.DecompteTransmissionMode;
import com.selvivan.henner.core.network.request.AffiliateCertificateRequest;
import com.selvivan.henner.core.network.request.GenericAuthenticatedRequest;
import com.selvivan.henner.core.network.request.UpdateBeneficiaryDetailsRequest;
import com.selvivan.henner.core.network.response.BeneficiaryDetailsResponse;
import com.selvivan.henner.core.network.response.HennerNetListResponse;
import com.selvivan.henner.core.network.response.HennerNetResponse;
import com.selvivan.henner.core.network.response.MemberInformationsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MemberService {

    /**
     * Its response is what MemberInformationsCallback checks for beneficiaries and contracts
     * before filling the session.
     */
    @POST("{apiPath}/affilie/recuperer-informations")
    Call<HennerNetResponse<MemberInformationsResponse>> getMemberInformations(@Path(value = "apiPath", encoded = true) String path,
                                                                              @Body GenericAuthenticatedRequest<String> empty);

    /**
     * Takes the same String-typed wrapper as getMemberInformations but returns a
     * BeneficiaryDetailsResponse instead.
     */
    @POST("{apiPath}/affilie/recuperer-coordonnees")
    Call<HennerNetResponse<BeneficiaryDetailsResponse>> getBeneficiaryDetails(@Path(value = "apiPath", encoded = true) String path,
                                                                              @Body GenericAuthenticatedRequest<String> empty);

    @POST("{apiPath}/affilie/enregistrer-coordonnees")
    Call<HennerNetResponse<String>> updateBeneficiaryDetails(@Path(value = "apiPath", encoded = true) String path,
                                                             @Body GenericAuthenticatedRequest<UpdateBeneficiaryDetailsRequest> request);

    /**
     * Takes the same UpdateBeneficiaryDetailsRequest as updateBeneficiaryDetails but posts to the
     * email-saving path.
     */
    @POST("{apiPath}/affilie/enregistrer-courriel")
    Call<HennerNetResponse<String>> updateBeneficiaryCourrielDetails(@Path(value = "apiPath", encoded = true) String path,
                                                                     @Body GenericAuthenticatedRequest<UpdateBeneficiaryDetailsRequest> request);


    /**
     * Returns a Document, the same model the document endpoints return, so the certificate can be
     * handled like any other fetched document.
     */
    @POST("{apiPath}/affilie/editer-certificat-affiliation")
    Call<HennerNetResponse<Document>> getAffiliateCertificate(@Path(value = "apiPath", encoded = true) String path,
                                                              @Body GenericAuthenticatedRequest<AffiliateCertificateRequest> certificateRequest);

    /**
     * Returns the modes as a list response of GenericKeyValueItem rather than a single wrapped
     * object.
     */
    @POST("{apiPath}/affilie/recuperer-modes-transmission-decomptes")
    Call<HennerNetListResponse<GenericKeyValueItem>> getModesTransmissionDecomptes(@Path(value = "apiPath", encoded = true) String path,
                                                                        @Body GenericAuthenticatedRequest<String> empty);

    /**
     * The chosen mode goes back as a DecompteTransmissionMode, not as the key-value item the read
     * call returns, so the caller converts between the two.
     */
    @POST("{apiPath}/affilie/modifier-mode-transmission-decomptes")
    Call<HennerNetResponse<String>> updateModeTransmissionDecomptes(@Path(value = "apiPath", encoded = true) String path,
                                                                    @Body GenericAuthenticatedRequest<DecompteTransmissionMode> request);

}
