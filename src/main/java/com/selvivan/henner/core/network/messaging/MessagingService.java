/*
 * Declares the Retrofit calls for the messaging endpoints. Each call posts its body inside a
 * GenericAuthenticatedRequest, so the session's authentication key and beneficiary id go with it.
 * A returned Call does nothing until it is executed or enqueued.
 */
package com.selvivan.henner.core.network.messaging;

import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.models.messaging.Conversation;
import com.selvivan.henner.core.network.request.GenericAuthenticatedRequest;
import com.selvivan.henner.core.network.request.GenericMessageRequest;
import com.selvivan.henner.core.network.response.HennerNetListResponse;
import com.selvivan.henner.core.network.response.HennerNetResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Messaging endpoints.
 */
public interface MessagingService {
    /**
     * With encoded = true, Retrofit inserts apiPath as given and does not escape its slashes. For
     * example, a value of a/b gives the path a/b/messagerie/recuperer-conversations.
     */
    @POST("{apiPath}/messagerie/recuperer-conversations")
    Call<HennerNetListResponse<Conversation>> getConversations(@Path(value = "apiPath", encoded = true) String apiPath, @Body GenericAuthenticatedRequest<String> request);

    @POST("{apiPath}/messagerie/recuperer-piece-jointe")
    Call<HennerNetResponse<Attachment>> getAttachment(@Path(value = "apiPath", encoded = true) String apiPath, @Body GenericAuthenticatedRequest<GenericMessageRequest> request);

    @POST("{apiPath}/messagerie/marquer-message-lu")
    Call<HennerNetResponse<String>> setMessageAsRead(@Path(value = "apiPath", encoded = true) String apiPath, @Body GenericAuthenticatedRequest<GenericMessageRequest> request);

    @POST("{apiPath}/messagerie/supprimer-message")
    Call<HennerNetResponse<String>> deleteConversation(@Path(value = "apiPath", encoded = true) String apiPath, @Body GenericAuthenticatedRequest<GenericMessageRequest> request);
}
