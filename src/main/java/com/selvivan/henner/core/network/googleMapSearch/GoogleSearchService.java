/*
 * Declares two Google Places web service calls: a nearby search and a place details lookup. Both
 * paths begin with a slash, so Retrofit resolves them against the host of the base URL and drops
 * any path the base URL holds.
 */
package com.selvivan.henner.core.network.googleMapSearch;

import com.selvivan.henner.core.models.resMed.GoogleDetailsResult;
import com.selvivan.henner.core.models.resMed.GoogleSearchResult;
import com.selvivan.henner.core.network.response.GooglePlaceDetailsResponse;
import com.selvivan.henner.core.network.response.GoogleSearchResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GoogleSearchService {

    /**
     * Every query value is marked encoded, so Retrofit does not escape it; the caller must pass
     * URL-safe text, for example a keyword with its spaces already escaped. The radius is an int
     * sent as-is, so 5000 becomes radius=5000.
     */
    @GET("/maps/api/place/nearbysearch/json")
    Call<GoogleSearchResponse<GoogleSearchResult>> getResults(@Query(value = "location", encoded = true) String position,
                                                   @Query(value = "radius", encoded = true) int radius,
                                                   @Query(value = "keyword", encoded = true) String keyword,
                                                   @Query(value = "language", encoded = true) String language,
                                                   @Query(value = "key", encoded = true) String key);

    /**
     * Follows the same unescaped query rule as getResults, so the place id, language and key must
     * already be URL-safe.
     */
    @GET("/maps/api/place/details/json")
    Call<GooglePlaceDetailsResponse<GoogleDetailsResult>> getResultDetails(@Query(value = "language", encoded = true) String language,
                                                                           @Query(value = "placeid", encoded = true) String placeid,
                                                                           @Query(value = "key", encoded = true) String key);
}
