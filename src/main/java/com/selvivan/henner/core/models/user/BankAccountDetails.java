/*
 * Holds account details, eight strings and one boolean, as a mutable object that the paired mapper
 * fills through the setters and reads through the getters. equals and hashCode compare instances
 * by value, and clone makes a shallow copy.
 */
package com.selvivan.henner.core.models.user;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Objects;

@JsonObject
public class BankAccountDetails implements Cloneable {

    @JsonField
    private String titulaireCompte;
    @JsonField
    private String domiciliation;
    @JsonField
    private String iban;
    @JsonField
    private String codeBic;
    @JsonField
    private String codePays;
    @JsonField
    private String libellePays;
    @JsonField
    private String codeDeviseReglement;
    @JsonField
    private String libelleDeviseReglement;
    /**
     * This field is primitive, so it defaults to false and is never null. The string fields stay
     * null until they are set.
     */
    @JsonField
    private boolean enZoneSepa;

    public String getCodeBic() {
        return codeBic;
    }

    public void setCodeBic(String codeBic) {
        this.codeBic = codeBic;
    }

    public String getCodeDeviseReglement() {
        return codeDeviseReglement;
    }

    public void setCodeDeviseReglement(String codeDeviseReglement) {
        this.codeDeviseReglement = codeDeviseReglement;
    }

    public String getCodePays() {
        return codePays;
    }

    public void setCodePays(String codePays) {
        this.codePays = codePays;
    }

    public String getDomiciliation() {
        return domiciliation;
    }

    public void setDomiciliation(String domiciliation) {
        this.domiciliation = domiciliation;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getLibelleDeviseReglement() {
        return libelleDeviseReglement;
    }

    public void setLibelleDeviseReglement(String libelleDeviseReglement) {
        this.libelleDeviseReglement = libelleDeviseReglement;
    }

    public String getLibellePays() {
        return libellePays;
    }

    public void setLibellePays(String libellePays) {
        this.libellePays = libellePays;
    }

    public String getTitulaireCompte() {
        return titulaireCompte;
    }

    public void setTitulaireCompte(String titulaireCompte) {
        this.titulaireCompte = titulaireCompte;
    }

    public boolean getEnZoneSepa() {
        return enZoneSepa;
    }

    public void setEnZoneSepa(boolean enZoneSepa) {
        this.enZoneSepa = enZoneSepa;
    }

    /**
     * Objects.equals treats two null strings as equal, so instances with the same fields unset
     * compare equal. enZoneSepa is autoboxed to Boolean for the same call, which gives the same
     * result as ==.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BankAccountDetails that = (BankAccountDetails) o;
        return Objects.equals(codeBic, that.codeBic) &&
                Objects.equals(codeDeviseReglement, that.codeDeviseReglement) &&
                Objects.equals(codePays, that.codePays) &&
                Objects.equals(domiciliation, that.domiciliation) &&
                Objects.equals(iban, that.iban) &&
                Objects.equals(libelleDeviseReglement, that.libelleDeviseReglement) &&
                Objects.equals(libellePays, that.libellePays) &&
                Objects.equals(titulaireCompte, that.titulaireCompte) &&
                Objects.equals(enZoneSepa, that.enZoneSepa);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal instances get equal hashes. A
        // null string contributes 0.
        return Objects.hash(codeBic, codeDeviseReglement, codePays, domiciliation, iban, libelleDeviseReglement, libellePays, titulaireCompte, enZoneSepa);
    }

    /**
     * Object.clone copies each field's value, so the copy shares the original's String references.
     * Since String is immutable, a setter called on the copy replaces only the copy's reference.
     * The class implements Cloneable, which keeps super.clone from throwing.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
