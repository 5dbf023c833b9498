/*
 * Holds one care partner as returned by the server, with coordinates, an attached document, a
 * classification, several string lists and text fields, plus a local selection flag used through
 * Checkable. The generated mapper creates it with the implicit constructor, fills it through the
 * setters and reads it through the getters under the @JsonField names; selected is marked
 * @JsonIgnore so it is never read from or written to JSON. Getters hand back the stored lists
 * themselves, so changes made through them alter this object.
 */
package com.selvivan.henner.core.models.resMed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.Checkable;
import com.selvivan.henner.core.models.networkCare.NetworkCareCoordinates;

import java.util.List;
import java.util.Objects;

@SuppressLint("ParcelCreator")
@JsonObject
public class ResMedPartner implements Parcelable, Checkable {

    /**
     * Nested object under the coordonnees key, parsed by the NetworkCareCoordinates mapper; null
     * when the key is absent or its value is not a JSON object.
     */
    @JsonField(name = "coordonnees")
    private NetworkCareCoordinates coordinates;

    /**
     * String lists like this one stay null when the key is missing and can hold null entries taken
     * from JSON null elements.
     */
    @JsonField(name = "descriptions")
    private List<String> descriptions;

    @JsonField(name = "documentPartenairesRattaches")
    private DocumentPDF attachedDocument;

    @JsonField(name = "genre")
    private String genre;

    @JsonField(name = "identifiant")
    private String identifier;

    /**
     * Read and written through PartnerTypeConverter, so the JSON holds the numeric code as text
     * and an unlisted code leaves this null.
     */
    @JsonField(name = "identifiantType", typeConverter = PartnerType.PartnerTypeConverter.class)
    private PartnerType identifierType;

    @JsonField(name = "languesParlees")
    private List<String> spokenLanguages;

    @JsonField(name = "libelleType")
    private String typeLabel;

    @JsonField(name = "modesCommunications")
    private List<ResMedCommunicationMode> communicationModes;

    @JsonField(name = "nom")
    private String name;

    @JsonField(name = "services")
    private List<String> services;

    @JsonField(name = "siteInternet")
    private String website;

    @JsonField(name = "specialites")
    private List<String> specialties;

    @JsonField(name = "titre")
    private String title;

    @JsonField(name = "typesAccords")
    private List<String> agreementTypes;

    /**
     * Selection state only: false on every new instance, including each parsed one, and kept out
     * of JSON.
     */
    @JsonIgnore
    private boolean selected = false;

    public NetworkCareCoordinates getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(final NetworkCareCoordinates coordinates) {
        this.coordinates = coordinates;
    }

    public List<String> getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(final List<String> descriptions) {
        this.descriptions = descriptions;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(final String genre) {
        this.genre = genre;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(final String identifier) {
        this.identifier = identifier;
    }

    public List<String> getSpokenLanguages() {
        return spokenLanguages;
    }

    public void setSpokenLanguages(final List<String> spokenLanguages) {
        this.spokenLanguages = spokenLanguages;
    }

    public List<ResMedCommunicationMode> getCommunicationModes() {
        return communicationModes;
    }

    public void setCommunicationModes(final List<ResMedCommunicationMode> communicationModes) {
        this.communicationModes = communicationModes;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public List<String> getServices() {
        return services;
    }

    public void setServices(final List<String> services) {
        this.services = services;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(final String website) {
        this.website = website;
    }

    public List<String> getSpecialties() {
        return specialties;
    }

    public void setSpecialties(final List<String> specialties) {
        this.specialties = specialties;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public List<String> getAgreementTypes() {
        return agreementTypes;
    }

    public void setAgreementTypes(final List<String> agreementTypes) {
        this.agreementTypes = agreementTypes;
    }

    public DocumentPDF getAttachedDocument() {
        return attachedDocument;
    }

    public void setAttachedDocument(final DocumentPDF attachedDocument) {
        this.attachedDocument = attachedDocument;
    }

    public PartnerType getIdentifierType() {
        return identifierType;
    }

    public void setIdentifierType(final PartnerType identifierType) {
        this.identifierType = identifierType;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(final String typeLabel) {
        this.typeLabel = typeLabel;
    }

    @Override
    public boolean isChecked() {
        return selected;
    }

    @Override
    public void setChecked(final boolean checked) {
        this.selected = checked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ResMedPartner that = (ResMedPartner) o;
        return selected == that.selected
                && Objects.equals(coordinates, that.coordinates)
                && Objects.equals(descriptions, that.descriptions)
                && Objects.equals(attachedDocument, that.attachedDocument)
                && Objects.equals(genre, that.genre)
                && Objects.equals(identifier, that.identifier)
                && identifierType == that.identifierType
                && Objects.equals(spokenLanguages, that.spokenLanguages)
                && Objects.equals(typeLabel, that.typeLabel)
                && Objects.equals(communicationModes, that.communicationModes)
                && Objects.equals(name, that.name)
                && Objects.equals(services, that.services)
                && Objects.equals(website, that.website)
                && Objects.equals(specialties, that.specialties)
                && Objects.equals(title, that.title)
                && Objects.equals(agreementTypes, that.agreementTypes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(coordinates, descriptions, attachedDocument, genre, identifier, identifierType, spokenLanguages, typeLabel, communicationModes, name, services, website, specialties, title, agreementTypes, selected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

    }
}
