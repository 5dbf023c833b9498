/*
 * Request body that places one ResMedSearch under the reseauxSoins key; the no-argument
 * constructor is the one the mapper uses before it calls setSearch.
 */
package com.selvivan.henner.core.models.resMed;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ResMedRequest {
    @JsonField(name = "reseauxSoins")
    private ResMedSearch search;

    public ResMedRequest() {
    }

    public ResMedRequest(final ResMedSearch search) {
        this.search = search;
    }

    public ResMedSearch getSearch() {
        return search;
    }

    public void setSearch(final ResMedSearch search) {
        this.search = search;
    }
}
