/*
 * Holds boolean flags as a mutable data object, with one private field per flag and a getter and
 * setter for each. The paired mapper creates an instance with the no-argument constructor, fills
 * it through the setters and reads it back through the getters, so flags missing from the JSON
 * stay false. equals and hashCode cover every flag, so two instances with the same flag values
 * compare equal and hash alike, and either can be used as a key in a hash-based collection.
 */
package com.selvivan.henner.core.models.user;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Objects;

/**
 * The shown mapper reads and writes only the keys it lists, so a flag it does not list is neither
 * parsed nor serialized. equals and hashCode also name each field explicitly, so a new field left
 * out of them is ignored in comparisons.
 */
@JsonObject
public class Authorizations {

    /**
     * Its key in the mapper is habilitation_contact.
     */
    @JsonField
    private boolean contact;
    /**
     * Its key in the mapper is habilitation_mes_documents, which is fully snake case, unlike the
     * field name.
     */
    @JsonField
    private boolean mesDocuments;
    @JsonField
    private boolean certificatsObamaCare;
    /**
     * Its key in the mapper is habilitation_remboursements_consulter.
     */
    @JsonField
    private boolean remboursementsConsulter;
    /**
     * Its key in the mapper is habilitation_remboursements_consulterRepartitionSoins, which keeps
     * camel case after the last underscore.
     */
    @JsonField
    private boolean remboursementsConsulterRepartitionSoins;
    /**
     * Its key in the mapper is habilitation_affilie_consulterDonnees.
     */
    @JsonField
    private boolean affilieConsulterDonnees;
    /**
     * Its key in the mapper is habilitation_affilie_modifierDonneesPostalesEtMobiles.
     */
    @JsonField
    private boolean affilieModifierDonneesPostalesEtMobiles;
    /**
     * Its key in the mapper is habilitation_affilie_modifierCourriel.
     */
    @JsonField
    private boolean affilieModifierCourriel;
    /**
     * Its key in the mapper is habilitation_affilie_modifierDonneesBancaires.
     */
    @JsonField
    private boolean affilieModifierDonneesBancaires;
    @JsonField
    private boolean editionNouvelleCarteBlanche;
    /**
     * Its key in the mapper is habilitation_carteTiersPayant_recuperer.
     */
    @JsonField
    private boolean carteTiersPayantRecuperer;
    /**
     * Its key in the mapper is habilitation_carteTiersPayant_editerNouvelle.
     */
    @JsonField
    private boolean carteTiersPayantEditerNouvelle;
    /**
     * Its key in the mapper is habilitation_carte_tiers_payant_internationale, which is fully
     * snake case, unlike its two neighbours that share the same prefix.
     */
    @JsonField
    private boolean carteTiersPayantInternationale;
    /**
     * Its key in the mapper is habilitation_appels_cotisation_consulter.
     */
    @JsonField
    private boolean appelsCotisationConsulter;
    /**
     * Its key in the mapper is habilitation_remboursements_consulterReleve.
     */
    @JsonField
    private boolean remboursementsConsulterReleve;
    /**
     * Its key in the mapper is habilitation_priseEnChargeHospitaliere_consulter.
     */
    @JsonField
    private boolean priseEnChargeHospitaliereConsulter;
    /**
     * Its key in the mapper is habilitation_editionCertificatAffiliation, which is the field name
     * unchanged after the prefix.
     */
    @JsonField
    private boolean editionCertificatAffiliation;

