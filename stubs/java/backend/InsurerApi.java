// Stand-in for the insurer's back end, used by the tests and the start: every POST endpoint under
// /api/ that the app's services declare, with the envelopes its LoganSquare mappers read and write.
package backend;

import backend.InsurerData.Claim;
import backend.InsurerData.Member;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.InsurerData.TODAY;
import static backend.InsurerData.beneficiaryRef;
import static backend.InsurerData.codes;
import static backend.Json.arr;
import static backend.Json.items;
import static backend.Json.obj;
import static backend.Json.text;

/**
 * Answers one call from its endpoint (the path after {@code /api/}) and its request envelope
 * ({@code codeLangue}, {@code identifiantClient}, {@code donnees}, plus {@code cleAuthentification}
 * once logged in) with a response envelope ({@code statut}, {@code codeStatut}, {@code messages},
 * {@code messagesTechniques}, {@code donnees}). Error codes are those the app routes: -110 wrong
 * credentials, -120 locked account, -130 account not activated, -140 birth date needed, -210
 * session expired, -240 service unavailable; -100 is any other refusal.
 */
final class InsurerApi {

    static final String MINIMUM_VERSION = "1.3.0";
    private static final String DOWNLOAD_URL = "https://store.example.com/apps/members";
    private static final String INCORRECT = "Incorrect identifier or password";
    private static final String LOCKED = "Your account is locked after 3 failed attempts: please ask for a new password";
    private static final String PASSWORD_RULE = "The password must have at least 8 characters, with letters and digits";
    private static final String ALERT = "ALERTE_ELECTRONIQUE";

    private final InsurerData data;
    private final Map<String, Member> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    InsurerApi(InsurerData data) {
        this.data = data;
    }

    /** The response envelope, or null when no endpoint has this name. */
    ObjectNode call(String endpoint, JsonNode request) {
        JsonNode in = request.path("donnees");
        switch (endpoint) {
            case "utilisateur/authentifier": return authenticate(request, in);
            case "utilisateur/demander-mot-de-passe-temporaire-etape1":
            case "utilisateur/reinitialiser-mot-de-passe-etape1": return askTemporaryPassword(in);
            case "utilisateur/demander-mot-de-passe-temporaire-etape2":
            case "utilisateur/reinitialiser-mot-de-passe-etape2": return sendTemporaryPassword(in);
            case "public/verifier-compatibilite-application": return checkVersion(in);
            case "public/verifier-disponibilite-application": return checkAvailability(in);
            case "referentiel/recuperer-tout": return ok(data.referenceTable);
            default: break;
        }
        Member m = sessions.get(text(request, "cleAuthentification"));
        if (m == null) {
            return known(endpoint) ? ko(-210, "Your session has expired, please log in again") : null;
        }
        if (m.unavailable && known(endpoint) && !endpoint.equals("utilisateur/deconnecter")) {
            return ko(-240, "The service is temporarily unavailable, please try again later");
        }
        switch (endpoint) {
            case "utilisateur/deconnecter":
                sessions.remove(text(request, "cleAuthentification"));
                return ok("You are disconnected");
            case "utilisateur/modifier-mot-de-passe": return changePassword(m, in);
            case "utilisateur/verifier-validite-mot-de-passe":
                return validPassword(text(in, "motDePasse")) ? ok("Valid password") : ko(-100, PASSWORD_RULE);
            case "affilie/recuperer-informations": return memberInformations(m);
            case "affilie/recuperer-coordonnees": return ok(obj("coordonneesBancaires", m.bank, "coordonneesPostalesEtMobiles", m.postal,
                    "modesReceptionDecomptes", obj("codeModeReceptionDecomptes", m.countMode), "modesReceptionCotisations", obj(),
                    "modesReceptionCarteTiersPayant", obj()));
            case "affilie/enregistrer-coordonnees": return saveDetails(m, in, false);
            case "affilie/enregistrer-courriel": return saveDetails(m, in, true);
            case "affilie/editer-certificat-affiliation": return certificate(m, in);
            case "affilie/recuperer-modes-transmission-decomptes": return ok(codes(ALERT, "Electronic alert", "PAPIER", "Paper"));
            case "affilie/modifier-mode-transmission-decomptes": return setCountMode(m, text(in, "codeModeTransmissionDecomptes"));
            case "affilie/modifier-mode-transmission": return ok("Your choice has been saved");
            case "appels-de-cotisation": return ok(arr(m.contracts));
            case "carte-tiers-payant/recuperer-document": return tpCard(m, in.path("formatPourImpression").asBoolean());
            case "carte-tiers-payant":
                addMessage(m, 0L, "Henner", m.fullName(), "Third-party payment card",
                        "Your request for a new third-party payment card has been registered.", null, arr());
                return ok(obj("delaiTraitementEnJours", 10));
            case "droits-affiliation/recuperer-informations": return hennerPass(m, in, false);
            case "droits-affiliation/recuperer-document": return hennerPass(m, in, true);
            case "messagerie/recuperer-conversations": return conversations(m);
            case "messagerie/recuperer-piece-jointe": return attachment(m, in.path("message"));
            case "messagerie/marquer-message-lu": return markRead(m, in.path("message").path("identifiant").asLong());
            case "messagerie/supprimer-message": return deleteConversation(m, in.path("message").path("identifiant").asLong());
            case "messagerie/envoyer-message":
            case "demandes/envoyer-message": return sendMessage(m, in);
            case "documents/get-document": return document(m, text(in, "identifiantDocument"));
            case "documents/recuperer-formulaires-demandes-ententes-prealables": return ok(obj("documentCommun", form(1001), "documentDentaire", form(1002),
                    "documentHospitalisation", form(1003), "documentActesEnSerie", form(1004), "demandesRemboursement", arr(form(1005))));
            case "documents/recuperer-formulaire-prise-en-charge-hospitaliere": return ok(form(1006));
            case "documents/enregistrer-demande-prise-en-charge-hospitaliere": return sendPec(m, in);
            case "remboursements/recuperer-lignes-actes": return refunds(m, text(in, "pieceJustificativeManquante"));
            case "remboursements/enregistrer-lignes-actes-en-attente-de-pieces-justificatives": return sendRefundDocuments(m, in);
            case "remboursements/recuperer-repartitions-soins": return dispatchedCares(m);
            case "remboursements/recuperer-pdf-releve": return statementPdf(m, in.path("identifiantReleve").asInt());
            case "demandes-remboursement/initialiser-parcours": return initializeClaim(m, in.path("identifiantDemandeRemboursement").asInt());
            case "demandes-remboursement/mettre-a-jour-affilie": return updateAffiliate(m, in);
            case "demandes-remboursement/enregistrer-demande-remboursement": return saveClaim(m, in);
            case "demandes-remboursement/recuperer-demande-remboursement": return claim(m, in);
            case "demandes-remboursement/supprimer-demande-remboursement": return deleteClaim(m, in);
            case "demandes-remboursement/obtenir-liste-demandes-remboursement": return claims(m, in.path("codeStatut").asText(null));
            case "demandes-remboursement/recuperer-document-recapitulatif": return claimSummary(m, in);
            case "reseaux-soins/rechercher-partenaires-carte-blanche": return providers(in, "CB", "codeCategoriePartenaire");
            case "reseaux-soins/rechercher-partenaires-itelis": return providers(in, "IT", "codeCategoriePartenaire");
            case "reseaux-soins/rechercher-prestataires-hors-reseau": return providers(in, "HR", "codeGroupeCategoriePrestataireHorsReseau");
            case "reseaux-soins/rechercher-partenaires-resmed": return resMedPartners(in.path("reseauxSoins"));
            case "reseaux-soins/recuperer-fiche-partenaire-resmed": return resMedSheet(in.path("reseauxSoins"));
            case "reseaux-soins/recuperer-url-sante-clair": return ok(obj("urlSanteClair", "https://santeclair.example.com/?affilie=" + m.login));
            case "reseaux-soins/recuperer-donnees-kalixia": return ok(obj("url", "https://kalixia.example.com/search", "apiKey", "kalixia-" + m.login));
            case "reseaux-soins/recuperer-url-hospiway": return ok(obj("hospiWayUrl", "https://hospiway.example.com/", "keyHospiWay", "hospiway-" + m.login));
            default: return null;
        }
    }

