/*
 * Converts an Authorizations object to and from a flat JSON object of boolean flags, as a
 * LoganSquare JsonMapper. parse checks that the parser sits on an object, then walks its fields
 * one at a time and hands each value to parseField. parseField matches the key against a fixed
 * list of strings and calls the matching setter, dropping keys it does not know. serialize reads
 * every flag back through the getters and writes each under the same key string, so the two
 * methods' strings must stay identical for a round trip to keep every flag. Each parse call fills
 * a fresh instance.
 */
package com.selvivan.henner.core.models.user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Authorizations$$JsonObjectMapper extends JsonMapper<Authorizations> {
  @Override
  public Authorizations parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token checks, so non-object input discards it and returns
    // null. Every flag that is not present in the JSON keeps Java's default of false.
    Authorizations instance = new Authorizations();
    // A parser that has not been advanced yet has no current token, so it is stepped once onto the
    // first token. A parser that an enclosing mapper has already positioned is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object start, such as a JSON null or an array, gives null.
    // skipChildren moves past a whole array so the caller's parser resumes after this value, and
    // it does nothing on a scalar. Example: for [true,false] the parser ends on the closing
    // bracket and parse returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name, and the loop ends on the object's closing brace, where it
    // leaves the parser for the caller.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value, which is where parseField expects the parser to
      // be.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was a nested object or array that parseField did not read, this skips to its
      // end so the next nextToken lands on the following field name. Example:
      // {"habilitation_contact":true,"x":[1]} sets contact to true, skips x, and leaves every
      // other flag false.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Authorizations instance, String fieldName, JsonParser jsonParser) throws IOException {
    // These literal strings are the names used in the JSON. Renaming a Java field or setter does
    // not change them, and any edit to a string here must be matched in serialize.
    if ("habilitation_accesReseauCarteBlanche".equals(fieldName)) {
      instance.setAccesReseauCarteBlanche(jsonParser.getValueAsBoolean());
    } else if ("habilitation_accesReseauGenerali".equals(fieldName)) {
      instance.setAccesReseauGenerali(jsonParser.getValueAsBoolean());
    } else if ("habilitation_accesReseauItelis".equals(fieldName)) {
      instance.setAccesReseauItelis(jsonParser.getValueAsBoolean());
    } else if ("habilitation_accesReseauKalixia".equals(fieldName)) {
      instance.setAccesReseauKalixia(jsonParser.getValueAsBoolean());
    } else if ("habilitation_accesReseauResmed".equals(fieldName)) {
      instance.setAccesReseauResmed(jsonParser.getValueAsBoolean());
    } else if ("habilitation_accesReseauSanteClair".equals(fieldName)) {
      instance.setAccesReseauSanteClair(jsonParser.getValueAsBoolean());
    } else if ("habilitation_accesReseauViamedis".equals(fieldName)) {
      instance.setAccesReseauViamedis(jsonParser.getValueAsBoolean());
    } else if ("habilitation_affilie_consulterDonnees".equals(fieldName)) {
      instance.setAffilieConsulterDonnees(jsonParser.getValueAsBoolean());
    } else if ("habilitation_affilie_editerCertificatAffiliation".equals(fieldName)) {
      instance.setAffilieEditerCertificatAffiliation(jsonParser.getValueAsBoolean());
    } else if ("habilitation_affilie_modifierCourriel".equals(fieldName)) {
      instance.setAffilieModifierCourriel(jsonParser.getValueAsBoolean());
    } else if ("habilitation_affilie_modifierDonneesBancaires".equals(fieldName)) {
      instance.setAffilieModifierDonneesBancaires(jsonParser.getValueAsBoolean());
    } else if ("habilitation_affilie_modifierDonneesPostalesEtMobiles".equals(fieldName)) {
      instance.setAffilieModifierDonneesPostalesEtMobiles(jsonParser.getValueAsBoolean());
    } else if ("habilitation_appels_cotisation_consulter".equals(fieldName)) {
      instance.setAppelsCotisationConsulter(jsonParser.getValueAsBoolean());
    } else if ("habilitation_carteTiersPayant_editerNouvelle".equals(fieldName)) {
      instance.setCarteTiersPayantEditerNouvelle(jsonParser.getValueAsBoolean());
    } else if ("habilitation_carteTiersPayant_recuperer".equals(fieldName)) {
      instance.setCarteTiersPayantRecuperer(jsonParser.getValueAsBoolean());
    } else if ("habilitation_carte_tiers_payant_internationale".equals(fieldName)) {
      instance.setCarteTiersPayantInternationale(jsonParser.getValueAsBoolean());
    } else if ("habilitation_certificats_obama_care".equals(fieldName)) {
      instance.setCertificatsObamaCare(jsonParser.getValueAsBoolean());
    } else if ("habilitation_contact".equals(fieldName)) {
      instance.setContact(jsonParser.getValueAsBoolean());
    } else if ("habilitation_demandeRemboursement_recupererDemandes".equals(fieldName)) {
      instance.setDemandeRemboursementRecupererDemandes(jsonParser.getValueAsBoolean());
    } else if ("habilitation_editionCertificatAffiliation".equals(fieldName)) {
      instance.setEditionCertificatAffiliation(jsonParser.getValueAsBoolean());
    } else if ("habilitation_edition_nouvelle_carte_blanche".equals(fieldName)) {
      instance.setEditionNouvelleCarteBlanche(jsonParser.getValueAsBoolean());
    } else if ("habilitation_mes_documents".equals(fieldName)) {
      instance.setMesDocuments(jsonParser.getValueAsBoolean());
    } else if ("habilitation_priseEnChargeHospitaliere_consulter".equals(fieldName)) {
      instance.setPriseEnChargeHospitaliereConsulter(jsonParser.getValueAsBoolean());
    } else if ("habilitation_remboursements_consulter".equals(fieldName)) {
      instance.setRemboursementsConsulter(jsonParser.getValueAsBoolean());
    } else if ("habilitation_remboursements_consulterReleve".equals(fieldName)) {
      instance.setRemboursementsConsulterReleve(jsonParser.getValueAsBoolean());
    } else if ("habilitation_remboursements_consulterRepartitionSoins".equals(fieldName)) {
      instance.setRemboursementsConsulterRepartitionSoins(jsonParser.getValueAsBoolean());
    } else if ("habilitation_reseauxSoins_rechercherPartenairesCarteBlanche".equals(fieldName)) {
      instance.setReseauxSoinsRechercherPartenairesCarteBlanche(jsonParser.getValueAsBoolean());
    } else if ("habilitation_reseauxSoins_rechercherPartenairesItelis".equals(fieldName)) {
      instance.setReseauxSoinsRechercherPartenairesItelis(jsonParser.getValueAsBoolean());
    } else if ("habilitation_reseauxSoins_rechercherPartenairesResmed".equals(fieldName)) {
      instance.setReseauxSoinsRechercherPartenairesResmed(jsonParser.getValueAsBoolean());
    } else if ("habilitation_reseauxSoins_rechercherPrestatairesHorsReseau".equals(fieldName)) {
      instance.setReseauxSoinsRechercherPrestatairesHorsReseau(jsonParser.getValueAsBoolean());
    } else if ("habilitation_reseauxSoins_recupeperFichePartenaireResmed".equals(fieldName)) {
      instance.setReseauxSoinsRecupererFichePartenaireResmed(jsonParser.getValueAsBoolean());
    } else if ("habilitation_teletransmission_demanderModification".equals(fieldName)) {
      instance.setTeletransmissionDemanderModification(jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(Authorizations object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Keys are written in sorted order, the same order as parseField's branches. parse does not
    // depend on the order of keys, so reordering these lines does not affect reading.
    jsonGenerator.writeBooleanField("habilitation_accesReseauCarteBlanche", object.getAccesReseauCarteBlanche());
    jsonGenerator.writeBooleanField("habilitation_accesReseauGenerali", object.getAccesReseauGenerali());
    jsonGenerator.writeBooleanField("habilitation_accesReseauItelis", object.getAccesReseauItelis());
    jsonGenerator.writeBooleanField("habilitation_accesReseauKalixia", object.getAccesReseauKalixia());
    jsonGenerator.writeBooleanField("habilitation_accesReseauResmed", object.getAccesReseauResmed());
    jsonGenerator.writeBooleanField("habilitation_accesReseauSanteClair", object.getAccesReseauSanteClair());
    jsonGenerator.writeBooleanField("habilitation_accesReseauViamedis", object.getAccesReseauViamedis());
    jsonGenerator.writeBooleanField("habilitation_affilie_consulterDonnees", object.getAffilieConsulterDonnees());
    jsonGenerator.writeBooleanField("habilitation_affilie_editerCertificatAffiliation", object.getAffilieEditerCertificatAffiliation());
    jsonGenerator.writeBooleanField("habilitation_affilie_modifierCourriel", object.getAffilieModifierCourriel());
    jsonGenerator.writeBooleanField("habilitation_affilie_modifierDonneesBancaires", object.getAffilieModifierDonneesBancaires());
    jsonGenerator.writeBooleanField("habilitation_affilie_modifierDonneesPostalesEtMobiles", object.getAffilieModifierDonneesPostalesEtMobiles());
    jsonGenerator.writeBooleanField("habilitation_appels_cotisation_consulter", object.getAppelsCotisationConsulter());
    jsonGenerator.writeBooleanField("habilitation_carteTiersPayant_editerNouvelle", object.getCarteTiersPayantEditerNouvelle());
    jsonGenerator.writeBooleanField("habilitation_carteTiersPayant_recuperer", object.getCarteTiersPayantRecuperer());
    jsonGenerator.writeBooleanField("habilitation_carte_tiers_payant_internationale", object.getCarteTiersPayantInternationale());
    jsonGenerator.writeBooleanField("habilitation_certificats_obama_care", object.getCertificatsObamaCare());
    jsonGenerator.writeBooleanField("habilitation_contact", object.getContact());
    jsonGenerator.writeBooleanField("habilitation_demandeRemboursement_recupererDemandes", object.getDemandeRemboursementRecupererDemandes());
    jsonGenerator.writeBooleanField("habilitation_editionCertificatAffiliation", object.getEditionCertificatAffiliation());
    jsonGenerator.writeBooleanField("habilitation_edition_nouvelle_carte_blanche", object.getEditionNouvelleCarteBlanche());
    jsonGenerator.writeBooleanField("habilitation_mes_documents", object.getMesDocuments());
    jsonGenerator.writeBooleanField("habilitation_priseEnChargeHospitaliere_consulter", object.getPriseEnChargeHospitaliereConsulter());
    jsonGenerator.writeBooleanField("habilitation_remboursements_consulter", object.getRemboursementsConsulter());
    jsonGenerator.writeBooleanField("habilitation_remboursements_consulterReleve", object.getRemboursementsConsulterReleve());
    jsonGenerator.writeBooleanField("habilitation_remboursements_consulterRepartitionSoins", object.getRemboursementsConsulterRepartitionSoins());
    jsonGenerator.writeBooleanField("habilitation_reseauxSoins_rechercherPartenairesCarteBlanche", object.getReseauxSoinsRechercherPartenairesCarteBlanche());
    jsonGenerator.writeBooleanField("habilitation_reseauxSoins_rechercherPartenairesItelis", object.getReseauxSoinsRechercherPartenairesItelis());
    jsonGenerator.writeBooleanField("habilitation_reseauxSoins_rechercherPartenairesResmed", object.getReseauxSoinsRechercherPartenairesResmed());
    jsonGenerator.writeBooleanField("habilitation_reseauxSoins_rechercherPrestatairesHorsReseau", object.getReseauxSoinsRechercherPrestatairesHorsReseau());
    jsonGenerator.writeBooleanField("habilitation_reseauxSoins_recupeperFichePartenaireResmed", object.getReseauxSoinsRecupererFichePartenaireResmed());
    jsonGenerator.writeBooleanField("habilitation_teletransmission_demanderModification", object.getTeletransmissionDemanderModification());
    // Closes the object only when this call opened it, which keeps the start and end writes
    // balanced.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
