/*
 * Declares the one Retrofit call that fetches the whole reference table. It posts a plain
 * GenericRequest rather than the authenticated subclass used by the other services.
 */
package com.selvivan.henner.core.network.referenceTable;

import com.selvivan.henner.core.models.referenceTable.ReferenceTable;
import com.selvivan.henner.core.network.request.GenericRequest;
import com.selvivan.henner.core.network.response.HennerNetResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Reference endpoints.
 */
public interface ReferenceTableService {
    @POST("{apiPath}/referentiel/recuperer-tout")
    Call<HennerNetResponse<ReferenceTable>> getFullReferenceTable(@Path(value = "apiPath", encoded = true) String indexPath, @Body GenericRequest<String> request);
}