    private static final String[] AUTHENTICATED = {"utilisateur/deconnecter", "utilisateur/modifier-mot-de-passe",
            "utilisateur/verifier-validite-mot-de-passe", "affilie/", "appels-de-cotisation", "carte-tiers-payant", "droits-affiliation/",
            "messagerie/", "demandes/", "documents/", "remboursements/", "demandes-remboursement/", "reseaux-soins/"};

    private static boolean known(String endpoint) {
        for (String prefix : AUTHENTICATED) {
            if (endpoint.startsWith(prefix)) return true;
        }
        return false;
    }

    /** A text answer is a message for the member too: the screens show the envelope's messages. */
    static ObjectNode ok(Object donnees) {
        return obj("statut", "OK", "codeStatut", 0, "messages", donnees instanceof String ? arr(donnees) : arr(), "messagesTechniques", arr(), "donnees", donnees);
    }

    static ObjectNode ko(int code, String message) {
        return obj("statut", "KO", "codeStatut", code, "messages", arr(message), "messagesTechniques", arr());
    }

    // ---------------------------------------------------------------- user

    private ObjectNode authenticate(JsonNode request, JsonNode in) {
        JsonNode u = in.path("utilisateur");
        String login = text(u, "identifiant");
        Member m = login == null ? null : data.members.get(login.trim());
        if (m == null) return ko(-110, INCORRECT);
        if (m.password == null) {
            return ko(-130, "Your account is not activated yet: please ask for your password on the first connection screen");
        }
        if (m.locked()) return ko(-120, LOCKED);
        String md5 = text(u, "motDePasse");
        if (md5 == null || !md5.equalsIgnoreCase(md5(m.password))) {
            m.failedLogins++;
            return m.locked() ? ko(-120, LOCKED) : ko(-110, INCORRECT);
        }
        if (m.needsBirthDate) {
            String birth = text(u, "dateNaissance");
            if (birth == null) return ko(-140, "Please enter your date of birth to log in");
            if (!m.birthDate.equals(parseDate(birth))) return ko(-110, "Incorrect identifier, password or date of birth");
        }
        m.failedLogins = 0;
        String key = new BigInteger(130, random).toString(32);
        sessions.put(key, m);
        return ok(obj("cleAuthentification", key, "doitChangerMotDePasse", m.mustChangePassword, "estPremiereConnexion", m.firstConnection,
                "identifiantClient", request.path("identifiantClient").asInt(1), "urlTelechargementApplication", DOWNLOAD_URL,
                "utilisateur", obj("identifiant", m.login, "nom", m.self().get("nom"), "prenom", m.self().get("prenom"), "courriel", m.email,
                        "dateNaissance", m.birthDate.toString(), "codeModeTransmissionMotDePasse", m.transmissionModes.keySet().iterator().next())));
    }

    private ObjectNode askTemporaryPassword(JsonNode in) {
        JsonNode u = in.path("utilisateur");
        Member m = data.members.get(String.valueOf(text(u, "identifiant")).trim());
        if (m == null || !m.birthDate.equals(parseDate(text(u, "dateNaissance")))) {
            return ko(-110, "Incorrect identifier or date of birth");
        }
        ObjectNode modes = obj();
        m.transmissionModes.forEach(modes::put);
        return ok(obj("nom", m.self().get("nom"), "prenom", m.self().get("prenom"), "modesTransmissionPossibles", modes));
    }