    /**
     * Its key is habilitation_ followed by the field name unchanged, unlike most flags above,
     * whose keys split the name with underscores.
     */
    @JsonField
    private boolean accesReseauResmed;
    /**
     * Its key in the mapper is habilitation_demandeRemboursement_recupererDemandes.
     */
    @JsonField
    private boolean demandeRemboursementRecupererDemandes;
    /**
     * Its key in the mapper is habilitation_affilie_editerCertificatAffiliation. It is a separate
     * flag from editionCertificatAffiliation, with its own key, getter and setter.
     */
    @JsonField
    private boolean affilieEditerCertificatAffiliation;
    /**
     * Its key in the mapper is habilitation_teletransmission_demanderModification.
     */
    @JsonField
    private boolean teletransmissionDemanderModification;
    @JsonField
    private boolean reseauxSoinsRechercherPartenairesCarteBlanche;
    /**
     * Its key in the mapper is habilitation_reseauxSoins_rechercherPrestatairesHorsReseau.
     */
    @JsonField
    private boolean reseauxSoinsRechercherPrestatairesHorsReseau;
    @JsonField
    private boolean reseauxSoinsRechercherPartenairesResmed;
    /**
     * Its key in the mapper uses the spelling recupeper, so searching the mapper for this field's
     * name will not find it. Search for the setter call instead.
     */
    @JsonField
    private boolean reseauxSoinsRecupererFichePartenaireResmed;
    @JsonField
    private boolean reseauxSoinsRechercherPartenairesItelis;

    /**
     * These six flags are keyed in the mapper as habilitation_ followed by the field name
     * unchanged, like accesReseauResmed.
     */
    @JsonField
    private boolean accesReseauCarteBlanche;
    @JsonField
    private boolean accesReseauKalixia;
    @JsonField
    private boolean accesReseauViamedis;
    @JsonField
    private boolean accesReseauItelis;
    @JsonField
    private boolean accesReseauSanteClair;
    @JsonField
    private boolean accesReseauGenerali;

    /**
     * Boolean getters use the get prefix, not is. The mapper's serialize calls them by these
     * names, so renaming one means renaming its call there as well.
     */
    public boolean getContact() {
        return contact;
    }

    /**
     * Setters only assign, with no checks. parse calls them in the order the keys appear in the
     * input, so a repeated key overwrites the earlier value.
     */
    public void setContact(boolean contact) {
        this.contact = contact;
    }

    public boolean getMesDocuments() {
        return mesDocuments;
    }

    public void setMesDocuments(boolean mesDocuments) {
        this.mesDocuments = mesDocuments;
    }

    public boolean getCertificatsObamaCare() {
        return certificatsObamaCare;
    }

    public void setCertificatsObamaCare(boolean certificatsObamaCare) {
        this.certificatsObamaCare = certificatsObamaCare;
    }

    public boolean getRemboursementsConsulter() {
        return remboursementsConsulter;
    }

    public void setRemboursementsConsulter(boolean remboursementsConsulter) {
        this.remboursementsConsulter = remboursementsConsulter;
    }

    public boolean getRemboursementsConsulterRepartitionSoins() {
        return remboursementsConsulterRepartitionSoins;
    }

    public void setRemboursementsConsulterRepartitionSoins(boolean remboursementsConsulterRepartitionSoins) {
        this.remboursementsConsulterRepartitionSoins = remboursementsConsulterRepartitionSoins;
    }

    public boolean getAffilieConsulterDonnees() {
        return affilieConsulterDonnees;
    }

    public void setAffilieConsulterDonnees(boolean affilieConsulterDonnees) {
        this.affilieConsulterDonnees = affilieConsulterDonnees;
    }

    public boolean getAffilieModifierDonneesPostalesEtMobiles() {
        return affilieModifierDonneesPostalesEtMobiles;
    }

    public void setAffilieModifierDonneesPostalesEtMobiles(boolean affilieModifierDonneesPostalesEtMobiles) {
        this.affilieModifierDonneesPostalesEtMobiles = affilieModifierDonneesPostalesEtMobiles;
    }

    public boolean getAffilieModifierCourriel() {
        return affilieModifierCourriel;
    }

    public void setAffilieModifierCourriel(boolean affilieModifierCourriel) {
        this.affilieModifierCourriel = affilieModifierCourriel;
    }

    public boolean getAffilieModifierDonneesBancaires() {
        return affilieModifierDonneesBancaires;
    }

