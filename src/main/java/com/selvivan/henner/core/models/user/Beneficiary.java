/*
 * Holds one beneficiary's profile as mutable fields. LoganSquare fills and writes these fields
 * through the generated mapper, using the JsonField annotations and the public getters and setters
 * whose names match the JSON properties. Besides plain accessors, the class derives a few values:
 * a display name in either order, a first-name-then-last-name string, and the coverage start date
 * picked by the complementary-contract flag. The contracts list can be replaced, extended lazily,
 * or sorted in place by a comparator built from this beneficiary's identifiant. equals and
 * hashCode cover every field, so two instances are equal only when all values match, including the
 * contracts list in its order.
 */
package com.selvivan.henner.core.models.user;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.utils.converters.LocalDateTimeConverter;
import com.selvivan.henner.core.models.contract.Contract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.joda.time.LocalDateTime;

@SuppressLint("ParcelCreator")
@JsonObject
public class Beneficiary implements Parcelable, Cloneable {

    @JsonField
    private String codeCivilite;

    @JsonField
    private String codeEtatTeletransmission;

    @JsonField
    private String libelleEtatTeletransmission;

    /**
     * Read and written through BeneficiaryRelationshipConverter rather than LoganSquare's default
     * handling. equals compares this field by reference.
     */
    @JsonField(typeConverter = BeneficiaryRelationship.BeneficiaryRelationshipConverter.class)
    private BeneficiaryRelationship codeLienParente;

    /**
     * This flag and contratSurcomplementaire are independent primitives that default to false when
     * the JSON omits them. Only contratComplementaire decides which start date
     * getActiveDateDebutCouverture returns.
     */
    @JsonField
    private boolean contratComplementaire;

    @JsonField
    private boolean contratSurcomplementaire;

    /**
     * All six LocalDateTime fields go through LocalDateTimeConverter when mapped to and from JSON,
     * and they stay null when the property is absent.
     */
    @JsonField(typeConverter = LocalDateTimeConverter.class)
    private LocalDateTime dateDebutCouvertureComplementaire;

    @JsonField(typeConverter = LocalDateTimeConverter.class)
    private LocalDateTime dateDebutCouvertureSurcomplementaire;

    @JsonField(typeConverter = LocalDateTimeConverter.class)
    private LocalDateTime dateFinCouvertureComplementaire;

    @JsonField(typeConverter = LocalDateTimeConverter.class)
    private LocalDateTime dateFinCouvertureSurcomplementaire;

    @JsonField(typeConverter = LocalDateTimeConverter.class)
    private LocalDateTime dateNaissance;

    /**
     * Nested objects are parsed by their own mappers and stay null when the property is missing or
     * null.
     */
    @JsonField
    private SocialWelfare donneesSecuriteSociale;

    @JsonField
    private String identifiant;

    @JsonField
    private String libelleCivilite;

    @JsonField
    private String nom;

    @JsonField
    private String prenom;

    /**
     * Holds whatever list was set or parsed, which may be null. A parsed list keeps the JSON array
     * order.
     */
    @JsonField
    private List<Contract> contracts;

    @JsonField
    private BankAccountDetails coordonneesBancaires;

    @JsonField
    private PostalAndMobileDetails coordonneesPostalesEtMobiles;

    @JsonField
    private CountTransmissionMode modesReceptionDecomptes;

    @JsonField
    private String telephone;

    /**
     * Kept exactly as received; it is not built from nom and prenom, which formatName and
     * buildPrenomNom combine instead.
     */
    @JsonField
    private String nomPrenomConcatene;

    @JsonField
    private String libellePaysOrigine;

    @JsonField
    private String libellePaysResidence;

    @JsonField(typeConverter = LocalDateTimeConverter.class)
    private LocalDateTime dateExpiration;

    @JsonField
    private String libellePaysResidenceOuExpatriation;

    @JsonField
    private String enteteLibellePaysResidenceOuExpatriation;

