/*
 * Declares the account calls as Rx Observables over the insurer's envelope: log in, log out,
 * change the password and check it, each a POST with a JSON body. Each call emits one Result,
 * which holds either the Response or the exception, so network failures reach subscribers as
 * values instead of ending the stream with an error. The paths have no leading slash, so Retrofit
 * resolves them under the base URL's own path.
 */
package com.selvivan.henner.core.network;

import com.jakewharton.retrofit2.adapter.rxjava2.Result;
import com.selvivan.henner.core.network.request.AuthenticateRequest;
import com.selvivan.henner.core.network.request.ChangePasswordRequest;
import com.selvivan.henner.core.network.request.GenericAuthenticatedRequest;
import com.selvivan.henner.core.network.request.GenericRequest;
import com.selvivan.henner.core.network.request.VerifyPasswordRequest;
import com.selvivan.henner.core.network.response.AuthenticateResponse;
import com.selvivan.henner.core.network.response.HennerNetResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Rx twin of {@link com.selvivan.henner.core.network.user.UserService}: the account services,
 * relative to the API path.
 */
public interface UserApi {

    /**
     * Login is the only call sent as a GenericRequest; the other three are sent as a
     * GenericAuthenticatedRequest.
     */
    @POST("utilisateur/authentifier")
    Observable<Result<HennerNetResponse<AuthenticateResponse>>> authenticate(@Body GenericRequest<AuthenticateRequest> request);

    @POST("utilisateur/deconnecter")
    Observable<Result<HennerNetResponse<String>>> disconnect(@Body GenericAuthenticatedRequest<String> request);

    @POST("utilisateur/modifier-mot-de-passe")
    Observable<Result<HennerNetResponse<String>>> changePassword(@Body GenericAuthenticatedRequest<ChangePasswordRequest> request);

    @POST("utilisateur/verifier-validite-mot-de-passe")
    Observable<Result<HennerNetResponse<String>>> verifyPassword(@Body GenericAuthenticatedRequest<VerifyPasswordRequest> request);
}