    public void setAffilieModifierDonneesBancaires(boolean affilieModifierDonneesBancaires) {
        this.affilieModifierDonneesBancaires = affilieModifierDonneesBancaires;
    }

    public boolean getEditionNouvelleCarteBlanche() {
        return editionNouvelleCarteBlanche;
    }

    public void setEditionNouvelleCarteBlanche(boolean editionNouvelleCarteBlanche) {
        this.editionNouvelleCarteBlanche = editionNouvelleCarteBlanche;
    }

    public boolean getCarteTiersPayantRecuperer() {
        return carteTiersPayantRecuperer;
    }

    public void setCarteTiersPayantRecuperer(boolean carteTiersPayantRecuperer) {
        this.carteTiersPayantRecuperer = carteTiersPayantRecuperer;
    }

    public boolean getCarteTiersPayantInternationale() {
        return carteTiersPayantInternationale;
    }

    public void setCarteTiersPayantInternationale(boolean carteTiersPayantInternationale) {
        this.carteTiersPayantInternationale = carteTiersPayantInternationale;
    }

    public boolean getAppelsCotisationConsulter() {
        return appelsCotisationConsulter;
    }

    public void setAppelsCotisationConsulter(boolean appelsCotisationConsulter) {
        this.appelsCotisationConsulter = appelsCotisationConsulter;
    }

    public boolean getRemboursementsConsulterReleve() {
        return remboursementsConsulterReleve;
    }

    public void setRemboursementsConsulterReleve(boolean remboursementsConsulterReleve) {
        this.remboursementsConsulterReleve = remboursementsConsulterReleve;
    }

    public boolean getPriseEnChargeHospitaliereConsulter() {
        return priseEnChargeHospitaliereConsulter;
    }

    public void setPriseEnChargeHospitaliereConsulter(boolean priseEnChargeHospitaliereConsulter) {
        this.priseEnChargeHospitaliereConsulter = priseEnChargeHospitaliereConsulter;
    }

    public boolean getEditionCertificatAffiliation() {
        return editionCertificatAffiliation;
    }

    public void setEditionCertificatAffiliation(boolean editionCertificatAffiliation) {
        this.editionCertificatAffiliation = editionCertificatAffiliation;
    }

    public boolean getCarteTiersPayantEditerNouvelle() {
        return carteTiersPayantEditerNouvelle;
    }

    public void setCarteTiersPayantEditerNouvelle(boolean carteTiersPayantEditerNouvelle) {
        this.carteTiersPayantEditerNouvelle = carteTiersPayantEditerNouvelle;
    }

    public boolean getAccesReseauResmed() {
        return accesReseauResmed;
    }

    public void setAccesReseauResmed(boolean accesReseauResmed) {
        this.accesReseauResmed = accesReseauResmed;
    }

    public boolean getDemandeRemboursementRecupererDemandes() {
        return demandeRemboursementRecupererDemandes;
    }

    public void setDemandeRemboursementRecupererDemandes(boolean demandeRemboursementRecupererDemandes) {
        this.demandeRemboursementRecupererDemandes = demandeRemboursementRecupererDemandes;
    }

    public boolean getAffilieEditerCertificatAffiliation() {
        return affilieEditerCertificatAffiliation;
    }

    public void setAffilieEditerCertificatAffiliation(boolean affilieEditerCertificatAffiliation) {
        this.affilieEditerCertificatAffiliation = affilieEditerCertificatAffiliation;
    }

    public boolean getTeletransmissionDemanderModification() {
        return teletransmissionDemanderModification;
    }

    public void setTeletransmissionDemanderModification(boolean teletransmissionDemanderModification) {
        this.teletransmissionDemanderModification = teletransmissionDemanderModification;
    }

    public boolean getReseauxSoinsRechercherPartenairesCarteBlanche() {
        return reseauxSoinsRechercherPartenairesCarteBlanche;
    }

