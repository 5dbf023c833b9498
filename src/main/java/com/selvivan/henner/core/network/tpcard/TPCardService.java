/*
 * Declares two Retrofit POST endpoints under a caller-supplied API prefix. One asks for a
 * third-party-payment card edition and returns the demands list. The other fetches the card as a
 * PDF document. The prefix is passed encoded, so its slashes reach the URL unescaped.
 */
package com.selvivan.henner.core.network.tpcard;

import com.selvivan.henner.core.models.resMed.DocumentPDF;
import com.selvivan.henner.core.network.request.GenericAuthenticatedRequest;
import com.selvivan.henner.core.network.request.TPCardRequest;
import com.selvivan.henner.core.network.response.HennerNetResponse;
import com.selvivan.henner.core.network.response.MyDemandsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TPCardService {

  @POST("{apiPath}/carte-tiers-payant/")
  Call<HennerNetResponse<MyDemandsResponse>> askTPCardEdition(
      @Path(value = "apiPath", encoded = true) String apiPath,
      @Body GenericAuthenticatedRequest<String> genericAuthenticatedRequest);

  @POST("{apiPath}/carte-tiers-payant/recuperer-document")
  Call<HennerNetResponse<DocumentPDF>> getTPCard(
      @Path(value = "apiPath", encoded = true) String apiPath,
      @Body GenericAuthenticatedRequest<TPCardRequest> genericAuthenticatedRequest);
}