    @JsonField
    private String nni;

    /**
     * The user email.
     */
    @JsonField
    private String email;

    /**
     * Primitive, so it reads false when the JSON omits it.
     */
    @JsonField
    private boolean droitTPH;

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

    public String getNni() {
        return nni;
    }

    public void setNni(String nni) {
        this.nni = nni;
    }

    public String getLibellePaysResidenceOuExpatriation() {
        return libellePaysResidenceOuExpatriation;
    }

    public void setLibellePaysResidenceOuExpatriation(String libellePaysResidenceOuExpatriation) {
        this.libellePaysResidenceOuExpatriation = libellePaysResidenceOuExpatriation;
    }

    public String getEnteteLibellePaysResidenceOuExpatriation() {
        return enteteLibellePaysResidenceOuExpatriation;
    }

    public void setEnteteLibellePaysResidenceOuExpatriation(String enteteLibellePaysResidenceOuExpatriation) {
        this.enteteLibellePaysResidenceOuExpatriation = enteteLibellePaysResidenceOuExpatriation;
    }

    public String getCodeCivilite() {
        return codeCivilite;
    }

    public void setCodeCivilite(final String newCodeGenre) {
        this.codeCivilite = newCodeGenre;
    }

    public BeneficiaryRelationship getCodeLienParente() {
        return codeLienParente;
    }

    public void setCodeLienParente(final BeneficiaryRelationship newCodeLienParenté) {
        this.codeLienParente = newCodeLienParenté;
    }

    public boolean isContratComplementaire() {
        return contratComplementaire;
    }

    public void setContratComplementaire(final boolean newContratComplémentaire) {
        this.contratComplementaire = newContratComplémentaire;
    }

    public boolean isContratSurcomplementaire() {
        return contratSurcomplementaire;
    }

    public void setContratSurcomplementaire(final boolean newContratSurcomplémentaire) {
        this.contratSurcomplementaire = newContratSurcomplémentaire;
    }

    public LocalDateTime getDateDebutCouvertureComplementaire() {
        return dateDebutCouvertureComplementaire;
    }

    public void setDateDebutCouvertureComplementaire(final LocalDateTime newDateDébutCouvertureComplémentaire) {
        this.dateDebutCouvertureComplementaire = newDateDébutCouvertureComplémentaire;
    }

    public LocalDateTime getDateDebutCouvertureSurcomplementaire() {
        return dateDebutCouvertureSurcomplementaire;
    }

    public void setDateDebutCouvertureSurcomplementaire(final LocalDateTime newDateDébutCouvertureSurcomplémentaire) {
        this.dateDebutCouvertureSurcomplementaire = newDateDébutCouvertureSurcomplémentaire;
    }

    /**
     * Chooses only by contratComplementaire. When it is true, the method returns the complementary
     * start date; otherwise it returns the supplementary one, even if contratSurcomplementaire is
     * also false. The result is null when the chosen date was never set.
     */
    public LocalDateTime getActiveDateDebutCouverture() {
        if (isContratComplementaire()) {
            return dateDebutCouvertureComplementaire;
        } else {
            return dateDebutCouvertureSurcomplementaire;
        }
    }

    public LocalDateTime getDateFinCouvertureComplementaire() {
        return dateFinCouvertureComplementaire;
    }

    public void setDateFinCouvertureComplementaire(final LocalDateTime newDateFinCouvertureComplementaire) {
        this.dateFinCouvertureComplementaire = newDateFinCouvertureComplementaire;
    }

    public LocalDateTime getDateFinCouvertureSurcomplementaire() {
        return dateFinCouvertureSurcomplementaire;
    }

    public void setDateFinCouvertureSurcomplementaire(final LocalDateTime newDateFinCouvertureSurcomplementaire) {
        this.dateFinCouvertureSurcomplementaire = newDateFinCouvertureSurcomplementaire;
    }

    public LocalDateTime getDateNaissance() {
        return dateNaissance;
    }

