/*
 * Client for Google Places nearby search and place details. getInstance creates one process-wide
 * instance, which reads the API key from resources, sets up Retrofit under the GOOGLE_WEB_API
 * service name and builds GoogleSearchService from it. Each request enqueues an asynchronous call
 * and wraps the caller's ApiCallback in a GoogleCallback that expects HTTP 200 and carries the
 * endpoint path as its log tag.
 */
package com.selvivan.henner.core.network;

import android.content.Context;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.resMed.GoogleDetailsResult;
import com.selvivan.henner.core.models.resMed.GoogleSearchResult;
import com.selvivan.henner.core.network.googleMapSearch.GoogleSearchService;
import com.selvivan.henner.core.network.response.GooglePlaceDetailsResponse;
import com.selvivan.henner.core.network.response.GoogleSearchResponse;

public class GoogleMapsClient extends NetworkConfig {
    private static volatile GoogleMapsClient instance;
    /**
     * Null until initRetrofit runs; getInstance runs initRetrofit before it publishes the client,
     * so the request methods can use this field.
     */
    private GoogleSearchService searchService;
    private String apiKey;

    private GoogleMapsClient(Context context) {
        super(context, context.getString(R.string.hennernet_base_url), null, null);
        apiKey = context.getString(R.string.GOOGLE_MAPS_WEB_API_KEY);
    }

    /**
     * Double-checked lazy singleton, where the volatile field makes the instance visible to other
     * threads. initRetrofit runs once inside the lock, before the instance is published.
     */
    public static GoogleMapsClient getInstance(Context context) {
        // Only the first call uses its context; later calls return the existing client and ignore
        // their argument.
        if (instance == null) {
            synchronized (GoogleMapsClient.class) {
                if (instance == null) {
                    GoogleMapsClient client = new GoogleMapsClient(context);
                    client.initRetrofit(context.getApplicationContext(), "GOOGLE_WEB_API");
                    instance = client;
                }
            }
        }
        return instance;
    }

    public void searchPlaces(String location, String keyword, String type,
            ApiCallback<GoogleSearchResponse<GoogleSearchResult>> callback) {
        // The search radius is fixed at 5000, and location, type and keyword pass through
        // unchanged, together with the API key read in the constructor.
        searchService.getResults(location, 5000, type, keyword, apiKey)
                .enqueue(new GoogleCallback<>(getContext(), 200, "/maps/api/place/nearbysearch/json", callback));
    }

    public void getPlaceDetails(String fields, String placeId,
            ApiCallback<GooglePlaceDetailsResponse<GoogleDetailsResult>> callback) {
        searchService.getResultDetails(placeId, fields, apiKey)
                .enqueue(new GoogleCallback<>(getContext(), 200, "/maps/api/place/details/json", callback));
    }

    /**
     * The override runs the superclass setup first because searchService is created from the
     * retrofit field that setup provides.
     */
    @Override
    void initRetrofit(Context context, String serviceName) {
        super.initRetrofit(context, serviceName);
        searchService = retrofit.create(GoogleSearchService.class);
    }

    /**
     * Only success is overridden; every other outcome keeps BaseApiCallback's handling.
     */
    private static class GoogleCallback<V> extends BaseApiCallback<V> {

        GoogleCallback(Context context, int codeExpected, String logTag, ApiCallback<V> callback) {
            super(context, codeExpected, logTag, callback);
        }

        @Override
        public void onSuccess(V response) {
            // Forwards the parsed body with an empty string as the second argument.
            callback.onSuccess(response, "");
        }
    }
}
