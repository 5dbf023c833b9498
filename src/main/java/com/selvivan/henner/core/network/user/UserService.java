/*
 * Declares the Retrofit POST calls for user accounts under a caller-supplied API prefix. Calls
 * made before login (temporary password, authentication, transmission choice) take a plain
 * GenericRequest. Password change, disconnect and password check take a
 * GenericAuthenticatedRequest. Every reply is wrapped in HennerNetResponse, and each method only
 * builds a Call that the caller must execute.
 */
package com.selvivan.henner.core.network.user;

import com.selvivan.henner.core.network.request.AskTemporaryPasswordRequest;
import com.selvivan.henner.core.network.request.AuthenticateRequest;
import com.selvivan.henner.core.network.request.ChangePasswordRequest;
import com.selvivan.henner.core.network.request.GenericAuthenticatedRequest;
import com.selvivan.henner.core.network.request.GenericRequest;
import com.selvivan.henner.core.network.request.TransmissionChoiceRequest;
import com.selvivan.henner.core.network.request.VerifyPasswordRequest;
import com.selvivan.henner.core.network.response.AskTemporaryPasswordResponse;
import com.selvivan.henner.core.network.response.AuthenticateResponse;
import com.selvivan.henner.core.network.response.HennerNetResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UserService {

  /**
   * apiPath is encoded=true, so its slashes stay as path separators. wmPath is not, so Retrofit
   * escapes any slash in it and it fills a single segment.
   */
  @POST("{apiPath}/utilisateur/{wmPath}")
  Call<HennerNetResponse<AskTemporaryPasswordResponse>> askTemporaryPassword(
      @Path(value = "apiPath", encoded = true) String apiPath, @Path("wmPath") String wmPath,
      @Body GenericRequest<AskTemporaryPasswordRequest> request);

  @POST("{apiPath}/utilisateur/authentifier")
  Call<HennerNetResponse<AuthenticateResponse>> authenticate(
      @Path(value = "apiPath", encoded = true) String apiPath,
      @Body GenericRequest<AuthenticateRequest> request);

  @POST("{apiPath}/utilisateur/modifier-mot-de-passe")
  Call<HennerNetResponse<String>> changePassword(
      @Path(value = "apiPath", encoded = true) String apiPath,
      @Body GenericAuthenticatedRequest<ChangePasswordRequest> genericAuthenticatedRequest);

  @POST("{apiPath}/utilisateur/deconnecter")
  Call<HennerNetResponse<String>> disconnect(
      @Path(value = "apiPath", encoded = true) String apiPath,
      @Body GenericAuthenticatedRequest<String> genericAuthenticatedRequest);

  /**
   * Same URL template as askTemporaryPassword, so only wmPath and the body type tell the two calls
   * apart.
   */
  @POST("{apiPath}/utilisateur/{wmPath}")
  Call<HennerNetResponse<String>> transmissionChoice(
      @Path(value = "apiPath", encoded = true) String apiPath, @Path("wmPath") String wmPath,
      @Body GenericRequest<TransmissionChoiceRequest> request);

  @POST("{apiPath}/utilisateur/verifier-validite-mot-de-passe")
  Call<HennerNetResponse<String>> verifyPassword(
      @Path(value = "apiPath", encoded = true) String apiPath,
      @Body GenericAuthenticatedRequest<VerifyPasswordRequest> genericAuthenticatedRequest);
}