    private ObjectNode sendTemporaryPassword(JsonNode in) {
        JsonNode u = in.path("utilisateur");
        Member m = data.members.get(String.valueOf(text(u, "identifiant")).trim());
        String birth = text(u, "dateNaissance");
        if (m == null || (birth != null && !m.birthDate.equals(parseDate(birth)))) {
            return ko(-110, "Incorrect identifier or date of birth");
        }
        String mode = text(u, "codeModeTransmissionMotDePasse");
        if (mode == null || !m.transmissionModes.containsKey(mode)) return ko(-100, "Please choose how to receive your password");
        m.firstConnection |= m.password == null;
        m.password = InsurerData.TEMPORARY_PASSWORD;
        m.mustChangePassword = true;
        m.failedLogins = 0;
        // The app shows the envelope's message (the toast of the transmission choice).
        return ok("A temporary password has been sent to " + m.transmissionModes.get(mode));
    }

    private ObjectNode changePassword(Member m, JsonNode in) {
        String old = text(in, "ancienMotDePasse");
        String neu = text(in, "nouveauMotDePasse");
        if (!m.password.equals(old)) return ko(-100, "The current password is incorrect");
        if (!validPassword(neu)) return ko(-100, PASSWORD_RULE);
        if (neu.equals(old)) return ko(-100, "The new password must differ from the current one");
        m.password = neu;
        m.mustChangePassword = false;
        m.firstConnection = false;
        return ok("Your password has been changed");
    }

    private static boolean validPassword(String p) {
        return p != null && p.length() >= 8 && p.matches(".*[A-Za-z].*") && p.matches(".*[0-9].*");
    }

    private static ObjectNode checkVersion(JsonNode in) {
        String version = text(in, "versionApplicationExterne");
        if (version == null) return ko(-100, "The application version is missing");
        boolean compatible = compareVersions(version, MINIMUM_VERSION) >= 0;
        return ok(obj("estCompatible", compatible, "urlTelechargement", DOWNLOAD_URL, "messageAlerte",
                compatible ? null : "A new version of the application is available: please update it to continue."));
    }

