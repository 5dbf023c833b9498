/*
 * Declares document endpoints in two styles. The Call-based methods take an explicit apiPath
 * prefix. The Rx methods return a Single of Result and use paths relative to the base URL with no
 * prefix, so they need a Retrofit instance whose base URL already includes it and that has an
 * RxJava2 call adapter. Result carries either the HTTP response or the thrown error, so a network
 * failure arrives as a value rather than as an error on the Single.
 */
package com.selvivan.henner.core.network.documents;

import com.selvivan.henner.core.models.contract.Document;
import com.selvivan.henner.core.models.forms.PriorAgreementForms;
import com.selvivan.henner.core.network.request.DocumentRequest;
import com.selvivan.henner.core.network.request.GenericAuthenticatedRequest;
import com.selvivan.henner.core.network.request.PECRequest;
import com.selvivan.henner.core.network.response.HennerNetResponse;
import com.jakewharton.retrofit2.adapter.rxjava2.Result;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DocumentAPI {

    @POST("{apiPath}/documents/get-document")
    Call<HennerNetResponse<Document>> getDocument(@Path(value = "apiPath", encoded = true) String path,
                                                  @Body GenericAuthenticatedRequest<DocumentRequest> document);

    @POST("{apiPath}/documents/recuperer-formulaires-demandes-ententes-prealables")
    Call<HennerNetResponse<PriorAgreementForms>> getPriorAgreements(@Path(value = "apiPath", encoded = true) String path,
                                                                      @Body GenericAuthenticatedRequest<DocumentRequest> documentRequest);

    /*
        Rx calls
     */
    @POST("documents/recuperer-formulaire-prise-en-charge-hospitaliere")
    Single<Result<HennerNetResponse<Document>>> getPECForm(@Body GenericAuthenticatedRequest<String> request);

    /**
     * Overloads the Call-based getDocument by parameter list. Both post to the same path, but this
     * one omits the apiPath segment.
     */
    @POST("documents/get-document")
    Single<Result<HennerNetResponse<Document>>> getDocument(@Body GenericAuthenticatedRequest<DocumentRequest> document);


    /**
     * Returns a plain string payload inside the wrapper rather than a Document.
     */
    @POST("documents/enregistrer-demande-prise-en-charge-hospitaliere")
    Single<Result<HennerNetResponse<String>>> sendPEC(@Body GenericAuthenticatedRequest<PECRequest> PECRequest);

}
