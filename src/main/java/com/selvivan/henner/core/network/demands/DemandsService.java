/*
 * Declares two POST endpoints that send a message built from a BasicForm inside the authenticated
 * wrapper, both returning MyDemandsResponse.
 */
package com.selvivan.henner.core.network.demands;

import com.selvivan.henner.core.models.forms.BasicForm;
import com.selvivan.henner.core.network.request.GenericAuthenticatedRequest;
import com.selvivan.henner.core.network.response.HennerNetResponse;
import com.selvivan.henner.core.network.response.MyDemandsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DemandsService {

    @POST("{apiPath}/demandes/envoyer-message")
    Call<HennerNetResponse<MyDemandsResponse>> sendDemandeMessage(@Path(value = "apiPath", encoded = true) String path,
                                                                  @Body GenericAuthenticatedRequest<BasicForm> basicFormWrapper);

    /**
     * Uses the same body and response types as sendDemandeMessage; only the path differs, the
     * messaging segment instead of the demands one.
     */
    @POST("{apiPath}/messagerie/envoyer-message")
    Call<HennerNetResponse<MyDemandsResponse>> sendMessage(@Path(value = "apiPath", encoded = true) String path,
                                                           @Body GenericAuthenticatedRequest<BasicForm> basicFormWrapper);

}