    public void setDateNaissance(final LocalDateTime newDateNaissance) {
        this.dateNaissance = newDateNaissance;
    }

    public SocialWelfare getDonneesSecuriteSociale() {
        return donneesSecuriteSociale;
    }

    public void setDonneesSecuriteSociale(final SocialWelfare newDonnéesSécuritéSociale) {
        this.donneesSecuriteSociale = newDonnéesSécuritéSociale;
    }

    public String getIdentifiant() {
        return identifiant;
    }

    public void setIdentifiant(final String newIdentifiant) {
        this.identifiant = newIdentifiant;
    }

    public String getLibelleCivilite() {
        return libelleCivilite;
    }

    public void setLibelleCivilite(final String newLibelleCivilité) {
        this.libelleCivilite = newLibelleCivilité;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(final String newNom) {
        this.nom = newNom;
    }

    public String getPrenom() {
        return prenom;
    }

    public void setPrenom(final String newPrénom) {
        this.prenom = newPrénom;
    }

    public BankAccountDetails getCoordonneesBancaires() {
        return coordonneesBancaires;
    }

    public void setCoordonneesBancaires(final BankAccountDetails newCoordonnéesBancaires) {
        this.coordonneesBancaires = newCoordonnéesBancaires;
    }

    public PostalAndMobileDetails getCoordonneesPostalesEtMobiles() {
        return coordonneesPostalesEtMobiles;
    }

    public void setCoordonneesPostalesEtMobiles(final PostalAndMobileDetails newCoordonnéesPostalesEtMobiles) {
        this.coordonneesPostalesEtMobiles = newCoordonnéesPostalesEtMobiles;
    }

    public List<Contract> getContracts() {
        return contracts;
    }

    /**
     * Keeps the given list itself, not a copy, so later addContract or sortContracts calls also
     * change the caller's list.
     */
    public void setContracts(final List<Contract> newContracts) {
        this.contracts = newContracts;
    }

    public CountTransmissionMode getModesReceptionDecomptes() {
        return modesReceptionDecomptes;
    }

    public void setModesReceptionDecomptes(final CountTransmissionMode newModesRéceptionDécomptes) {
        this.modesReceptionDecomptes = newModesRéceptionDécomptes;
    }

    public String getLibellePaysOrigine() {
        return this.libellePaysOrigine;
    }

    public void setLibellePaysOrigine(final String newLibellePaysOrigine) {
        this.libellePaysOrigine = newLibellePaysOrigine;
    }

    public String getLibellePaysResidence() {
        return this.libellePaysResidence;
    }

    public void setLibellePaysResidence(final String newLibellePaysResidence) {
        this.libellePaysResidence = newLibellePaysResidence;
    }

    public LocalDateTime getDateExpiration() {
        return dateExpiration;
    }

    public void setDateExpiration(final LocalDateTime newDateExpiration) {
        this.dateExpiration = newDateExpiration;
    }

    /**
     * Null parts become empty strings, but the single space is always kept. For example, prenom
     * "P" with nom null gives " P" when nomFirst is true and "P " when it is false.
     */
    public String formatName(final boolean nomFirst) {

        String prenom = this.prenom != null ? this.prenom : "";
        String nom = this.nom != null ? this.nom : "";


        return nomFirst ? nom + " " + prenom : prenom + " " + nom;
    }

    /**
     * Gets a phone number.
     *
     * @return The phone number.
     */
    public String getTelephone() {
        return telephone;
    }

    /**
     * Sets the phone number.
     *
     * @param newTelephone The phone number.
     */
    public void setTelephone(final String newTelephone) {
        this.telephone = newTelephone;
    }

    /**
     * Sorts the stored list in place, so contracts must be non-null and modifiable. The order
     * comes from Contract.ContractComparator, which receives this beneficiary's identifiant.
     * Because equals and hashCode depend on list order, they can change after sorting.
     */
    public void sortContracts() {
        Collections.sort(contracts, new Contract.ContractComparator(this.identifiant));
    }

    /**
     * Gets the full name of the beneficiary as concatenated.
     *
     * @return The full name of the beneficiary as concatenated.
     */
    public String getNomPrenomConcatene() {
        return nomPrenomConcatene;
    }

    /**
     * Always prenom, a space, then nom, without the empty-string substitution that formatName
     * applies; for example "P" and "N" give "P N".
     */
    public String buildPrenomNom() {
        return prenom + " " + nom;
    }

    /**
     * Sets the full name of the beneficiary as concatenated.
     *
     * @param newNomPrenomConcatene The full name of the beneficiary as concatenated.
     */
    public void setNomPrenomConcatene(final String newNomPrenomConcatene) {
        this.nomPrenomConcatene = newNomPrenomConcatene;
    }

    /**
     * Creates an ArrayList on first use when contracts is null. Otherwise it appends to the
     * existing list, which may be one passed to setContracts, so that list must accept additions.
     */
    public void addContract(final Contract newContract) {
        if (contracts == null) {
            contracts = new ArrayList<>();
        }
        contracts.add(newContract);
    }

    /**
     * Gets the user email.
     *
     * @return The user email.
     */
    public String getEmail() {
        return email;
    }

    /**
     * Sets the user email.
     *
     * @param newEmail The user email.
     */
    public void setEmail(final String newEmail) {
        this.email = newEmail;
    }

    public boolean isDroitTPH() {
        return droitTPH;
    }

    public void setDroitTPH(final boolean newDroitTPH) {
        this.droitTPH = newDroitTPH;
    }

    /**
     * Object.clone copies each field's value, so the clone's primitives are independent. However,
     * the clone shares the same contracts list and nested objects with the original, so adding a
     * contract through one is seen by both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Compares every field: codeLienParente with == and the rest with Objects.equals, which treats
     * two nulls as equal. The contracts comparison uses List.equals, so the same contracts in a
     * different order count as unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Beneficiary that = (Beneficiary) o;
        return contratComplementaire == that.contratComplementaire &&
                contratSurcomplementaire == that.contratSurcomplementaire &&
                droitTPH == that.droitTPH &&
                Objects.equals(codeCivilite, that.codeCivilite) &&
                codeLienParente == that.codeLienParente &&
                Objects.equals(dateDebutCouvertureComplementaire, that.dateDebutCouvertureComplementaire) &&
                Objects.equals(dateDebutCouvertureSurcomplementaire, that.dateDebutCouvertureSurcomplementaire) &&
                Objects.equals(dateFinCouvertureComplementaire, that.dateFinCouvertureComplementaire) &&
                Objects.equals(dateFinCouvertureSurcomplementaire, that.dateFinCouvertureSurcomplementaire) &&
                Objects.equals(dateNaissance, that.dateNaissance) &&
                Objects.equals(donneesSecuriteSociale, that.donneesSecuriteSociale) &&
                Objects.equals(identifiant, that.identifiant) &&
                Objects.equals(libelleCivilite, that.libelleCivilite) &&
                Objects.equals(nom, that.nom) &&
                Objects.equals(prenom, that.prenom) &&
                Objects.equals(contracts, that.contracts) &&
                Objects.equals(coordonneesBancaires, that.coordonneesBancaires) &&
                Objects.equals(coordonneesPostalesEtMobiles, that.coordonneesPostalesEtMobiles) &&
                Objects.equals(modesReceptionDecomptes, that.modesReceptionDecomptes) &&
                Objects.equals(telephone, that.telephone) &&
                Objects.equals(nomPrenomConcatene, that.nomPrenomConcatene) &&
                Objects.equals(libellePaysOrigine, that.libellePaysOrigine) &&
                Objects.equals(libellePaysResidence, that.libellePaysResidence) &&
                Objects.equals(dateExpiration, that.dateExpiration) &&
                Objects.equals(libellePaysResidenceOuExpatriation, that.libellePaysResidenceOuExpatriation) &&
                Objects.equals(enteteLibellePaysResidenceOuExpatriation, that.enteteLibellePaysResidenceOuExpatriation) &&
                Objects.equals(nni, that.nni) &&
                Objects.equals(email, that.email) &&
                Objects.equals(codeEtatTeletransmission, that.codeEtatTeletransmission) &&
                Objects.equals(libelleEtatTeletransmission, that.libelleEtatTeletransmission);
    }

    /**
     * Hashes the same fields that equals compares, so equal objects have equal hashes. Every field
     * is mutable, so the hash changes after any setter, addContract or sortContracts call, and an
     * instance must not be changed while it serves as a hash key.
     */
    @Override
    public int hashCode() {

        return Objects.hash(codeCivilite, codeLienParente, contratComplementaire, contratSurcomplementaire, dateDebutCouvertureComplementaire, dateDebutCouvertureSurcomplementaire, dateFinCouvertureComplementaire, dateFinCouvertureSurcomplementaire, dateNaissance, donneesSecuriteSociale, identifiant, libelleCivilite, nom, prenom, contracts, coordonneesBancaires, coordonneesPostalesEtMobiles, modesReceptionDecomptes, telephone, nomPrenomConcatene, libellePaysOrigine, libellePaysResidence, dateExpiration, libellePaysResidenceOuExpatriation, enteteLibellePaysResidenceOuExpatriation, nni, email, droitTPH, codeEtatTeletransmission, libelleEtatTeletransmission);
    }

    /**
     * Prints every field with its current value, with string fields in single quotes; nested
     * objects and the contracts list print through their own toString.
     */
    @Override
    public String toString() {
        return "Beneficiary{" +
                "codeCivilite='" + codeCivilite + '\'' +
                " , codeLienParente=" + codeLienParente +
                " , contratComplementaire=" + contratComplementaire +
                " , contratSurcomplementaire=" + contratSurcomplementaire +
                " , dateDebutCouvertureComplementaire=" + dateDebutCouvertureComplementaire +
                " , dateDebutCouvertureSurcomplementaire=" + dateDebutCouvertureSurcomplementaire +
                " , dateFinCouvertureComplementaire=" + dateFinCouvertureComplementaire +
                " , dateFinCouvertureSurcomplementaire=" + dateFinCouvertureSurcomplementaire +
                " , dateNaissance=" + dateNaissance +
                " , donneesSecuriteSociale=" + donneesSecuriteSociale +
                " , identifiant='" + identifiant + '\'' +
                " , libelleCivilite='" + libelleCivilite + '\'' +
                " , nom='" + nom + '\'' +
                " , prenom='" + prenom + '\'' +
                " , contracts=" + contracts +
                " , coordonneesBancaires=" + coordonneesBancaires +
                " , coordonneesPostalesEtMobiles=" + coordonneesPostalesEtMobiles +
                " , modesReceptionDecomptes=" + modesReceptionDecomptes +
                " , telephone='" + telephone + '\'' +
                " , nomPrenomConcatene='" + nomPrenomConcatene + '\'' +
                " , libellePaysOrigine='" + libellePaysOrigine + '\'' +
                " , libellePaysResidence='" + libellePaysResidence + '\'' +
                " , dateExpiration=" + dateExpiration +
                " , libellePaysResidenceOuExpatriation='" + libellePaysResidenceOuExpatriation + '\'' +
                " , enteteLibellePaysResidenceOuExpatriation='" + enteteLibellePaysResidenceOuExpatriation + '\'' +
                " , nni='" + nni + '\'' +
                " , email='" + email + '\'' +
                " , droitTPH=" + droitTPH +
                " , codeEtatTeletransmission='" + codeEtatTeletransmission + '\'' +
                " , libelleEtatTeletransmission='" + libelleEtatTeletransmission + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

    }
}
