/*
 * Retrofit interface of member ("affilie") endpoints, each sent as a POST whose body is a
 * GenericAuthenticatedRequest. getMemberInformation uses a fixed relative path and returns an
 * Observable of Result. All others return a Call and take a leading path segment as their first
 * argument.
 */
package com.selvivan.henner.core.network;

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
import com.jakewharton.retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MemberApi {

    /**
     * Result carries either the response or the failure, so network and HTTP errors reach
     * subscribers as items rather than as stream errors.
     */
    @POST("affilie/recuperer-informations")
    Observable<Result<HennerNetResponse<MemberInformationsResponse>>> getMemberInformation(@Body GenericAuthenticatedRequest<String> authReq);

    /**
     * encoded = true inserts the given value as is, so slashes in it split segments: "root/sub"
     * yields "root/sub/affilie/recuperer-coordonnees" instead of encoding the slash. The returned
     * Call runs only once the caller executes or enqueues it.
     */
    @POST("{apiPath}/affilie/recuperer-coordonnees")
    Call<HennerNetResponse<BeneficiaryDetailsResponse>> getBeneficiaryDetails(@Path(value = "apiPath", encoded = true) String apiUrl, @Body GenericAuthenticatedRequest<String> authReq);

    @POST("{apiPath}/affilie/enregistrer-coordonnees")
    Call<HennerNetResponse<String>> updateBeneficiaryDetails(@Path(value = "apiPath", encoded = true) String apiRoot, @Body GenericAuthenticatedRequest<UpdateBeneficiaryDetailsRequest> updateBeneficiaryDetailsRequest);

    /**
     * The list of transmission modes comes back as generic key/value items in a list response.
     */
    @POST("{apiPath}/affilie/recuperer-modes-transmission-decomptes")
    Call<HennerNetListResponse<GenericKeyValueItem>> getModesTransmissionDecomptes(@Path(value = "apiPath", encoded = true) String apiRoot, @Body GenericAuthenticatedRequest<String> authReq);

    /**
     * The body wraps the chosen DecompteTransmissionMode; the response payload is a String.
     */
    @POST("{apiPath}/affilie/modifier-mode-transmission-decomptes")
    Call<HennerNetResponse<String>> updateModeTransmissionDecomptes(@Path(value = "apiPath", encoded = true) String apiRoot,
                                                                    @Body GenericAuthenticatedRequest<DecompteTransmissionMode> request);

    /**
     * The AffiliateCertificateRequest in the body describes the certificate; the response payload
     * is a Document.
     */
    @POST("{apiPath}/affilie/editer-certificat-affiliation")
    Call<HennerNetResponse<Document>> getAffiliateCertificate(@Path(value = "apiPath", encoded = true) String apiRoot, @Body GenericAuthenticatedRequest<AffiliateCertificateRequest> request);
}