    public void setReseauxSoinsRechercherPartenairesCarteBlanche(boolean reseauxSoinsRechercherPartenairesCarteBlanche) {
        this.reseauxSoinsRechercherPartenairesCarteBlanche = reseauxSoinsRechercherPartenairesCarteBlanche;
    }

    public boolean getReseauxSoinsRechercherPrestatairesHorsReseau() {
        return reseauxSoinsRechercherPrestatairesHorsReseau;
    }

    public void setReseauxSoinsRechercherPrestatairesHorsReseau(boolean reseauxSoinsRechercherPrestatairesHorsReseau) {
        this.reseauxSoinsRechercherPrestatairesHorsReseau = reseauxSoinsRechercherPrestatairesHorsReseau;
    }

    public boolean getReseauxSoinsRechercherPartenairesResmed() {
        return reseauxSoinsRechercherPartenairesResmed;
    }

    public void setReseauxSoinsRechercherPartenairesResmed(boolean reseauxSoinsRechercherPartenairesResmed) {
        this.reseauxSoinsRechercherPartenairesResmed = reseauxSoinsRechercherPartenairesResmed;
    }

    public boolean getReseauxSoinsRecupererFichePartenaireResmed() {
        return reseauxSoinsRecupererFichePartenaireResmed;
    }

    public void setReseauxSoinsRecupererFichePartenaireResmed(boolean reseauxSoinsRecupererFichePartenaireResmed) {
        this.reseauxSoinsRecupererFichePartenaireResmed = reseauxSoinsRecupererFichePartenaireResmed;
    }

    public boolean getReseauxSoinsRechercherPartenairesItelis() {
        return reseauxSoinsRechercherPartenairesItelis;
    }

    public void setReseauxSoinsRechercherPartenairesItelis(boolean reseauxSoinsRechercherPartenairesItelis) {
        this.reseauxSoinsRechercherPartenairesItelis = reseauxSoinsRechercherPartenairesItelis;
    }

    public boolean getAccesReseauCarteBlanche() {
        return accesReseauCarteBlanche;
    }

    public void setAccesReseauCarteBlanche(boolean value) {
        this.accesReseauCarteBlanche = value;
    }

    public boolean getAccesReseauKalixia() {
        return accesReseauKalixia;
    }

    public void setAccesReseauKalixia(boolean value) {
        this.accesReseauKalixia = value;
    }

    public boolean getAccesReseauViamedis() {
        return accesReseauViamedis;
    }

    public void setAccesReseauViamedis(boolean value) {
        this.accesReseauViamedis = value;
    }

    public boolean getAccesReseauItelis() {
        return accesReseauItelis;
    }

    public void setAccesReseauItelis(boolean value) {
        this.accesReseauItelis = value;
    }

    public boolean getAccesReseauSanteClair() {
        return accesReseauSanteClair;
    }

    public void setAccesReseauSanteClair(boolean value) {
        this.accesReseauSanteClair = value;
    }

    public boolean getAccesReseauGenerali() {
        return accesReseauGenerali;
    }

    public void setAccesReseauGenerali(boolean value) {
        this.accesReseauGenerali = value;
    }

