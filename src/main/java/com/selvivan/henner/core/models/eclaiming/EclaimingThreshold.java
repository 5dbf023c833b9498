/*
 * Plain holder for the threshold amount and its currency code, filled and written by its JSON
 * mapper.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Amount above which the invoices of an e-claim must be sent by mail, with its currency.
 */
@JsonObject
public class EclaimingThreshold {

    @JsonField(name = "montant")
    private float amount;

    @JsonField(name = "codeDeviseSeuil")
    private String codeDeviseSeuil;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getCodeDeviseSeuil() {
        return codeDeviseSeuil;
    }

    public void setCodeDeviseSeuil(String codeDeviseSeuil) {
        this.codeDeviseSeuil = codeDeviseSeuil;
    }
}
