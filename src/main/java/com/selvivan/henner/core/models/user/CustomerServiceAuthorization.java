/*
 * Holds one customer-service authorisation entry: an int setting identifier, a code and label for
 * the service, and whether it is authorised. Each field maps to the JSON property of the same name
 * through the generated mapper, and the setters store values without any checks.
 */
package com.selvivan.henner.core.models.user;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class CustomerServiceAuthorization {

    @JsonField
    private int identifiantParametrage;

    @JsonField
    private String codeServiceClient;

    @JsonField
    private String libelleServiceClient;

    /**
     * Primitive, so it stays false when the JSON omits estAutorise.
     */
    @JsonField
    private boolean estAutorise;

    public int getIdentifiantParametrage() {
        return identifiantParametrage;
    }

    public void setIdentifiantParametrage(int identifiantParametrage) {
        this.identifiantParametrage = identifiantParametrage;
    }

    public String getCodeServiceClient() {
        return codeServiceClient;
    }

    public void setCodeServiceClient(String codeServiceClient) {
        this.codeServiceClient = codeServiceClient;
    }

    public String getLibelleServiceClient() {
        return libelleServiceClient;
    }

    public void setLibelleServiceClient(String libelleServiceClient) {
        this.libelleServiceClient = libelleServiceClient;
    }

    public boolean isEstAutorise() {
        return estAutorise;
    }

    public void setEstAutorise(boolean estAutorise) {
        this.estAutorise = estAutorise;
    }
}
