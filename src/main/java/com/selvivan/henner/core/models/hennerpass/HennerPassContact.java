/*
 * Holds the display fields of a contact, on top of what it inherits from ManagementUnit.
 * HennerPassContact$$JsonObjectMapper fills and writes these fields. equals and hashCode are built
 * from the same six fields, so the two stay consistent.
 */
package com.selvivan.henner.core.models.hennerpass;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.contract.ManagementUnit;

import java.util.Objects;

@JsonObject
public class HennerPassContact extends ManagementUnit {

    @JsonField
    private String logo;

    @JsonField
    private String titre;

    @JsonField
    private String sousTitre;

    @JsonField
    private String libelle1;

    @JsonField
    private String libelle2;

    /**
     * A primitive, so it is false until set and can never be null.
     */
    @JsonField
    private boolean estReseauHealix;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitre() {
        return titre;
    }

    public void setTitre(String titre) {
        this.titre = titre;
    }

    public String getSousTitre() {
        return sousTitre;
    }

    public void setSousTitre(String sousTitre) {
        this.sousTitre = sousTitre;
    }

    public String getLibelle1() {
        return libelle1;
    }

    public void setLibelle1(String libelle1) {
        this.libelle1 = libelle1;
    }

    public String getLibelle2() {
        return libelle2;
    }

    public void setLibelle2(String libelle2) {
        this.libelle2 = libelle2;
    }

    public boolean isEstReseauHealix() {
        return estReseauHealix;
    }

    public void setEstReseauHealix(boolean estReseauHealix) {
        this.estReseauHealix = estReseauHealix;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof means a subclass instance never equals a plain
        // HennerPassContact, even with equal fields.
        if (o == null || getClass() != o.getClass()) return false;

        HennerPassContact that = (HennerPassContact) o;

        // The boolean is boxed here; Objects.equals on two Booleans compares their values, so true
        // equals true.
        return Objects.equals(logo, that.logo) &&
                Objects.equals(titre, that.titre) &&
                Objects.equals(sousTitre, that.sousTitre) &&
                Objects.equals(libelle1, that.libelle1) &&
                Objects.equals(libelle2, that.libelle2) &&
                Objects.equals(estReseauHealix, that.estReseauHealix);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, which keeps equal objects giving equal hash codes.
        return Objects.hash(logo, titre, sousTitre, libelle1, libelle2, estReseauHealix);
    }
}
