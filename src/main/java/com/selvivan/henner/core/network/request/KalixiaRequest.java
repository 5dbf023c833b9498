/*
 * Request body with a single refonteAffilie flag, false until set, exchanged as a JSON boolean.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class KalixiaRequest {
    @JsonField
    private boolean refonteAffilie = false;


    public boolean getRefonteAffilie() {
        return refonteAffilie;
    }

    public void setRefonteAffilie(boolean refonteAffilie) {
        this.refonteAffilie = refonteAffilie;
    }
}
