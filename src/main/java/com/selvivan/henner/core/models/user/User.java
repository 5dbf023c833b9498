/*
 * Holds six strings and a TransmissionMode mapped to and from JSON, with equals and hashCode by
 * value over all seven fields. The constructors fill different subsets and leave the rest null.
 * getLogin, getId and getIdentifiant all read the same field.
 */
package com.selvivan.henner.core.models.user;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Objects;

@JsonObject
public class User {

    @JsonField
    private String courriel;
    @JsonField
    private String identifiant;
    @JsonField
    private String motDePasse;
    @JsonField
    private String nom;
    @JsonField
    private String prenom;
    /**
     * The mapper reads and writes this field under the key codeModeTransmissionMotDePasse through
     * the TransmissionMode converter. It stays null unless a known code is read or it is set
     * directly.
     */
    @JsonField(typeConverter = TransmissionMode.TransmissionModeConverter.class)
    private TransmissionMode transmissionMode;
    @JsonField
    private String dateNaissance;

    // For deserialization
    public User() {
    }

    public User(String identifiant) {
        this.identifiant = identifiant;
    }

    /**
     * Leaves transmissionMode, courriel, nom and prenom null.
     */
    public User(String identifiant, String motDePasse, String dateNaissance) {
        this.identifiant = identifiant;
        this.motDePasse = motDePasse;
        this.dateNaissance = dateNaissance;
    }

    /**
     * Leaves motDePasse, courriel, nom and prenom null. A call with a literal null as the second
     * argument fits this constructor and the previous one equally, so it does not compile without
     * a cast.
     */
    public User(String identifiant, TransmissionMode transmissionMode, String dateNaissance) {
        this.identifiant = identifiant;
        this.transmissionMode = transmissionMode;
        this.dateNaissance = dateNaissance;
    }

    public String getCourriel() {
        return courriel;
    }

    public void setCourriel(String courriel) {
        this.courriel = courriel;
    }

    public String getIdentifiant() {
        return identifiant;
    }

    /** The login: the identifier. */
    public String getLogin() {
        return identifiant;
    }

    /** The user's id in the session (the beneficiary id): the identifier. */
    public String getId() {
        return identifiant;
    }

    /**
     * Changing the identifier also changes what getLogin and getId return.
     */
    public void setIdentifiant(String identifiant) {
        this.identifiant = identifiant;
    }

    public String getMotDePasse() {
        return motDePasse;
    }

    public void setMotDePasse(String motDePasse) {
        this.motDePasse = motDePasse;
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

    public TransmissionMode getTransmissionMode() {
        return transmissionMode;
    }

    public void setTransmissionMode(TransmissionMode transmissionMode) {
        this.transmissionMode = transmissionMode;
    }

    public String getDateNaissance() {
        return dateNaissance;
    }

    public void setDateNaissance(String dateNaissance) {
        this.dateNaissance = dateNaissance;
    }

    /**
     * Uses getClass, so subclass instances never equal a User. The enum field is compared with !=
     * because each constant is a single instance, and the strings use null-safe Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        User user = (User) o;
        return !(!Objects.equals(courriel, user.courriel) || !Objects.equals(identifiant, user.identifiant) || !Objects.equals(motDePasse, user.motDePasse) || !Objects.equals(nom, user.nom) || !Objects.equals(prenom, user.prenom) || transmissionMode != user.transmissionMode || !Objects.equals(dateNaissance, user.dateNaissance));
    }

    /**
     * Hashes the same seven fields that equals compares, so equal users get equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(courriel, identifiant, motDePasse, nom, prenom, transmissionMode, dateNaissance);
    }
}