    private static ObjectNode checkAvailability(JsonNode in) {
        String version = text(in, "versionApplicationExterne");
        return version != null && compareVersions(version, MINIMUM_VERSION) >= 0 ? ok("The service is available")
                : ko(-240, "The service is not available for this version of the application");
    }

    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("[.-]");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** ISO (with or without time), dd/MM/yyyy, dd-MM-yyyy, dd.MM.yyyy or yyyyMMdd; null if none fits. */
    static LocalDate parseDate(String s) {
        if (s == null) return null;
        String t = s.trim();
        for (String pattern : new String[]{"yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy", "dd.MM.yyyy", "yyyyMMdd"}) {
            try {
                return LocalDate.parse(pattern.equals("yyyy-MM-dd") && t.length() > 10 ? t.substring(0, 10) : t, DateTimeFormatter.ofPattern(pattern));
            } catch (RuntimeException ignored) {
                // next pattern
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- member

    private ObjectNode beneficiary(Member m, ObjectNode b) {
        ObjectNode full = b.deepCopy();
        full.set("coordonneesPostalesEtMobiles", m.postal.deepCopy());
        full.put("libellePaysResidence", text(m.postal, "libellePays"));
        full.put("libellePaysOrigine", m.originCountry);
        full.put("libellePaysResidenceOuExpatriation", m.expatriationCountry);
        full.put("enteteLibellePaysResidenceOuExpatriation", "Country of expatriation");
        if (b == m.self()) {
            full.put("email", m.email);
            full.put("telephone", m.mobile);
            full.set("coordonneesBancaires", m.bank.deepCopy());
            full.set("modesReceptionDecomptes", obj("codeModeReceptionDecomptes", m.countMode));
        }
        return full;
    }

    private ObjectNode memberInformations(Member m) {
        ArrayNode beneficiaries = arr();
        m.beneficiaries.forEach(b -> beneficiaries.add(beneficiary(m, b)));
        return ok(obj("ayantsDroit", beneficiaries, "contrats", arr(m.contracts), "habilitations", m.authorizations,
                "habilitationServiceClient", arr(
                        obj("codeServiceClient", "MESSAGERIE", "estAutorise", true, "identifiantParametrage", 1, "libelleServiceClient", "Secure messaging"),
                        obj("codeServiceClient", "RAPPEL", "estAutorise", m.contracts.get(0).get("estCollectif").asBoolean(), "identifiantParametrage", 2,
                                "libelleServiceClient", "Call-back request")),
                "libellePaysOrigine", m.originCountry, "libellePaysExpatriation", m.expatriationCountry,
                "libelleModeReglementPrestations", "Bank transfer", "telephoneCrcPourContratCollectif", "+33 1 00 00 00 02",
                "telephoneCrcPourContratIndividuel", "+33 1 00 00 00 03", "telephoneCrcPostMarchePourContratIndividuel", "+33 1 00 00 00 04"));
    }

    private ObjectNode saveDetails(Member m, JsonNode in, boolean emailOnly) {
        JsonNode bank = in.path("donneesBancaires");
        if (!emailOnly && in.path("donneesBancairesModifiees").asBoolean()) {
            if (!validIban(text(bank, "iban"))) return ko(-100, "The IBAN is not valid");
            merge(m.bank, bank);
        }
        JsonNode postal = in.path("donneesPostalesEtMobiles");
        if (emailOnly || in.path("donneesPostalesEtMobilesModifiees").asBoolean()) {
            String email = text(postal, "courriel");
            if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return ko(-100, "The e-mail address is not valid");
            if (emailOnly) {
                if (email == null) return ko(-100, "The e-mail address is missing");
                m.postal.put("courriel", email);
            } else {
                merge(m.postal, postal);
            }
            m.email = text(m.postal, "courriel");
            m.mobile = text(m.postal, "telephonePortable");
        }
        if (!emailOnly && in.path("donneesModesReceptionDecomptesModifiees").asBoolean()) {
            ObjectNode refused = setCountMode(m, text(in.path("donneesModesReceptionDecomptes"), "codeModeReceptionDecomptes"));
            if (refused.get("statut").asText().equals("KO")) return refused;
        }
        return ok("Your details have been saved");
    }

    private static void merge(ObjectNode target, JsonNode changes) {
        for (Iterator<Map.Entry<String, JsonNode>> it = changes.fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> e = it.next();
            if (!e.getValue().isNull()) target.set(e.getKey(), e.getValue());
        }
    }

    static boolean validIban(String iban) {
        if (iban == null) return false;
        String s = iban.replace(" ", "").toUpperCase();
        if (!s.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{10,30}")) return false;
        StringBuilder digits = new StringBuilder();
        for (char c : (s.substring(4) + s.substring(0, 4)).toCharArray()) {
            digits.append(Character.digit(c, 36));
        }
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    private static ObjectNode setCountMode(Member m, String mode) {
        if (!ALERT.equals(mode) && !"PAPIER".equals(mode)) return ko(-100, "Unknown statement reception mode");
        m.countMode = mode;
        m.postal.put("estModeReceptionDecomptesParAlerteElectronique", ALERT.equals(mode));
        return ok("Your choice has been saved");
    }

    private static JsonNode contract(Member m, String externalId) {
        if (externalId == null) return m.contracts.get(0);
        for (ObjectNode c : m.contracts) {
            if (c.get("identifiantExterne").asText().equals(externalId)) return c;
        }
        return null;
    }

    private ObjectNode certificate(Member m, JsonNode in) {
        JsonNode c = contract(m, text(in, "identifiantExterneContrat"));
        if (c == null) return ko(-100, "Unknown contract");
        String language = String.valueOf(text(in, "editionCertificatAffiliation_codeLangue")).toUpperCase();
        String title = language.equals("FR") ? "Attestation d'affiliation" : "Certificate of affiliation";
        return ok(obj("identifiant", data.newId(), "titre", title, "nomFichier", "certificate-" + c.get("identifiantExterne").asText() + ".pdf",
                "extension", "pdf", "taille", "1 KB", "identifiantType", "CERTIFICAT",
                "fluxBase64", Json.pdfBase64(title, m.fullName() + " - " + c.get("libelle").asText(), "Contract " + c.get("identifiantExterne").asText(),
                        "Issued on " + TODAY)));
    }

    private ObjectNode tpCard(Member m, boolean print) {
        List<String> lines = new ArrayList<>(List.of("Third-party payment card", m.fullName() + " - member " + m.login,
                "Valid until " + LocalDate.of(TODAY.getYear(), 12, 31)));
        m.beneficiaries.forEach(b -> lines.add(b.get("nomPrenomConcatene").asText()));
        return ok(obj("identifiant", "TP-" + m.login, "nomFichier", print ? "third-party-card-print.pdf" : "third-party-card.pdf",
                "extension", "pdf", "typeMime", "application/pdf", "fluxBase64", Json.pdfBase64(lines.toArray(new String[0]))));
    }

    private ObjectNode hennerPass(Member m, JsonNode in, boolean pdf) {
        JsonNode c = contract(m, text(in, "identifiantExterneContrat"));
        if (c == null) return ko(-100, "Unknown contract");
        String wanted = text(in.path("droitsAffiliation"), "identifiantAyantDroitPourEdition");
        ObjectNode requester = m.self();
        ArrayNode covered = arr();
        for (ObjectNode b : m.beneficiaries) {
            for (JsonNode ref : c.get("ayantsDroit")) {
                if (ref.get("identifiant").equals(b.get("identifiant"))) {
                    covered.add(beneficiaryRef(b).set("dateExpiration", b.get("dateExpiration")));
                    if (b.get("identifiant").asText().equals(wanted)) requester = b;
                }
            }
        }
        if (wanted != null && requester == m.self() && !wanted.equals(m.login)) return ko(-100, "This beneficiary is not covered by the contract");
        LocalDateTime expiry = LocalDate.of(TODAY.getYear(), 12, 31).atTime(23, 59, 59);
        if (pdf) {
            return ok(obj("identifiant", "HP-" + c.get("identifiantExterne").asText(), "nomFichier", "henner-pass.pdf", "extension", "pdf",
                    "typeMime", "application/pdf", "fluxBase64", Json.pdfBase64("HennerPass - " + c.get("libelle").asText(),
                            requester.get("nomPrenomConcatene").asText(), "Contract " + c.get("identifiantExterne").asText(), "Valid until " + expiry.toLocalDate())));
        }
        ObjectNode contact = InsurerData.managementUnit();
        contact.setAll(obj("titre", "Henner assistance", "sousTitre", "24/7", "libelle1", "+33 1 00 00 00 01", "libelle2", "assistance@members.example.com",
                "logo", Json.pngBase64(0x0a6ebd), "estReseauHealix", false));
        boolean dental = c.get("trigramme").asText().equals("UHD");
        ObjectNode affiliate = beneficiaryRef(m.self()).put("libellePaysOrigine", m.originCountry)
                .put("libellePaysResidenceOuExpatriation", m.expatriationCountry).put("enteteLibellePaysResidenceOuExpatriation", "Country of expatriation");
        return ok(obj("affilie", affiliate, "ayantDroitDemandeur", beneficiaryRef(requester), "ayantsDroit", covered,
                "contrat", c, "dateEdition", LocalDateTime.now().withNano(0), "dateExpiration", expiry, "indicateurGarantieOcde", !dental,
                "garantieOcde", dental ? null : "Coverage meets the OECD requirements for residence permits.",
                "informationsPaysNonCouverts", "Care in the United States is not covered.", "informationSiteWeb", "www.members.example.com",
                "mentionsLegales", "This document does not prove entitlement to benefits on its own.", "contactHenner", contact,
                "contactsReseaux", arr(obj("titre", "ResMed network", "sousTitre", "Direct billing", "libelle1", "+33 3 20 00 00 00",
                        "logo", Json.pngBase64(0x2e7d32), "estReseauHealix", false)),
                "blocsGroupesTaux", arr(obj("libelleTauxColonne1", "In network", "libelleTauxColonne2", "Out of network", "ayantsDroit", covered,
                        "groupesTaux", dental
                                ? arr(rateGroup("Dental care", "Per year", rate("Consultations", "100%", "80%", false), rate("Crowns", "80%", "60%", true)))
                                : arr(rateGroup("Hospitalisation", "Prior agreement required", rate("Room and board", "100%", "90%", false),
                                                rate("Surgery", "100%", "90%", false)),
                                        rateGroup("Outpatient care", null, rate("Consultations", "90%", "80%", true),
                                                rate("Medicines", "90%", "80%", true)))))));
    }

    private static ObjectNode rateGroup(String label, String note, ObjectNode... rates) {
        return obj("libelle", label, "annotation", note, "informationHospitalisationUrgence", "In an emergency call +33 1 00 00 00 01", "taux", arr((Object[]) rates));
    }

    private static ObjectNode rate(String label, String value, String other, boolean deductible) {
        return obj("libelle", label, "valeur", value, "autreValeur", other, "estDeductible", deductible);
    }

    // ---------------------------------------------------------------- messages and documents

    private ObjectNode conversations(Member m) {
        List<ObjectNode> list = new ArrayList<>();
        for (List<ObjectNode> conversation : m.conversations) {
            ArrayNode messages = arr();
            boolean read = true;
            String last = "";
            for (ObjectNode message : conversation) {
                ObjectNode copy = message.deepCopy();
                for (JsonNode a : copy.get("piecesJointes")) ((ObjectNode) a).remove("contenu");
                messages.add(copy);
                read &= message.get("estLu").asBoolean();
                last = message.get("dateEmission").asText().compareTo(last) > 0 ? message.get("dateEmission").asText() : last;
            }
            list.add(obj("estLu", read, "dateEmissionDernierMessage", last, "messages", messages));
        }
        list.sort(Comparator.comparing((ObjectNode c) -> c.get("dateEmissionDernierMessage").asText()).reversed());
        return ok(arr(list));
    }

    private static ObjectNode findMessage(Member m, long id) {
        for (List<ObjectNode> conversation : m.conversations) {
            for (ObjectNode message : conversation) {
                if (message.get("identifiant").asLong() == id) return message;
            }
        }
        return null;
    }

    private static ObjectNode attachment(Member m, JsonNode request) {
        ObjectNode message = findMessage(m, request.path("identifiant").asLong());
        long wanted = request.path("pieceJointe").path("identifiant").asLong();
        if (message != null) {
            for (JsonNode a : message.get("piecesJointes")) {
                if (wanted == 0 || a.get("identifiant").asLong() == wanted) return ok(a);
            }
        }
        return ko(-100, "Attachment not found");
    }

    private static ObjectNode markRead(Member m, long id) {
        ObjectNode message = findMessage(m, id);
        if (message == null) return ko(-100, "Message not found");
        message.put("estLu", true);
        return ok("Message marked as read");
    }

    private static ObjectNode deleteConversation(Member m, long id) {
        ObjectNode message = findMessage(m, id);
        if (message == null) return ko(-100, "Message not found");
        m.conversations.removeIf(conversation -> conversation.contains(message));
        return ok("Conversation deleted");
    }

    /** Adds a message to the conversation holding {@code previous}, or starts one. */
    private ObjectNode addMessage(Member m, long previous, String from, String to, String subject, String body, JsonNode contract,
            ArrayNode attachments) {
        ObjectNode message = data.message(m, data.newId(), previous, from, to, subject, body, LocalDateTime.now(), true,
                from.equals("Henner") ? "TR" : "EN", contract, null);
        message.put("estLu", !from.equals("Henner"));
        for (JsonNode a : attachments) {
            ((ArrayNode) message.get("piecesJointes")).add(obj("identifiant", (long) data.newId(), "nom", a.path("nom").asText("attachment"),
                    "typeMime", a.path("typeMime").asText("application/octet-stream"), "contenu", a.path("contenu").asText("")));
        }
        message.put("avecPiecesJointes", message.get("piecesJointes").size() > 0);
        ObjectNode parent = previous == 0 ? null : findMessage(m, previous);
        for (List<ObjectNode> conversation : m.conversations) {
            if (conversation.contains(parent)) {
                conversation.add(message);
                return message;
            }
        }
        m.conversations.add(new ArrayList<>(List.of(message)));
        return message;
    }

    private ObjectNode sendMessage(Member m, JsonNode in) {
        JsonNode message = in.path("message");
        // Every form sends the demand block; only the hospital admission form fills in its stay
        JsonNode pec = text(in.path("demandePecHospitaliere"), "dateDebutSejour") != null ? in.path("demandePecHospitaliere") : MissingNode.getInstance();
        StringBuilder body = new StringBuilder(String.valueOf(text(message, "contenu") == null ? "" : text(message, "contenu")));
        if (pec.isObject()) {
            JsonNode place = pec.path("etablissement");
            body.append(body.length() > 0 ? "\n" : "").append("Hospital admission at ").append(text(place, "nom")).append(", ")
                    .append(text(place, "ville")).append(" from ").append(text(pec, "dateDebutSejour"))
                    .append(" (reason ").append(text(pec, "codeRaisonAdmission")).append(")");
            if (text(pec, "commentaire") != null) body.append("\n").append(text(pec, "commentaire"));
        }
        if (body.length() == 0) return ko(-100, "The message is empty");
        String subject = text(message, "objet") != null ? text(message, "objet") : pec.isObject() ? "Hospital admission request" : "Message";
        ArrayNode attachments = arr();
        items(message, "piecesJointes").forEach(attachments::add);
        if (message.path("pieceJointe").isObject()) attachments.add(message.get("pieceJointe"));
        addMessage(m, message.path("identifiantMessagePrecedent").asLong(), m.fullName(),
                text(message, "destinataire") != null ? text(message, "destinataire") : "Henner", subject, body.toString(),
                contract(m, text(in, "identifiantExterneContrat")), attachments);
        return ok(obj("delaiTraitementEnJours", 2));
    }

    private ObjectNode sendPec(Member m, JsonNode in) {
        JsonNode doc = in.path("document");
        ArrayNode attachments = doc.isObject() ? arr(obj("nom", text(doc, "nomDocument"), "typeMime", text(doc, "typeMime"),
                "contenu", text(doc, "fluxBase64"))) : arr();
        addMessage(m, 0L, m.fullName(), "Henner", "Hospital admission request",
                text(in, "civilite") + " " + text(in, "prenom") + " " + text(in, "nom") + ", admission on " + text(in, "dateHospitalisation")
                        + (text(in, "message") != null ? "\n" + text(in, "message") : ""), null, attachments);
        return ok("Your request has been sent");
    }

    private static final Map<Integer, String> FORMS = Map.of(1001, "Prior agreement request", 1002, "Dental quotation",
            1003, "Hospitalisation prior agreement", 1004, "Series of treatments request", 1005, "Claim form", 1006, "Hospital admission form");

    private static ObjectNode form(int id) {
        String title = FORMS.get(id);
        return obj("identifiant", id, "titre", title, "nomFichier", title.toLowerCase().replace(' ', '-') + ".pdf", "extension", "pdf",
                "taille", "1 KB", "identifiantType", "FORMULAIRE", "fluxBase64", Json.pdfBase64(title, "Please fill in and send back this form."));
    }

    private static ObjectNode document(Member m, String id) {
        if (id != null && id.matches("\\d+") && FORMS.containsKey(Integer.parseInt(id))) return ok(form(Integer.parseInt(id)));
        ObjectNode doc = id == null ? null : m.documents.get(id);
        if (doc == null) return ko(-100, "Document not found");
        ObjectNode copy = doc.deepCopy();
        copy.put("fluxBase64", Json.pdfBase64(doc.get("titre").asText(), m.fullName()));
        return ok(copy);
    }

    // ---------------------------------------------------------------- refunds

    private static ObjectNode refunds(Member m, String missingOnly) {
        ArrayNode list = arr();
        for (ObjectNode r : m.refunds) {
            boolean missing = r.get("pieceJustificativeManquante").asBoolean();
            if (missingOnly == null || Boolean.parseBoolean(missingOnly) == missing) list.add(r);
        }
        return ok(list);
    }

    private static ObjectNode sendRefundDocuments(Member m, JsonNode in) {
        ArrayNode errors = arr();
        for (JsonNode line : items(in, "lignesActes")) {
            ObjectNode refund = null;
            for (ObjectNode r : m.refunds) {
                if (r.get("identifiantDecompte").asInt() == line.path("identifiantDecompte").asInt()
                        && r.get("identifiantLigneActe").asInt() == line.path("identifiantLigneActe").asInt()) refund = r;
            }
            String error = refund == null ? "Unknown act line"
                    : !refund.get("pieceJustificativeManquante").asBoolean() ? "No document is awaited for this act line"
                    : line.path("piecesJustificativesTransmises").size() == 0 ? "No document attached" : null;
            if (error != null) {
                ObjectNode e = ((ObjectNode) line).deepCopy();
                e.remove("piecesJustificativesTransmises");
                errors.add(e.put("detailErreur", error));
                continue;
            }
            ArrayNode sent = (ArrayNode) refund.get("piecesJustificativesTransmises");
            sent.addAll((ArrayNode) refund.get("piecesJustificativesManquantes"));
            refund.set("piecesJustificativesManquantes", arr());
            refund.put("pieceJustificativeManquante", false);
            refund.put("commentaireGestion", "Documents received on " + TODAY + ", being processed");
        }
        return ok(obj("lignesActesEnErreur", errors));
    }

    private static ObjectNode dispatchedCares(Member m) {
        String[][] slices = {{"DEPENSES", "Expenses", "montantDepense"}, {"SECURITE_SOCIALE", "Social security refunds", "montantRembourseParSecuriteSociale"},
                {"HENNER", "Henner refunds", "montantRembourseParMutuelle"}, {"AUTRES_MUTUELLES", "Other insurers' refunds", "montantRembourseParAutresMutuelles"},
                {"RESTE_A_CHARGE", "Left to pay", "resteACharge"}};
        ArrayNode list = arr();
        for (String[] slice : slices) {
            Map<String, Double> byFamily = new LinkedHashMap<>();
            double total = 0;
            for (ObjectNode r : m.refunds) {
                double amount = r.get(slice[2]).asDouble();
                byFamily.merge(r.get("codeFamilleActes").asText(), amount, Double::sum);
                total += amount;
            }
            ArrayNode families = arr();
            for (Map.Entry<String, Double> e : byFamily.entrySet()) {
                if (e.getValue() > 0) {
                    families.add(obj("code", e.getKey(), "libelle", InsurerData.familyLabel(e.getKey()), "montant", e.getValue(),
                            "taux", Math.round(e.getValue() / total * 1000) / 1000.0));
                }
            }
            list.add(obj("codeType", slice[0], "libelleType", slice[1], "codeDevise", m.currency, "montantTotal", total, "famillesActes", families));
        }
        return ok(list);
    }

    private static ObjectNode statementPdf(Member m, int statementId) {
        List<String> lines = new ArrayList<>(List.of("Refund statement " + statementId, m.fullName()));
        for (ObjectNode r : m.refunds) {
            if (r.get("identifiantReleve").asInt() == statementId) {
                lines.add(r.get("dateDebutSoins").asText() + "  " + r.get("libelleActe").asText() + "  " + r.get("ayantDroit").get("prenom").asText()
                        + "  refunded " + r.get("montantRembourseParMutuelle").asDouble() + " " + r.get("codeDevise").asText());
            }
        }
        return lines.size() == 2 ? ko(-100, "Statement not found") : ok(obj("fluxBase64", Json.pdfBase64(lines.toArray(new String[0]))));
    }

    // ---------------------------------------------------------------- e-claims

    private static final ArrayNode QUESTIONS = arr(
            obj("identifiant", 1, "libelle", "Is this claim related to an accident?", "rang", 1, "sousQuestion", 0, "typeReponseAttendu", "SWITCH"),
            obj("identifiant", 2, "libelle", "Date of the accident", "rang", 2, "sousQuestion", 1, "typeReponseAttendu", "DATE"),
            obj("identifiant", 3, "libelle", "Have you been refunded by another insurer?", "rang", 3, "sousQuestion", 0, "typeReponseAttendu", "SWITCH"),
            obj("identifiant", 4, "libelle", "Statement of the other insurer", "rang", 4, "sousQuestion", 3, "typeReponseAttendu", "FILE",
                    "pieceAJoindre", "Other insurer's statement"),
            obj("identifiant", 5, "libelle", "Comments", "rang", 5, "sousQuestion", 0, "typeReponseAttendu", "TEXT_AREA"));

    private static Claim editableClaim(Member m, int id) {
        Claim c = m.claims.get(id);
        return c != null && c.demand.get("estEditable").asBoolean() ? c : null;
    }

    private ObjectNode initializeClaim(Member m, int id) {
        Claim c = id > 0 ? editableClaim(m, id) : null;
        if (id > 0 && c == null) return ko(-100, "This claim does not exist or can no longer be changed");
        ArrayNode beneficiaries = arr();
        m.beneficiaries.forEach(b -> beneficiaries.add(beneficiaryRef(b)));
        return ok(obj("identifiant", id, "identifiantDemandeur", Integer.parseInt(m.login), "identifiantAffilie", m.login, "nni", m.self().get("nni"),
                "nomDemande", c == null ? null : c.demand.get("nomDemande"), "codePays", text(m.postal, "codePays"), "email", m.email,
                "dateCreation", c == null ? TODAY : c.created.toLocalDate(), "affilie", obj("email", m.email, "alerteEmail", ALERT.equals(m.countMode)),
                "beneficiaires", beneficiaries, "factures", c == null ? arr() : invoices(c.demand.get("factures")), "questions", QUESTIONS,
                "seuil", InsurerData.threshold(m), "uniteGestion", InsurerData.managementUnit(), "actifInternational", true,
                "teletransmissionActivePourTous", true, "accordTeletransmissionAvecLaCaisse", true, "afficherEtatTeletransmission", false,
                "existeUnAdAuStatutTeletransmissionActif", true, "remoteTransmissionImpossible", false, "teletransmissionEnCoursDactivation", false,
                "teletransmissionImpossiblePourTousBeneficiaires", false));
    }

    private static ObjectNode updateAffiliate(Member m, JsonNode in) {
        if (text(in, "email") != null) {
            m.email = text(in, "email");
            m.postal.put("courriel", m.email);
        }
        if (text(in, "telephone") != null) {
            m.mobile = text(in, "telephone");
            m.postal.put("telephonePortable", m.mobile);
        }
        return ok("Your details have been saved");
    }

    private ObjectNode saveClaim(Member m, JsonNode in) {
        int id = in.path("identifiant").asInt();
        if (id > 0 && editableClaim(m, id) == null) return ko(-100, "This claim does not exist or can no longer be changed");
        boolean draft = in.path("indicateurEnregistrerBrouillon").asBoolean();
        List<ObjectNode> invoices = new ArrayList<>();
        items(in, "factures").forEach(f -> invoices.add(((ObjectNode) f).deepCopy()));
        if (!draft && invoices.isEmpty()) return ko(-100, "Please add at least one invoice");
        String name = text(in, "nomDemande") != null ? text(in, "nomDemande") : "Claim of " + TODAY;
        Claim c = data.claim(m, id > 0 ? id : data.newId(), name, draft ? "BR" : "AT", in.path("justificatifs").size() > 0,
                invoices.toArray(new ObjectNode[0]));
        c.attachments = in.path("justificatifs").isArray() ? ((ArrayNode) in.get("justificatifs")).deepCopy() : arr();
        ArrayNode originals = arr();
        for (JsonNode bill : c.demand.get("factures")) {
            if (bill.get("indicateurFactureOriginaleRequise").asBoolean()) originals.add(bill);
        }
        originals = invoices(originals);
        int claimId = c.demand.get("identifiant").asInt();
        return ok(obj("referenceDossier", claimId, "identifiantDemandeur", Integer.parseInt(m.login), "nomDemande", name,
                "dateCreation", c.created.toLocalDate(), "documentDossier", draft ? null : summaryPdf(m, c), "facturesOriginales", originals,
                "seuil", InsurerData.threshold(m)));
    }

    /** The invoice fields (EclaimingInvoice) of e-claim bills. */
    private static ArrayNode invoices(JsonNode bills) {
        ArrayNode list = arr();
        for (JsonNode bill : bills) {
            list.add(((ObjectNode) bill.deepCopy()).retain("numero", "montant", "codeDevise", "libelleDevise", "codePays", "commentaire", "beneficiaires"));
        }
        return list;
    }

        private static Claim claimOf(Member m, JsonNode in) {
        return m.claims.get(in.path("identifiantDemandeRemboursement").asInt());
    }

    private static ObjectNode claim(Member m, JsonNode in) {
        Claim c = claimOf(m, in);
        return c == null ? ko(-100, "Claim not found") : ok(c.demand);
    }

    private static ObjectNode deleteClaim(Member m, JsonNode in) {
        Claim c = claimOf(m, in);
        if (c == null) return ko(-100, "Claim not found");
        if (!c.demand.get("estSupprimable").asBoolean()) return ko(-100, "This claim is being processed and can no longer be deleted");
        m.claims.remove(c.demand.get("identifiant").asInt());
        return ok("Your claim has been deleted");
    }

    /** The member's e-claims, those of one status when the request names one. */
    private static ObjectNode claims(Member m, String status) {
        ArrayNode list = arr();
        for (Claim c : m.claims.values()) {
            ObjectNode d = c.demand;
            if (status != null && !status.equals(d.get("codeStatut").asText())) {
                continue;
            }
            list.add(obj("identifiantDemande", d.get("identifiant"), "nomDemande", d.get("nomDemande"), "codeStatut", d.get("codeStatut"),
                    "libelleStatut", d.get("libelleStatut"), "dateCreation", c.created, "estEditable", d.get("estEditable"),
                    "estSupprimable", d.get("estSupprimable"), "aDesDocuments", c.attachments.size() > 0 || !d.get("pieceJustificativeManquante").asBoolean()));
        }
        return ok(obj("demandesRemboursement", list));
    }

    private static String summaryPdf(Member m, Claim c) {
        List<String> lines = new ArrayList<>(List.of("Claim " + c.demand.get("identifiant").asInt() + " - " + c.demand.get("nomDemande").asText(),
                m.fullName() + ", " + c.created.toLocalDate() + ", " + c.demand.get("libelleStatut").asText()));
        for (JsonNode bill : c.demand.get("factures")) {
            lines.add("Invoice " + bill.path("numero").asInt() + ": " + bill.path("montant").asDouble() + " " + bill.path("codeDevise").asText()
                    + " " + bill.path("commentaire").asText(""));
        }
        return Json.pdfBase64(lines.toArray(new String[0]));
    }

    private static ObjectNode claimSummary(Member m, JsonNode in) {
        Claim c = claimOf(m, in);
        return c == null ? ko(-100, "Claim not found") : ok(obj("fluxBase64", summaryPdf(m, c)));
    }

    // ---------------------------------------------------------------- care providers

    /**
     * Providers of one network, of the asked category, within {@code distanceEnKm} (default 20) of
     * the given point, or else whose city, postal code or address contains {@code localisation};
     * nearest first.
     */
    private ObjectNode providers(JsonNode in, String network, String categoryField) {
        JsonNode search = in.path("reseauxSoins");
        String category = text(search, categoryField);
        String place = text(search, "localisation");
        JsonNode point = search.path("coordonneesGeographiques");
        boolean near = point.hasNonNull("latitude") && point.hasNonNull("longitude")
                && (point.get("latitude").asDouble() != 0 || point.get("longitude").asDouble() != 0);
        double radius = point.path("distanceEnKm").asDouble(0) > 0 ? point.get("distanceEnKm").asDouble() : 20;
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode p : data.providers) {
            if (!p.get("_reseau").asText().equals(network)) continue;
            if (category != null && !category.equals(text(p, "codeCategorie")) && !category.equals(text(p, "codeGroupeCategorie"))) continue;
            ObjectNode copy = p.deepCopy();
            copy.remove("_reseau");
            ObjectNode where = (ObjectNode) copy.get("coordonnees");
            if (near) {
                double d = PlacesApi.distanceKm(point.get("latitude").asDouble(), point.get("longitude").asDouble(),
                        where.get("latitude").asDouble(), where.get("longitude").asDouble());
                if (d > radius) continue;
                where.put("distanceEnKm", Math.round(d * 100) / 100.0);
            } else if (place != null) {
                String all = (text(where, "ville") + " " + text(where, "codePostal") + " " + text(where, "adresse")).toLowerCase();
                if (!all.contains(place.toLowerCase().trim())) continue;
            }
            found.add(copy);
        }
        found.sort(Comparator.comparingDouble(p -> p.get("coordonnees").path("distanceEnKm").asDouble()));
        return ok(arr(found));
    }

    private List<ObjectNode> matchingResMedPartners(JsonNode search) {
        String country = text(search, "codePays");
        String city = text(search, "ville");
        String id = text(search, "identifiantPartenaireResmed");
        List<String> types = new ArrayList<>();
        items(search, "codesCategoriesPartenairesResmed").forEach(t -> types.add(t.asText()));
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode p : data.resMedPartners) {
            JsonNode where = p.get("coordonnees");
            if (id != null && !id.equals(text(p, "identifiant"))) continue;
            if (country != null && !country.equalsIgnoreCase(text(where, "codePays"))) continue;
            if (city != null && !city.trim().equalsIgnoreCase(text(where, "ville"))) continue;
            if (!types.isEmpty() && !types.contains(text(p, "identifiantType"))) continue;
            found.add(p);
        }
        return found;
    }

    /** The network's own data comes with the partners of the area; an area without partners has none. */
    private ObjectNode resMedPartners(JsonNode search) {
        List<ObjectNode> found = matchingResMedPartners(search);
        return ok(obj("donneesReseau", found.isEmpty() ? null : data.resMedNetwork, "partenaires", arr(found)));
    }

    private ObjectNode resMedSheet(JsonNode search) {
        List<ObjectNode> found = matchingResMedPartners(search);
        if (text(search, "identifiantPartenaireResmed") == null || found.isEmpty()) return ko(-100, "Partner not found");
        ObjectNode p = found.get(0);
        JsonNode where = p.get("coordonnees");
        return ok(obj("identifiant", p.get("identifiant"), "nomFichier", p.get("identifiant").asText().toLowerCase() + ".pdf", "extension", "pdf",
                "typeMime", "application/pdf", "fluxBase64", Json.pdfBase64(p.get("nom").asText(), p.get("libelleType").asText(),
                        text(where, "adresse") + ", " + text(where, "codePostal") + " " + text(where, "ville"), text(where, "telephoneFixe"))));
    }
}
