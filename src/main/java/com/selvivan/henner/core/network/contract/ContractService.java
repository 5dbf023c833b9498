/*
 * Declares two contract endpoints: one changes the insurance card transmission mode, and the other
 * lists contribution requests as Contract items.
 */
package com.selvivan.henner.core.network.contract;

import com.selvivan.henner.core.models.contract.Contract;
import com.selvivan.henner.core.network.request.GenericAuthenticatedRequest;
import com.selvivan.henner.core.network.response.HennerNetListResponse;
import com.selvivan.henner.core.network.response.HennerNetResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ContractService {

    /**
     * Takes a raw RequestBody instead of a typed wrapper, so the caller must build the serialized
     * body and its media type itself. The Object payload leaves the response content untyped.
     */
    @POST("{apiPath}/affilie/modifier-mode-transmission")
    Call<HennerNetResponse<Object>> sendInsuranceCardModeSetting(@Path(value = "apiPath", encoded = true) String path,
                                                                @Body RequestBody dataBody);

    /**
     * The trailing slash is part of the relative URL, so requests go to the path that ends with
     * it.
     */
    @POST("{apiPath}/appels-de-cotisation/")
    Call<HennerNetListResponse<Contract>> getContributionRequests(@Path(value = "apiPath", encoded = true) String path,
                                                                  @Body GenericAuthenticatedRequest<String> dataBody);
}
