package com.selvivan.henner.core.network;

import kotlin.Metadata;

import com.selvivan.henner.core.models.eclaiming.ReimbursementRecapitulativeDocument;
import com.selvivan.henner.core.models.refund.DispatchedCares;
import com.selvivan.henner.core.models.refund.Refund;
import com.selvivan.henner.core.models.refund.RefundMissingDocumentRequest;
import com.selvivan.henner.core.models.refund.request.RefundActLineAttachmentRequest;
import com.selvivan.henner.core.models.refund.request.RefundPdfRequest;
import com.selvivan.henner.core.models.refund.response.RefundActLineAttachmentResponse;
import com.selvivan.henner.core.network.request.GenericAuthenticatedRequest;
import com.selvivan.henner.core.network.response.HennerNetListResponse;
import com.selvivan.henner.core.network.response.HennerNetResponse;
import com.jakewharton.retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

@Metadata(d1 = "\0L\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J*\u0010\u0002\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00060\u00050\u00040\u00032\u000e\b\u0001\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bH'J*\u0010\n\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\f0\u000b0\u00040\u00032\u000e\b\u0001\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\r0\bH'J*\u0010\u000e\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00100\u00050\u00040\u000f2\u000e\b\u0001\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00110\bH'J*\u0010\u0012\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00130\u000b0\u00040\u00032\u000e\b\u0001\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00140\bH'\u00a8\u0006\u0015", d2 = {"Lcom/selvivan/henner/core/network/ReimbursementApi;",
        "", "getDispatchedCareList", "Lio/reactivex/Observable;", "Lcom/jakewharton/retrofit2/adapter/rxjava2/Result;",
        "Lcom/selvivan/henner/core/network/response/HennerNetListResponse;",
        "Lcom/selvivan/henner/core/models/refund/DispatchedCares;", "authReq",
        "Lcom/selvivan/henner/core/network/request/GenericAuthenticatedRequest;", "", "getPdf",
        "Lcom/selvivan/henner/core/network/response/HennerNetResponse;",
        "Lcom/selvivan/henner/core/models/eclaiming/ReimbursementRecapitulativeDocument;",
        "Lcom/selvivan/henner/core/models/refund/request/RefundPdfRequest;", "getRefundList", "Lio/reactivex/Single;",
        "Lcom/selvivan/henner/core/models/refund/Refund;",
        "Lcom/selvivan/henner/core/models/refund/RefundMissingDocumentRequest;", "setAttachmentsForRefund",
        "Lcom/selvivan/henner/core/models/refund/response/RefundActLineAttachmentResponse;",
        "Lcom/selvivan/henner/core/models/refund/request/RefundActLineAttachmentRequest;", "core_release"})
public interface ReimbursementApi {

    @POST("remboursements/recuperer-lignes-actes")
    Single<Result<HennerNetListResponse<Refund>>> getRefundList(@Body final GenericAuthenticatedRequest<RefundMissingDocumentRequest> authenticatedRequest);

    @POST("remboursements/enregistrer-lignes-actes-en-attente-de-pieces-justificatives")
    Observable<Result<HennerNetResponse<RefundActLineAttachmentResponse>>> setAttachmentsForRefund(@Body final GenericAuthenticatedRequest<RefundActLineAttachmentRequest> authenticatedRequest);

    @POST("remboursements/recuperer-repartitions-soins")
    Observable<Result<HennerNetListResponse<DispatchedCares>>> getDispatchedCareList(@Body final GenericAuthenticatedRequest<String> authenticatedRequest);

    @POST("remboursements/recuperer-pdf-releve")
    Observable<Result<HennerNetResponse<ReimbursementRecapitulativeDocument>>> getPdf(@Body final GenericAuthenticatedRequest<RefundPdfRequest> authenticatedRequest);

}
