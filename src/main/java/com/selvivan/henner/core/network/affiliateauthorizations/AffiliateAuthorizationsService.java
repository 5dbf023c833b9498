/*
 * Declares the Retrofit endpoints for affiliation rights. Both are POSTs that take the same
 * authenticated request wrapper: one returns the pass information and the other returns a
 * DocumentPDF. The apiPath value is inserted unencoded, so a prefix that contains slashes stays a
 * multi-segment path.
 */
package com.selvivan.henner.core.network.affiliateauthorizations;

import com.selvivan.henner.core.models.hennerpass.HennerPassRequest;
import com.selvivan.henner.core.models.hennerpass.HennerPassResponse;
import com.selvivan.henner.core.models.resMed.DocumentPDF;
import com.selvivan.henner.core.network.request.GenericAuthenticatedRequest;
import com.selvivan.henner.core.network.response.HennerNetResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AffiliateAuthorizationsService {

    @POST("{apiPath}/droits-affiliation/recuperer-informations")
    Call<HennerNetResponse<HennerPassResponse>> getHennerPass(@Path(value = "apiPath", encoded = true) String path,
                                                              @Body GenericAuthenticatedRequest<HennerPassRequest> hennerPassRequest);


    /**
     * Takes the same request type as getHennerPass, so one built request can be sent to both
     * endpoints.
     */
    @POST("{apiPath}/droits-affiliation/recuperer-document")
    Call<HennerNetResponse<DocumentPDF>> getHennerPassPDF(@Path(value = "apiPath", encoded = true) String path,
                                                          @Body GenericAuthenticatedRequest<HennerPassRequest> hennerPassPDFRequest);

}