    /**
     * Because this uses getClass and not instanceof, an instance of a subclass never equals an
     * Authorizations, even with the same flags, and equals stays symmetric. After the identity and
     * class checks, all 32 flags must match, and the chain of && stops at the first one that
     * differs.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Authorizations that = (Authorizations) o;
        return contact == that.contact &&
                mesDocuments == that.mesDocuments &&
                certificatsObamaCare == that.certificatsObamaCare &&
                remboursementsConsulter == that.remboursementsConsulter &&
                remboursementsConsulterRepartitionSoins == that.remboursementsConsulterRepartitionSoins &&
                affilieConsulterDonnees == that.affilieConsulterDonnees &&
                affilieModifierDonneesPostalesEtMobiles == that.affilieModifierDonneesPostalesEtMobiles &&
                affilieModifierCourriel == that.affilieModifierCourriel &&
                affilieModifierDonneesBancaires == that.affilieModifierDonneesBancaires &&
                editionNouvelleCarteBlanche == that.editionNouvelleCarteBlanche &&
                carteTiersPayantRecuperer == that.carteTiersPayantRecuperer &&
                carteTiersPayantEditerNouvelle == that.carteTiersPayantEditerNouvelle &&
                carteTiersPayantInternationale == that.carteTiersPayantInternationale &&
                appelsCotisationConsulter == that.appelsCotisationConsulter &&
                remboursementsConsulterReleve == that.remboursementsConsulterReleve &&
                priseEnChargeHospitaliereConsulter == that.priseEnChargeHospitaliereConsulter &&
                editionCertificatAffiliation == that.editionCertificatAffiliation &&
                accesReseauResmed == that.accesReseauResmed &&
                demandeRemboursementRecupererDemandes == that.demandeRemboursementRecupererDemandes &&
                affilieEditerCertificatAffiliation == that.affilieEditerCertificatAffiliation &&
                teletransmissionDemanderModification == that.teletransmissionDemanderModification &&
                reseauxSoinsRechercherPartenairesCarteBlanche == that.reseauxSoinsRechercherPartenairesCarteBlanche &&
                reseauxSoinsRechercherPrestatairesHorsReseau == that.reseauxSoinsRechercherPrestatairesHorsReseau &&
                reseauxSoinsRechercherPartenairesResmed == that.reseauxSoinsRechercherPartenairesResmed &&
                reseauxSoinsRecupererFichePartenaireResmed == that.reseauxSoinsRecupererFichePartenaireResmed &&
                reseauxSoinsRechercherPartenairesItelis == that.reseauxSoinsRechercherPartenairesItelis &&
                accesReseauCarteBlanche == that.accesReseauCarteBlanche &&
                accesReseauKalixia == that.accesReseauKalixia &&
                accesReseauViamedis == that.accesReseauViamedis &&
                accesReseauItelis == that.accesReseauItelis &&
                accesReseauSanteClair == that.accesReseauSanteClair &&
                accesReseauGenerali == that.accesReseauGenerali;
    }

    /**
     * Objects.hash boxes each flag as a Boolean and combines them from a start of 1 as 31 * result
     * + element hash, over the same 32 fields that equals compares, so equal instances get equal
     * hashes. Boolean.hashCode is 1231 for true and 1237 for false, so with contact true the first
     * step gives 31 * 1 + 1231 = 1262. Because a flag's position changes its multiplier, swapping
     * two flags' values usually changes the result.
     */
    @Override public int hashCode() {
        return Objects.hash(contact,
                mesDocuments,
                certificatsObamaCare,
                remboursementsConsulter,
                remboursementsConsulterRepartitionSoins,
                affilieConsulterDonnees,
                affilieModifierDonneesPostalesEtMobiles,
                affilieModifierCourriel,
                affilieModifierDonneesBancaires,
                editionNouvelleCarteBlanche,
                carteTiersPayantRecuperer,
                carteTiersPayantEditerNouvelle,
                carteTiersPayantInternationale,
                appelsCotisationConsulter,
                remboursementsConsulterReleve,
                priseEnChargeHospitaliereConsulter,
                editionCertificatAffiliation,
                accesReseauResmed,
                demandeRemboursementRecupererDemandes,
                affilieEditerCertificatAffiliation,
                teletransmissionDemanderModification,
                reseauxSoinsRechercherPartenairesCarteBlanche,
                reseauxSoinsRechercherPrestatairesHorsReseau,
                reseauxSoinsRechercherPartenairesResmed,
                reseauxSoinsRecupererFichePartenaireResmed,
                reseauxSoinsRechercherPartenairesItelis,
                accesReseauCarteBlanche,
                accesReseauKalixia,
                accesReseauViamedis,
                accesReseauItelis,
                accesReseauSanteClair,
                accesReseauGenerali);
    }
}
