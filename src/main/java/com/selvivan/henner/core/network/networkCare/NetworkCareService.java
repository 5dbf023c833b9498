/*
 * Declares the Retrofit calls for the care-network endpoints: three partner URL lookups, several
 * partner and provider searches, and a PDF sheet fetch. Every call posts a
 * GenericAuthenticatedRequest that wraps its own payload, so the session credentials go in each
 * body. Answers come back either as a single-object HennerNetResponse or as a
 * HennerNetListResponse. Each relative path starts with the caller's apiPath segment, which is
 * inserted without escaping.
 */
package com.selvivan.henner.core.network.networkCare;

import com.selvivan.henner.core.models.networkCare.NetworkCare;
import com.selvivan.henner.core.models.resMed.DocumentPDF;
import com.selvivan.henner.core.models.resMed.ResMedRequest;
import com.selvivan.henner.core.models.resMed.ResMedResponse;
import com.selvivan.henner.core.network.request.GenericAuthenticatedRequest;
import com.selvivan.henner.core.network.request.HospiwayUrlRequest;
import com.selvivan.henner.core.network.request.KalixiaRequest;
import com.selvivan.henner.core.network.request.NetworkCareRequest;
import com.selvivan.henner.core.network.request.SanteClairRequest;
import com.selvivan.henner.core.network.response.HennerNetListResponse;
import com.selvivan.henner.core.network.response.HennerNetResponse;
import com.selvivan.henner.core.network.response.HospiwayUrlResponse;
import com.selvivan.henner.core.network.response.KalixiaResponse;
import com.selvivan.henner.core.network.response.SanteClairResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Network care endpoints.
 */
public interface NetworkCareService {
    /**
     * This lookup returns one wrapped object rather than a list, like the two URL lookups after
     * it.
     */
    @POST("{apiPath}/reseaux-soins/recuperer-donnees-kalixia")
    Call<HennerNetResponse<KalixiaResponse>> getKalixiaURL(@Path(value = "apiPath", encoded = true) String apiPath, @Body GenericAuthenticatedRequest<KalixiaRequest> request);

    @POST("{apiPath}/reseaux-soins/recuperer-url-sante-clair")
    Call<HennerNetResponse<SanteClairResponse>> getSanteClairURL(@Path(value = "apiPath", encoded = true) String apiPath, @Body GenericAuthenticatedRequest<SanteClairRequest> request);

    @POST("{apiPath}/reseaux-soins/recuperer-url-hospiway")
    Call<HennerNetResponse<HospiwayUrlResponse>> getHospiwayURL(@Path(value = "apiPath", encoded = true) String apiPath, @Body GenericAuthenticatedRequest<HospiwayUrlRequest> request);

    /**
     * This search, the out-of-network provider search and the last search all take the same
     * NetworkCareRequest payload and return the same list type. They differ only in endpoint path.
     */
    @POST("{apiPath}/reseaux-soins/rechercher-partenaires-carte-blanche")
    Call<HennerNetListResponse<NetworkCare>> getPartnerCare(@Path(value = "apiPath", encoded = true) String apiPath, @Body GenericAuthenticatedRequest<NetworkCareRequest> request);

    /**
     * This search and the PDF fetch below take the same ResMedRequest payload but answer
     * differently: this one returns a ResMedResponse and the other a DocumentPDF.
     */
    @POST("{apiPath}/reseaux-soins/rechercher-partenaires-resmed")
    Call<HennerNetResponse<ResMedResponse>> getResMedPartners(@Path(value = "apiPath", encoded = true) String apiPath, @Body GenericAuthenticatedRequest<ResMedRequest> request);

    @POST("{apiPath}/reseaux-soins/rechercher-prestataires-hors-reseau")
    Call<HennerNetListResponse<NetworkCare>> getProviderCare(@Path(value = "apiPath", encoded = true) String apiPath, @Body GenericAuthenticatedRequest<NetworkCareRequest> request);

    @POST("{apiPath}/reseaux-soins/recuperer-fiche-partenaire-resmed")
    Call<HennerNetResponse<DocumentPDF>> getResMedPDF(@Path(value = "apiPath", encoded = true) String apiPath, @Body GenericAuthenticatedRequest<ResMedRequest> request);

    @POST("{apiPath}/reseaux-soins/rechercher-partenaires-itelis")
    Call<HennerNetListResponse<NetworkCare>> getItelisCare(@Path(value = "apiPath", encoded = true) String apiPath, @Body GenericAuthenticatedRequest<NetworkCareRequest> request);
}
