/*
 * Generic holder for one page of search results. It keeps the token for the next page, a status
 * string and a list of results of type T, all set and read through plain accessors.
 */
package com.selvivan.henner.core.network.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class GoogleSearchResponse<T> {

    /**
     * Null when the reply carried no "next_page_token" key, or when that key was not text or a
     * scalar.
     */
    @JsonField
    private String nextPageToken;

    @JsonField
    private String status;

    @JsonField
    private List<T> results;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<T> getResults() {
        return results;
    }

    public void setResults(List<T> results) {
        this.results = results;
    }

}
