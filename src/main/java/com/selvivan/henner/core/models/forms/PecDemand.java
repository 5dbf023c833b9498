/*
 * Carries one demand's data for JSON: a Beneficiary, an Establishment and seven string fields.
 * Every field is a plain value with a getter and setter and no validation, so any value, null
 * included, is accepted and passed through unchanged.
 */
package com.selvivan.henner.core.models.forms;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.user.Beneficiary;

@JsonObject
class PecDemand {
    /**
     * No name is given, so each JSON key equals the field name.
     */
    @JsonField
    private Beneficiary beneficiaire;

    @JsonField
    private String chambreParticuliere;

    @JsonField
    private String codeRaisonAdmission;

    @JsonField
    private String commentaire;

    @JsonField
    private String dateDebutSejour;

    @JsonField
    private Establishment etablissement;

    /**
     * Prices are held as strings, not numbers, and are never converted.
     */
    @JsonField
    private String prixChambreParticuliere;

    @JsonField
    private String litAccompagnement;

    @JsonField
    private String prixLitAccompagnement;

    /**
     * The accessors say Beneficiary while the field and JSON key stay beneficiaire; the mapper
     * goes through these accessors.
     */
    public Beneficiary getBeneficiary() {
        return beneficiaire;
    }

    public void setBeneficiary(Beneficiary beneficiary) {
        this.beneficiaire = beneficiary;
    }

    public String getChambreParticuliere() {
        return chambreParticuliere;
    }

    public void setChambreParticuliere(String chambreParticuliere) {
        this.chambreParticuliere = chambreParticuliere;
    }

    public String getCodeRaisonAdmission() {
        return codeRaisonAdmission;
    }

    public void setCodeRaisonAdmission(String codeRaisonAdmission) {
        this.codeRaisonAdmission = codeRaisonAdmission;
    }

    public String getCommentaire() {
        return commentaire;
    }

    public void setCommentaire(String commentaire) {
        this.commentaire = commentaire;
    }

    public String getDateDebutSejour() {
        return dateDebutSejour;
    }

    public void setDateDebutSejour(String dateDebutSejour) {
        this.dateDebutSejour = dateDebutSejour;
    }

    /**
     * Same split as the beneficiary accessors: etablissement in the field and JSON, Establishment
     * in the accessor names.
     */
    public Establishment getEstablishment() {
        return etablissement;
    }

    public void setEstablishment(Establishment establishment) {
        this.etablissement = establishment;
    }

    public String getLitAccompagnement() {
        return litAccompagnement;
    }

    public void setLitAccompagnement(String litAccompagnement) {
        this.litAccompagnement = litAccompagnement;
    }

    public String getPrixChambreParticuliere() {
        return prixChambreParticuliere;
    }

    public void setPrixChambreParticuliere(String prixChambreParticuliere) {
        this.prixChambreParticuliere = prixChambreParticuliere;
    }

    public String getPrixLitAccompagnement() {
        return prixLitAccompagnement;
    }

    public void setPrixLitAccompagnement(String prixLitAccompagnement) {
        this.prixLitAccompagnement = prixLitAccompagnement;
    }

}
