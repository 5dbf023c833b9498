package com.selvivan.henner.core.network;

import kotlin.Metadata;

import com.selvivan.henner.core.models.eclaiming.EclaimingRequest;
import com.selvivan.henner.core.models.eclaiming.EclaimingStatusRequest;
import com.selvivan.henner.core.models.eclaiming.Eclaimings;
import com.selvivan.henner.core.models.eclaiming.RefundDemand;
import com.selvivan.henner.core.models.eclaiming.ReimbursementRecapitulativeDocument;
import com.selvivan.henner.core.models.eclaiming.request.CreateEclaimingRequest;
import com.selvivan.henner.core.models.eclaiming.request.EclaimingAffiliateUpdateRequest;
import com.selvivan.henner.core.models.eclaiming.response.CreateEclaimingResponse;
import com.selvivan.henner.core.models.eclaiming.response.EclaimingInitializationResponse;
import com.selvivan.henner.core.network.request.GenericAuthenticatedRequest;
import com.selvivan.henner.core.network.response.HennerNetResponse;
import com.jakewharton.retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

@Metadata(d1 = "\0V\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J*\u0010\u0002\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00060\u00050\u00040\u00032\u000e\b\u0001\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bH'J*\u0010\n\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000b0\u00050\u00040\u00032\u000e\b\u0001\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bH'J*\u0010\f\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\r0\u00050\u00040\u00032\u000e\b\u0001\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bH'J*\u0010\u000e\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00100\u00050\u00040\u000f2\u000e\b\u0001\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00110\bH'J*\u0010\u0012\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00130\u00050\u00040\u00032\u000e\b\u0001\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bH'J*\u0010\u0014\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00150\u00050\u00040\u00032\u000e\b\u0001\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00160\bH'J*\u0010\u0017\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00060\u00050\u00040\u00032\u000e\b\u0001\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00180\bH'\u00a8\u0006\u0019", d2 = {"Lcom/selvivan/henner/core/network/EclaimingApi;",
        "", "deleteEclaiming", "Lio/reactivex/Observable;", "Lcom/jakewharton/retrofit2/adapter/rxjava2/Result;",
        "Lcom/selvivan/henner/core/network/response/HennerNetResponse;", "", "authReq",
        "Lcom/selvivan/henner/core/network/request/GenericAuthenticatedRequest;",
        "Lcom/selvivan/henner/core/models/eclaiming/EclaimingRequest;", "getEclaiming",
        "Lcom/selvivan/henner/core/models/eclaiming/RefundDemand;", "getEclaimingRecapitulativeDocument",
        "Lcom/selvivan/henner/core/models/eclaiming/ReimbursementRecapitulativeDocument;", "getRefundRequestList",
        "Lio/reactivex/Single;", "Lcom/selvivan/henner/core/models/eclaiming/Eclaimings;",
        "Lcom/selvivan/henner/core/models/eclaiming/EclaimingStatusRequest;", "initializeEclaiming",
        "Lcom/selvivan/henner/core/models/eclaiming/response/EclaimingInitializationResponse;", "setNewEclaiming",
        "Lcom/selvivan/henner/core/models/eclaiming/response/CreateEclaimingResponse;",
        "Lcom/selvivan/henner/core/models/eclaiming/request/CreateEclaimingRequest;", "updateBeneficiary",
        "Lcom/selvivan/henner/core/models/eclaiming/request/EclaimingAffiliateUpdateRequest;", "core_release"})
public interface EclaimingApi {

    @POST("demandes-remboursement/initialiser-parcours")
    Observable<Result<HennerNetResponse<EclaimingInitializationResponse>>> initializeEclaiming(@Body GenericAuthenticatedRequest<EclaimingRequest> authenticatedRequest);

    @POST("demandes-remboursement/mettre-a-jour-affilie")
    Observable<Result<HennerNetResponse<String>>> updateBeneficiary(@Body GenericAuthenticatedRequest<EclaimingAffiliateUpdateRequest> authenticatedRequest);

    @POST("demandes-remboursement/enregistrer-demande-remboursement")
    Observable<Result<HennerNetResponse<CreateEclaimingResponse>>> setNewEclaiming(@Body GenericAuthenticatedRequest<CreateEclaimingRequest> authenticatedRequest);

    @POST("demandes-remboursement/recuperer-demande-remboursement")
    Observable<Result<HennerNetResponse<RefundDemand>>> getEclaiming(@Body GenericAuthenticatedRequest<EclaimingRequest> authenticatedRequest);

    @POST("demandes-remboursement/supprimer-demande-remboursement")
    Observable<Result<HennerNetResponse<String>>> deleteEclaiming(@Body GenericAuthenticatedRequest<EclaimingRequest> authenticatedRequest);

    @POST("demandes-remboursement/obtenir-liste-demandes-remboursement")
    Single<Result<HennerNetResponse<Eclaimings>>> getRefundRequestList(@Body GenericAuthenticatedRequest<EclaimingStatusRequest> authenticatedRequest);

    @POST("demandes-remboursement/recuperer-document-recapitulatif")
    Observable<Result<HennerNetResponse<ReimbursementRecapitulativeDocument>>> getEclaimingRecapitulativeDocument(@Body GenericAuthenticatedRequest<EclaimingRequest> authenticatedRequest);

}
