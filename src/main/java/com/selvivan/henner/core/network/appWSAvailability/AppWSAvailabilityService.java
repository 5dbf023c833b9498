/*
 * Declares two POST endpoints under the public path segment, both using the plain request wrapper
 * rather than the authenticated one. One asks whether the service is available and returns a
 * string payload. The other asks whether this app version is compatible.
 */
package com.selvivan.henner.core.network.appWSAvailability;

import com.selvivan.henner.core.network.request.CheckAppWSAvailabilityRequest;
import com.selvivan.henner.core.network.request.GenericRequest;
import com.selvivan.henner.core.network.response.AppWSAvailabilityResponse;
import com.selvivan.henner.core.network.response.HennerNetResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AppWSAvailabilityService {

    @POST("{apiPath}/public/verifier-disponibilite-application")
    Call<HennerNetResponse<String>> checkWSAvailability(@Path(value = "apiPath", encoded = true) String path,
                                                        @Body GenericRequest<CheckAppWSAvailabilityRequest> requestWrapper);

    /**
     * Its response gives the compatibility flag, the alert message and the download URL that
     * AppWSAvailabilityCallback uses for the update dialog.
     */
    @POST("{apiPath}/public/verifier-compatibilite-application")
    Call<HennerNetResponse<AppWSAvailabilityResponse>> checkAppVersionToUpdate(@Path(value = "apiPath", encoded = true) String path,
                                                                                  @Body GenericRequest<CheckAppWSAvailabilityRequest> requestWrapper);
}
