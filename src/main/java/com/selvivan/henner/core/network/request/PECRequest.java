/*
 * Request body of six text fields and an optional attachment, read and written by its JSON mapper
 * under the same key names. Every field starts null, and the mapper leaves null fields out of the
 * output, so only assigned values are sent.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.AttachedDocument;

@JsonObject
public class PECRequest {

    @JsonField
    private String civilite;

    @JsonField
    private String nom;

    @JsonField
    private String prenom;

    /**
     * Kept as plain text; nothing in this class checks its format.
     */
    @JsonField
    private String dateHospitalisation;

    /**
     * Null by default; carries a value only when explicitly set.
     */
    @JsonField
    private String emailTest;

    @JsonField
    private String message;

    /**
     * Serialised as a nested object through the AttachedDocument mapper, and omitted from the JSON
     * while null.
     */
    @JsonField
    private AttachedDocument document;

    public String getCivilite() {
        return civilite;
    }

    public void setCivilite(String civilite) {
        this.civilite = civilite;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getPrenom() {
        return prenom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    public String getDateHospitalisation() {
        return dateHospitalisation;
    }

    public void setDateHospitalisation(String dateHospitalisation) {
        this.dateHospitalisation = dateHospitalisation;
    }

    public String getEmailTest() {
        return emailTest;
    }

    public void setEmailTest(String emailTest) {
        this.emailTest = emailTest;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public AttachedDocument getDocument() {
        return document;
    }

    public void setDocument(AttachedDocument document) {
        this.document = document;
    }

}
