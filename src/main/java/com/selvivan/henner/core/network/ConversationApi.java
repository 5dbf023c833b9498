package com.selvivan.henner.core.network;

import kotlin.Metadata;

import com.selvivan.henner.core.models.messaging.Conversation;
import com.selvivan.henner.core.network.request.GenericAuthenticatedRequest;
import com.selvivan.henner.core.network.response.HennerNetListResponse;
import com.jakewharton.retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

@Metadata(d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\bf\u0018\u00002\u00020\u0001J*\u0010\u0002\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00060\u00050\u00040\u00032\u000e\b\u0001\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bH'\u00a8\u0006\n", d2 = {"Lcom/selvivan/henner/core/network/ConversationApi;",
        "", "getConversations", "Lio/reactivex/Observable;", "Lcom/jakewharton/retrofit2/adapter/rxjava2/Result;",
        "Lcom/selvivan/henner/core/network/response/HennerNetListResponse;",
        "Lcom/selvivan/henner/core/models/messaging/Conversation;", "authReq",
        "Lcom/selvivan/henner/core/network/request/GenericAuthenticatedRequest;", "", "core_release"})
public interface ConversationApi {

    @POST("messagerie/recuperer-conversations")
    Observable<Result<HennerNetListResponse<Conversation>>> getConversations(@Body final GenericAuthenticatedRequest<String> authReq);

}
