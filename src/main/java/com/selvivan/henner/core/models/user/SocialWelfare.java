/*
 * Holds ten string fields that are filled from JSON through its mapper and compared by value.
 * Every field starts null, has a getter and setter that store the reference as given, and takes
 * part in both equals and hashCode. Instances can therefore serve as keys in hash-based
 * collections as long as they are not changed while stored.
 */
package com.selvivan.henner.core.models.user;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Objects;

/**
 * POJO class for the Social Welfare of the user.
 */
@JsonObject
public class SocialWelfare {

    /**
     * No constructor is declared, so the mapper uses the implicit no-arg one, and each field stays
     * null until a setter sets it.
     */
    @JsonField
    private String nni;
    @JsonField
    private String codeEtatTeletransmission;
    @JsonField
    private String libelleEtatTeletransmission;
    @JsonField
    private String codeMotifRefusTeletransmission;
    @JsonField
    private String libelleMotifRefusTeletransmission;
    @JsonField
    private String codeTypeDernierMouvementTeletransmission;
    @JsonField
    private String libelleTypeDernierMouvementTeletransmission;
    @JsonField
    private String organismeAffiliation;
    @JsonField
    private String codeStatut;
    @JsonField
    private String libelleStatut;

    public String getNni() {
        return nni;
    }

    /**
     * Setters accept null, and the mapper then leaves that field out of the JSON it writes.
     */
    public void setNni(String nni) {
        this.nni = nni;
    }

    public String getCodeEtatTeletransmission() {
        return codeEtatTeletransmission;
    }

    public void setCodeEtatTeletransmission(String codeEtatTeletransmission) {
        this.codeEtatTeletransmission = codeEtatTeletransmission;
    }

    public String getLibelleEtatTeletransmission() {
        return libelleEtatTeletransmission;
    }

    public void setLibelleEtatTeletransmission(String libelleEtatTeletransmission) {
        this.libelleEtatTeletransmission = libelleEtatTeletransmission;
    }

    public String getCodeMotifRefusTeletransmission() {
        return codeMotifRefusTeletransmission;
    }

    public void setCodeMotifRefusTeletransmission(String codeMotifRefusTeletransmission) {
        this.codeMotifRefusTeletransmission = codeMotifRefusTeletransmission;
    }

    public String getLibelleMotifRefusTeletransmission() {
        return libelleMotifRefusTeletransmission;
    }

    public void setLibelleMotifRefusTeletransmission(String libelleMotifRefusTeletransmission) {
        this.libelleMotifRefusTeletransmission = libelleMotifRefusTeletransmission;
    }

    public String getCodeTypeDernierMouvementTeletransmission() {
        return codeTypeDernierMouvementTeletransmission;
    }

    public void setCodeTypeDernierMouvementTeletransmission(String codeTypeDernierMouvementTeletransmission) {
        this.codeTypeDernierMouvementTeletransmission = codeTypeDernierMouvementTeletransmission;
    }

    public String getLibelleTypeDernierMouvementTeletransmission() {
        return libelleTypeDernierMouvementTeletransmission;
    }

    public void setLibelleTypeDernierMouvementTeletransmission(String libelleTypeDernierMouvementTeletransmission) {
        this.libelleTypeDernierMouvementTeletransmission = libelleTypeDernierMouvementTeletransmission;
    }

    public String getOrganismeAffiliation() {
        return organismeAffiliation;
    }

    public void setOrganismeAffiliation(String organismeAffiliation) {
        this.organismeAffiliation = organismeAffiliation;
    }

    public String getCodeStatut() {
        return codeStatut;
    }

    public void setCodeStatut(String codeStatut) {
        this.codeStatut = codeStatut;
    }

    public String getLibelleStatut() {
        return libelleStatut;
    }

    public void setLibelleStatut(String libelleStatut) {
        this.libelleStatut = libelleStatut;
    }

    /**
     * Uses getClass, so an instance of a subclass never equals a plain SocialWelfare, even when
     * every field is identical.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A null argument returns false here, before the cast.
        if (o == null || getClass() != o.getClass()) return false;
        SocialWelfare that = (SocialWelfare) o;
        // The negated chain of ORs is true only when all ten fields match under null-safe
        // Objects.equals, where two nulls count as equal. Example: two instances that differ only
        // in libelleStatut, one null and one "X", are unequal because Objects.equals(null, "X") is
        // false.
        return !(!Objects.equals(nni, that.nni) || !Objects.equals(codeEtatTeletransmission, that.codeEtatTeletransmission) || !Objects.equals(libelleEtatTeletransmission, that.libelleEtatTeletransmission) || !Objects.equals(codeMotifRefusTeletransmission, that.codeMotifRefusTeletransmission) || !Objects.equals(libelleMotifRefusTeletransmission, that.libelleMotifRefusTeletransmission) || !Objects.equals(codeTypeDernierMouvementTeletransmission, that.codeTypeDernierMouvementTeletransmission) || !Objects.equals(libelleTypeDernierMouvementTeletransmission, that.libelleTypeDernierMouvementTeletransmission) || !Objects.equals(organismeAffiliation, that.organismeAffiliation) || !Objects.equals(codeStatut, that.codeStatut) || !Objects.equals(libelleStatut, that.libelleStatut));
    }

    /**
     * Hashes the same ten fields that equals compares. Adding a field to one of these methods
     * without the other breaks the rule that equal objects share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(nni, codeEtatTeletransmission, libelleEtatTeletransmission, codeMotifRefusTeletransmission, libelleMotifRefusTeletransmission, codeTypeDernierMouvementTeletransmission, libelleTypeDernierMouvementTeletransmission, organismeAffiliation, codeStatut, libelleStatut);
    }
}
