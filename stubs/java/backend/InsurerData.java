// Stand-in for the insurer's back end, used by the tests and the start: the in-memory data (members,
// contracts, refunds, e-claims, conversations, documents, care providers, reference tables), built at
// start and changed by the calls of InsurerApi.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Json.arr;
import static backend.Json.obj;

/**
 * Five member accounts (see {@link #InsurerData()}), their data as JSON trees shaped as the app's
 * mappers read them, and the shared tables. Not thread-safe: the server serves one call at a time.
 */
final class InsurerData {

    /** Password set by a temporary-password request (stage 2), to be changed at next login. */
    static final String TEMPORARY_PASSWORD = "Temp1234";
    static final LocalDate TODAY = LocalDate.now();

    /** One member account: credentials, login flags and everything its calls read or change. */
    static final class Member {
        final String login;
        String password;
        final LocalDate birthDate;
        boolean needsBirthDate;
        boolean mustChangePassword;
        boolean firstConnection;
        boolean unavailable;
        int failedLogins;
        final Map<String, String> transmissionModes = new LinkedHashMap<>();
        String email;
        String mobile;
        String countMode = "ALERTE_ELECTRONIQUE";
        ObjectNode postal;
        ObjectNode bank;
        String currency = "EUR";
        String originCountry = "France";
        String expatriationCountry;
        ObjectNode authorizations;
        final List<ObjectNode> beneficiaries = new ArrayList<>();
        final List<ObjectNode> contracts = new ArrayList<>();
        final List<ObjectNode> refunds = new ArrayList<>();
        final Map<Integer, Claim> claims = new LinkedHashMap<>();
        final List<List<ObjectNode>> conversations = new ArrayList<>();
        final Map<String, ObjectNode> documents = new LinkedHashMap<>();

        Member(String login, String password, LocalDate birthDate) {
            this.login = login;
            this.password = password;
            this.birthDate = birthDate;
        }

        ObjectNode self() {
            return beneficiaries.get(0);
        }

        String fullName() {
            return self().get("prenom").asText() + " " + self().get("nom").asText();
        }

        boolean locked() {
            return failedLogins >= 3;
        }
    }

    /** An e-claim: its RefundDemand tree plus what the app sent with it. */
    static final class Claim {
        ObjectNode demand;
        ArrayNode attachments = arr();
        LocalDateTime created;
    }

    final Map<String, Member> members = new LinkedHashMap<>();
    final ObjectNode referenceTable;
    final List<ObjectNode> providers = new ArrayList<>();
    final List<ObjectNode> resMedPartners = new ArrayList<>();
    final ObjectNode resMedNetwork;
    private int nextId = 100_000;

    /**
     * 10000001 / Henner2024: family of four, two contracts, refunds, e-claims, conversations.
     * 20000001 / Secret123: asks for the birth date (1985-04-12) at login.
     * 30000001 / Welcome1: must change the password at login (first connection); sends his claims by post, not as e-claims.
     * 40000001: account not activated yet (no password); a temporary-password request activates it.
     * 50000001 / Maintenance1: logs in, then every call answers "service unavailable".
     */
    InsurerData() {
        referenceTable = buildReferenceTable();
        buildProviders();
        resMedNetwork = obj("nom", "ResMed international network", "description", "Direct billing with partner hospitals, clinics and pharmacies worldwide.",
                "adresse", "14 rue Ampère, 59100 Roubaix, France", "telephone", "+33 3 20 00 00 00", "fax", "+33 3 20 00 00 01",
                "logo", Json.pngBase64(0x0a6ebd), "urlSiteWeb", "https://resmed.example.com");

        Member jean = member("10000001", "Henner2024", "M", "DUPONT", "Jean", LocalDate.of(1978, 3, 14), "jean.dupont@example.com", "+44 7700 900123",
                "221B Baker Street", "NW1 6XE", "London", "GB", "United Kingdom");
        jean.expatriationCountry = "United Kingdom";
        ObjectNode marie = beneficiary("10000002", "MME", "DUPONT", "Marie", "CO", LocalDate.of(1980, 7, 22), "marie.dupont@example.com", "+44 7700 900124");
        ObjectNode lucas = beneficiary("10000003", "M", "DUPONT", "Lucas", "EN", LocalDate.of(2008, 5, 10), null, null);
        ObjectNode emma = beneficiary("10000004", "MLLE", "DUPONT", "Emma", "EN", LocalDate.of(2012, 11, 2), null, null);
        jean.beneficiaries.add(marie);
        jean.beneficiaries.add(lucas);
        jean.beneficiaries.add(emma);
        jean.transmissionModes.put("SMS", "+44 7*** ***123");
        ObjectNode premium = contract(jean, 501, "GP-2019-0001", 1L, "Global Premium", "UHP", true, jean.beneficiaries);
        ObjectNode dental = contract(jean, 502, "GD-2021-0457", 2L, "Global Dental", "UHD", false, List.of(jean.self(), marie));
        refund(jean, jean.self(), "MEDGN", "CONS", "General practitioner consultation", 40, 20, 16, 0, false, 0);
        refund(jean, marie, "PHARM", "PHAR", "Prescribed medicines", 62.5, 30, 20, 5, false, 0);
        refund(jean, lucas, "OPTIQ", "LENS", "Corrective lenses", 320, 10, 200, 0, true, 0);
        refund(jean, emma, "MEDSP", "PEDI", "Paediatrician consultation", 80, 25, 50, 0, false, 0);
        refund(jean, jean.self(), "DENTA", "DETA", "Scaling", 95, 25, 50, 0, false, 0);
        refund(jean, marie, "ANRAD", "RADI", "Chest X-ray", 150, 50, 80, 0, true, 0);
        // Its document can only be posted
        jean.refunds.get(jean.refunds.size() - 1).put("envoiPieceJustificativeElectroniquementPossible", false);
        refund(jean, jean.self(), "HOSPI", "HOSP", "Day hospitalisation", 1200, 0, 1100, 0, false, 9002);
        refund(jean, lucas, "AUXME", "KINE", "Physiotherapy session", 55, 20, 30, 0, false, 0);
        claim(jean, 9001, "Dental care March", "BR", true, invoice(1, 180, "EUR", "GB", "Crown", marie));
        claim(jean, 9002, "Hospital stay London", "AT", false, invoice(1, 1200, "EUR", "GB", "Day hospitalisation", jean.self()));
        conversation(jean,
                message(jean, 7001L, 0L, "Henner", jean.fullName(), "Your refund statement", "Please find your latest refund statement attached.",
                        LocalDateTime.now().minusDays(3), false, "TR", premium, "refund-statement.pdf"));
        conversation(jean,
                message(jean, 7002L, 0L, jean.fullName(), "Henner", "Question about my dental plan", "Are crowns covered by my dental plan?",
                        LocalDateTime.now().minusDays(10), true, "TR", dental, null),
                message(jean, 7003L, 7002L, "Henner", jean.fullName(), "Re: Question about my dental plan", "Yes, crowns are covered at 80% up to EUR 600 a year.",
                        LocalDateTime.now().minusDays(9), true, "TR", dental, null));
        document(jean, premium, "Contract documents", "Table of benefits", "table-of-benefits");
        document(jean, premium, "Contract documents", "General conditions", "general-conditions");
        document(jean, dental, "Contract documents", "Dental plan summary", "dental-plan");

        Member sarah = member("20000001", "Secret123", "MME", "SMITH", "Sarah", LocalDate.of(1985, 4, 12), "sarah.smith@example.com", "+971 50 123 4567",
                "Marina Tower 12, Dubai Marina", "00000", "Dubai", "AE", "United Arab Emirates");
        sarah.needsBirthDate = true;
        sarah.expatriationCountry = "United Arab Emirates";
        sarah.currency = "USD";
        // Her Essential plan gives no access to the care networks
        sarah.authorizations.put("habilitation_accesReseauResmed", false);
        sarah.authorizations.put("habilitation_accesReseauCarteBlanche", false);
        ObjectNode essential = contract(sarah, 601, "GE-2020-0815", 1L, "Global Essential", "UHE", false, sarah.beneficiaries);
        refund(sarah, sarah.self(), "CONSU", "CONS", "Consultation", 120, 0, 96, 0, false, 0);
        refund(sarah, sarah.self(), "PHARM", "PHAR", "Prescribed medicines", 45, 0, 36, 0, true, 0);
        refund(sarah, sarah.self(), "ANRAD", "BLOO", "Blood test", 75, 0, 60, 0, false, 0);
        conversation(sarah, message(sarah, 7101L, 0L, "Henner", sarah.fullName(), "Welcome", "Welcome to your member space.",
                LocalDateTime.now().minusDays(30), false, "TR", essential, null));
        document(sarah, essential, "Contract documents", "Table of benefits", "table-of-benefits");

        Member paul = member("30000001", "Welcome1", "M", "MARTIN", "Paul", LocalDate.of(1990, 9, 30), "paul.martin@example.com", "+65 8123 4567",
                "10 Anson Road", "079903", "Singapore", "SG", "Singapore");
        paul.mustChangePassword = true;
        paul.firstConnection = true;
        paul.expatriationCountry = "Singapore";
        paul.transmissionModes.put("SMS", "+65 8*** *567");
        contract(paul, 701, "GP-2023-1200", 1L, "Global Premium", "UHP", true, paul.beneficiaries);
        // His claims go by post: no e-claim
        paul.authorizations.put("habilitation_demandeRemboursement_recupererDemandes", false);
        refund(paul, paul.self(), "MEDGN", "CONS", "General practitioner consultation", 60, 0, 48, 0, false, 0);

        Member anna = member("40000001", null, "MME", "SCHMIDT", "Anna", LocalDate.of(1995, 1, 20), "anna.schmidt@example.com", "+49 151 2345 6789",
                "Friedrichstrasse 100", "10117", "Berlin", "DE", "Germany");
        anna.expatriationCountry = "Germany";
        anna.transmissionModes.put("SMS", "+49 151 **** *789");
        contract(anna, 801, "GE-2024-0042", 1L, "Global Essential", "UHE", false, anna.beneficiaries);

        Member li = member("50000001", "Maintenance1", "M", "WEI", "Li", LocalDate.of(1982, 6, 1), "li.wei@example.com", "+852 9123 4567",
                "1 Queen's Road Central", "000000", "Hong Kong", "HK", "Hong Kong");
        li.unavailable = true;
        contract(li, 901, "GP-2018-0777", 1L, "Global Premium", "UHP", true, li.beneficiaries);
    }

    int newId() {
        return nextId++;
    }

    // ---------------------------------------------------------------- builders

    private Member member(String login, String password, String civility, String lastName, String firstName, LocalDate birth,
            String email, String mobile, String address, String zip, String city, String country, String countryLabel) {
        Member m = new Member(login, password, birth);
        m.email = email;
        m.mobile = mobile;
        m.transmissionModes.put("MAI", email.charAt(0) + "***@" + email.substring(email.indexOf('@') + 1));
        m.postal = obj("adresse", address, "codePostal", zip, "ville", city, "codePays", country, "libellePays", countryLabel,
                "courriel", email, "telephonePortable", mobile, "estModeReceptionDecomptesParAlerteElectronique", true);
        m.bank = obj("titulaireCompte", firstName + " " + lastName, "iban", "FR7630006000011234567890189", "codeBic", "AGRIFRPP",
                "domiciliation", "Crédit Agricole Paris", "codePays", "FR", "libellePays", "France", "enZoneSepa", true,
                "codeDeviseReglement", "EUR", "libelleDeviseReglement", "Euro");
        m.authorizations = obj();
        for (String right : new String[]{"accesReseauCarteBlanche", "accesReseauGenerali", "accesReseauItelis", "accesReseauKalixia",
                "accesReseauResmed", "accesReseauSanteClair", "accesReseauViamedis", "affilie_consulterDonnees", "affilie_editerCertificatAffiliation",
                "affilie_modifierCourriel", "affilie_modifierDonneesBancaires", "affilie_modifierDonneesPostalesEtMobiles",
                "appels_cotisation_consulter", "carteTiersPayant_editerNouvelle", "carteTiersPayant_recuperer", "carte_tiers_payant_internationale",
                "certificats_obama_care", "contact", "demandeRemboursement_recupererDemandes", "editionCertificatAffiliation",
                "edition_nouvelle_carte_blanche", "mes_documents", "priseEnChargeHospitaliere_consulter", "remboursements_consulter",
                "remboursements_consulterReleve", "remboursements_consulterRepartitionSoins", "reseauxSoins_rechercherPartenairesCarteBlanche",
                "reseauxSoins_rechercherPartenairesItelis", "reseauxSoins_rechercherPartenairesResmed", "reseauxSoins_rechercherPrestatairesHorsReseau",
                "reseauxSoins_recupeperFichePartenaireResmed", "teletransmission_demanderModification"}) {
            m.authorizations.put("habilitation_" + right, !right.equals("certificats_obama_care"));
        }
        m.beneficiaries.add(beneficiary(login, civility, lastName, firstName, "AF", birth, email, mobile));
        members.put(login, m);
        return m;
    }

    private ObjectNode beneficiary(String id, String civility, String lastName, String firstName, String relationship, LocalDate birth,
            String email, String phone) {
        String nni = (civility.equals("M") ? "1" : "2") + birth.toString().substring(2, 4) + birth.toString().substring(5, 7) + "75" + id.substring(3);
        return obj("identifiant", id, "codeCivilite", civility, "libelleCivilite", civilityLabel(civility), "nom", lastName, "prenom", firstName,
                "nomPrenomConcatene", lastName + " " + firstName, "codeLienParente", relationship, "dateNaissance", birth.atStartOfDay(),
                "email", email, "telephone", phone, "nni", nni, "droitTPH", true, "dateExpiration", LocalDate.of(TODAY.getYear(), 12, 31).atStartOfDay(),
                "contratComplementaire", true, "contratSurcomplementaire", false, "codeEtatTeletransmission", "ACT", "libelleEtatTeletransmission", "Active",
                "donneesSecuriteSociale", obj("nni", nni, "organismeAffiliation", "CFE - Caisse des Français de l'Étranger", "codeStatut", "AS",
                        "libelleStatut", "Insured", "codeEtatTeletransmission", "ACT", "libelleEtatTeletransmission", "Active"));
    }

    static String civilityLabel(String code) {
        return code.equals("M") ? "Mr" : code.equals("MME") ? "Mrs" : "Miss";
    }

    /** The beneficiary fields a refund, a contract or an e-claim carries. */
    static ObjectNode beneficiaryRef(JsonNode b) {
        return obj("identifiant", b.get("identifiant"), "nom", b.get("nom"), "prenom", b.get("prenom"), "nomPrenomConcatene", b.get("nomPrenomConcatene"),
                "codeCivilite", b.get("codeCivilite"), "codeLienParente", b.get("codeLienParente"), "dateNaissance", b.get("dateNaissance"));
    }

    private ObjectNode contract(Member m, int affiliationId, String externalId, long number, String label, String trigram, boolean collective,
            List<ObjectNode> covered) {
        ArrayNode bills = arr();
        for (int quarter = 0; quarter < 4; quarter++) {
            LocalDate start = LocalDate.of(TODAY.getYear(), 1 + 3 * quarter, 1);
            double amount = collective ? 450 : 210;
            bills.add(obj("identifiant", affiliationId * 10 + quarter, "codeDevise", m.currency, "dateDebut", start, "dateFin", start.plusMonths(3).minusDays(1),
                    "montantAppel", amount, "montantRestantDu", start.isAfter(TODAY) ? amount : 0.0, "estConsultable", true,
                    "commentaire", "Contribution Q" + (quarter + 1)));
        }
        ArrayNode refs = arr();
        covered.forEach(b -> refs.add(beneficiaryRef(b).set("donneesSecuriteSociale", b.get("donneesSecuriteSociale"))));
        ObjectNode c = obj("identifiantAffiliation", affiliationId, "identifiantExterne", externalId, "numeroDansIdentifiantExterne", number,
                "libelle", label, "trigramme", trigram, "estCollectif", collective, "estEditionCertificatAffiliationAutorisee", true,
                "uniteGestion", managementUnit(), "factures", bills, "groupesDocuments", arr(), "ayantsDroit", refs);
        m.contracts.add(c);
        return c;
    }

    static ObjectNode managementUnit() {
        return obj("nom", "Henner - Members Insurance", "codeLogo", "MBR",
                "coordonnees", obj("adresseLigne5", "14 boulevard du Général Leclerc", "adresseLigne6", "92200 Neuilly-sur-Seine",
                        "adresseLigne7", "France", "telephoneFixe", "+33 1 00 00 00 01", "courriel", "contact@members.example.com"));
    }

    private void document(Member m, ObjectNode contract, String group, String title, String file) {
        String id = String.valueOf(newId());
        ObjectNode doc = obj("identifiant", Integer.parseInt(id), "titre", title, "nomFichier", file + ".pdf", "extension", "pdf",
                "taille", "1 KB", "identifiantType", "CONTRAT");
        m.documents.put(id, doc);
        ArrayNode groups = (ArrayNode) contract.get("groupesDocuments");
        ObjectNode target = null;
        for (JsonNode g : groups) {
            if (g.get("titre").asText().equals(group)) target = (ObjectNode) g;
        }
        if (target == null) {
            target = obj("titre", group, "documents", arr(), "groupesDocuments", arr());
            groups.add(target);
        }
        ((ArrayNode) target.get("documents")).add(doc);
    }

    /** A refund line; amounts are expense, social security, insurer, other insurers. */
    private void refund(Member m, ObjectNode b, String family, String act, String actLabel, double spent, double socialSecurity,
            double insurer, double others, boolean missingDocs, int claimId) {
        int n = m.refunds.size();
        LocalDate care = TODAY.minusDays(12L + 9L * n);
        int statement = Integer.parseInt(m.login) / 10_000_000 * 100 + n / 3;
        ObjectNode r = obj("identifiantDecompte", 50_000 + statement, "identifiantLigneActe", newId(), "identifiantReleve", 80_000 + statement,
                "identifiantDemandeRemboursement", claimId, "codeActe", act, "libelleActe", actLabel, "codeFamilleActes", family,
                "libelleFamilleActes", familyLabel(family), "codeDevise", m.currency, "codeDeviseDepense", m.currency,
                "montantDepense", spent, "montantDepenseEnDeviseDepense", spent, "montantRembourseParSecuriteSociale", socialSecurity,
                "montantRembourseParMutuelle", missingDocs ? 0.0 : insurer, "montantReglement", missingDocs ? 0.0 : insurer,
                "montantRembourseParAutresMutuelles", others, "resteACharge", spent - socialSecurity - (missingDocs ? 0 : insurer) - others,
                "dateDebutSoins", care, "dateFinSoins", care, "dateDecompteCreation", care.plusDays(2), "dateDecompteReception", care.plusDays(2),
                "dateDecompteMiseAJour", care.plusDays(4), "dateDecompteTraitement", missingDocs ? null : care.plusDays(4),
                "dateReglementEmission", missingDocs ? null : care.plusDays(5), "dateReleveEmission", missingDocs ? null : care.plusDays(6),
                "dateEmission", care.plusDays(6), "estAAfficherSECU", socialSecurity > 0, "estAAfficherRemboursementHenner", true,
                "estAAfficherAutresMutuelles", others > 0, "estAAfficherResteACharge", true, "indicateurDecompteSS", socialSecurity > 0,
                "indicateurLigneActeRejete", false, "codeMoyenDePaiement", 1, "pieceJustificativeManquante", missingDocs,
                "envoiPieceJustificativeElectroniquementPossible", true,
                "piecesJustificativesManquantes", missingDocs ? arr(obj("code", "FACT", "libelle", "Detailed invoice")) : arr(),
                "piecesJustificativesTransmises", arr(), "commentaireGestion", missingDocs ? "Awaiting the detailed invoice" : null,
                "ayantDroit", beneficiaryRef(b));
        m.refunds.add(r);
    }

    static String familyLabel(String code) {
        for (JsonNode f : REFERENCE_FAMILIES) {
            if (f.get("code").asText().equals(code)) return f.get("libelle").asText();
        }
        return code;
    }

    static ObjectNode invoice(int number, double amount, String currency, String country, String comment, ObjectNode beneficiary) {
        return obj("numero", number, "montant", amount, "codeDevise", currency, "libelleDevise", currency, "codePays", country,
                "commentaire", comment, "beneficiaires", arr(beneficiaryRef(beneficiary)));
    }

    /** Stores an e-claim: status "BR" is a draft (editable, deletable), "AT" awaits processing. */
    Claim claim(Member m, int id, String name, String status, boolean hasDocuments, ObjectNode... invoices) {
        Claim c = new Claim();
        c.created = m.claims.containsKey(id) ? m.claims.get(id).created : LocalDateTime.now().withNano(0);
        boolean draft = status.equals("BR");
        ArrayNode bills = arr();
        for (ObjectNode invoice : invoices) {
            ObjectNode bill = invoice.deepCopy();
            bill.put("libellePays", countryLabel(Json.text(invoice, "codePays")));
            bill.put("estEditable", draft);
            bill.put("estSupprimable", draft);
            bill.put("estFinalise", !draft);
            bill.put("indicateurFactureOriginaleRequise", invoice.path("montant").asDouble() >= threshold(m).get("montant").asDouble());
            bill.set("releves", obj());
            bills.add(bill);
        }
        c.demand = obj("identifiant", id, "identifiantDemandeur", Integer.parseInt(m.login), "nomDemande", name, "codeStatut", status,
                "libelleStatut", draft ? "Draft" : "Awaiting processing", "dateCreation", c.created.toLocalDate(), "estEditable", draft,
                "estFinalise", !draft, "estSupprimable", draft, "pieceJustificativeManquante", !hasDocuments, "factures", bills);
        m.claims.put(id, c);
        return c;
    }

    static ObjectNode threshold(Member m) {
        return obj("montant", 1000.0, "codeDeviseSeuil", m.currency);
    }

    String countryLabel(String code) {
        for (JsonNode c : referenceTable.get("pays")) {
            if (c.get("code").asText().equals(code)) return c.get("libelle").asText();
        }
        return code;
    }

    ObjectNode message(Member m, long id, long previous, String from, String to, String subject, String body, LocalDateTime sent,
            boolean read, String status, JsonNode contract, String attachmentName) {
        ArrayNode attachments = arr();
        if (attachmentName != null) {
            attachments.add(obj("identifiant", (long) newId(), "nom", attachmentName, "typeMime", "application/pdf",
                    "contenu", Json.pdfBase64(subject, body)));
        }
        return obj("identifiant", id, "identifiantMessagePrecedent", previous, "objet", subject, "contenu", body, "emetteur", from,
                "destinataire", to, "dateEmission", sent.withNano(0), "estLu", read, "avecPiecesJointes", attachments.size() > 0,
                "codeStatut", status, "libelleStatut", status.equals("TR") ? "Answered" : "Sent",
                "contrat", contract == null ? null : obj("identifiantExterne", contract.get("identifiantExterne"), "libelle", contract.get("libelle")),
                "piecesJointes", attachments);
    }

    private void conversation(Member m, ObjectNode... messages) {
        m.conversations.add(new ArrayList<>(List.of(messages)));
    }

    // ---------------------------------------------------------------- reference tables and providers

    private static final ArrayNode REFERENCE_FAMILIES = arr(
            obj("code", "MEDGN", "libelle", "General medicine"), obj("code", "CONSU", "libelle", "Consultations"),
            obj("code", "MEDSP", "libelle", "Specialist medicine"), obj("code", "PHARM", "libelle", "Pharmacy"),
            obj("code", "DENTA", "libelle", "Dental care"), obj("code", "ACDEN", "libelle", "Dental prosthetics"),
            obj("code", "OPTIQ", "libelle", "Optics"), obj("code", "HOSPI", "libelle", "Hospitalisation"),
            obj("code", "AUXME", "libelle", "Medical auxiliaries"), obj("code", "ANRAD", "libelle", "Tests and imaging"));

    static ArrayNode codes(String... codeLabel) {
        ArrayNode a = arr();
        for (int i = 0; i < codeLabel.length; i += 2) {
            a.add(obj("code", codeLabel[i], "libelle", codeLabel[i + 1]));
        }
        return a;
    }

    private static ObjectNode country(String code, String label, String currency, boolean resMed, String... cities) {
        return obj("code", code, "libelle", label, "codeDevise", currency, "geolocalisationResmed", resMed, "villes", arr((Object[]) cities));
    }

    private static ObjectNode buildReferenceTable() {
        return obj("civilites", codes("M", "Mr", "MME", "Mrs", "MLLE", "Miss"),
                "devises", codes("EUR", "Euro", "USD", "US dollar", "GBP", "Pound sterling", "CHF", "Swiss franc", "SGD", "Singapore dollar",
                        "AED", "UAE dirham", "HKD", "Hong Kong dollar"),
                "famillesActesSoins", REFERENCE_FAMILIES,
                "paysSepa", codes("FR", "France", "DE", "Germany", "GB", "United Kingdom", "CH", "Switzerland"),
                "languesCertificatsAffiliation", codes("EN", "English", "FR", "Français", "ES", "Español", "DE", "Deutsch"),
                "pecHospitaliereRaisonsAdmission", codes("MAL", "Illness", "ACC", "Accident", "MAT", "Maternity", "CHI", "Scheduled surgery"),
                "statutsDemandesRemboursement", codes("BR", "Draft", "AT", "Awaiting processing", "EC", "Being processed", "TR", "Processed",
                        "EJ", "Awaiting documents"),
                "categoriesPartenairesReseauCarteBlanche", codes("OPT", "Opticians", "DEN", "Dentists", "AUD", "Hearing care"),
                "categoriesPartenairesReseauItelis", codes("OPT", "Opticians", "AUD", "Audiologists", "OST", "Osteopaths"),
                "categoriesPartenairesReseauViamedis", codes("PHA", "Pharmacies", "LAB", "Laboratories"),
                "categoriesPartenairesReseauResmed", codes("1", "Hospital", "2", "Medical sales", "3", "Health centre", "4", "Doctor",
                        "5", "Paramedical professions", "6", "Dentist", "7", "Medical imaging", "8", "Network", "9", "Various", "10", "Pharmacy"),
                "categoriesPrestatairesHorsReseau", codes("MED", "General practitioners", "SPE", "Specialists", "HOS", "Hospitals",
                        "PHA", "Pharmacies", "KIN", "Physiotherapists"),
                "pays", arr(country("FR", "France", "EUR", true, "Paris", "Lyon", "Marseille"),
                        country("GB", "United Kingdom", "GBP", true, "London", "Manchester"),
                        country("US", "United States", "USD", false, "New York", "San Francisco"),
                        country("SG", "Singapore", "SGD", true, "Singapore"),
                        country("AE", "United Arab Emirates", "AED", true, "Dubai", "Abu Dhabi"),
                        country("DE", "Germany", "EUR", false, "Berlin", "Munich"),
                        country("CH", "Switzerland", "CHF", false, "Geneva", "Zurich"),
                        country("HK", "Hong Kong", "HKD", true, "Hong Kong")));
    }

    /** Network ("CB" Carte Blanche, "IT" Itelis, "HR" out of network), category, then the place. */
    private void provider(String network, String category, String name, double lat, double lng, String address, String zip, String city,
            String country, String phone, String... services) {
        String list = network.equals("HR") ? "categoriesPrestatairesHorsReseau"
                : network.equals("CB") ? "categoriesPartenairesReseauCarteBlanche" : "categoriesPartenairesReseauItelis";
        String categoryLabel = category;
        for (JsonNode c : referenceTable.get(list)) {
            if (c.get("code").asText().equals(category)) categoryLabel = c.get("libelle").asText();
        }
        String groupLabel = network.equals("HR") ? categoryLabel : network.equals("CB") ? "Carte Blanche network" : "Itelis network";
        providers.add(obj("_reseau", network, "identifiant", (long) newId(), "nom", name, "services", arr((Object[]) services),
                "codeGroupeCategorie", network.equals("HR") ? category : network, "libelleGroupeCategorie", groupLabel,
                "codeCategorie", category, "libelleCategorie", categoryLabel,
                "coordonnees", obj("latitude", lat, "longitude", lng, "adresse", address, "codePostal", zip, "ville", city, "codePays", country,
                        "libellePays", countryLabel(country), "telephoneFixe", phone)));
    }

    private void resMed(String id, int type, String name, double lat, double lng, String address, String zip, String city, String country,
            String phone, String[] services, String[] specialities, String... languages) {
        String typeLabel = "";
        for (JsonNode c : referenceTable.get("categoriesPartenairesReseauResmed")) {
            if (c.get("code").asText().equals(String.valueOf(type))) typeLabel = c.get("libelle").asText();
        }
        resMedPartners.add(obj("identifiant", id, "identifiantType", String.valueOf(type), "libelleType", typeLabel, "nom", name, "titre", typeLabel,
                "coordonnees", obj("latitude", lat, "longitude", lng, "adresse", address, "codePostal", zip, "ville", city, "codePays", country,
                        "libellePays", countryLabel(country), "telephoneFixe", phone),
                "services", arr((Object[]) services), "specialites", arr((Object[]) specialities), "languesParlees", arr((Object[]) languages),
                "descriptions", arr(name + " is a ResMed partner with direct billing."), "typesAccords", arr("Direct billing"),
                "siteInternet", "https://" + id.toLowerCase() + ".example.com",
                "modesCommunications", arr(obj("libelle", "Phone", "valeur", phone), obj("libelle", "E-mail", "valeur", id.toLowerCase() + "@example.com")),
                // Hospitals attach their admission guide (the app joins file name and extension as they come)
                "documentPartenairesRattaches", type != 1 ? null : obj("identifiant", id + "-GUIDE", "nomFichier", id.toLowerCase() + "-guide",
                        "extension", ".pdf", "typeMime", "application/pdf", "fluxBase64", Json.pdfBase64(name, "Admission guide", address + ", " + city, phone))));
    }

    private void buildProviders() {
        provider("CB", "OPT", "Optique Lafayette", 48.8738, 2.3320, "40 boulevard Haussmann", "75009", "Paris", "FR", "+33 1 42 00 00 01", "Glasses", "Contact lenses");
        provider("CB", "DEN", "Centre Dentaire Opéra", 48.8710, 2.3316, "3 rue Auber", "75009", "Paris", "FR", "+33 1 42 00 00 02", "Dental care", "Implants");
        provider("CB", "AUD", "Audition Santé Lyon", 45.7597, 4.8422, "12 rue de la République", "69002", "Lyon", "FR", "+33 4 78 00 00 03", "Hearing aids");
        provider("CB", "OPT", "Optic Bellecour", 45.7578, 4.8320, "5 place Bellecour", "69002", "Lyon", "FR", "+33 4 78 00 00 04", "Glasses");
        provider("IT", "OPT", "Vision Plus Panthéon", 48.8462, 2.3464, "20 rue Soufflot", "75005", "Paris", "FR", "+33 1 43 00 00 05", "Glasses", "Eye tests");
        provider("IT", "OST", "Ostéo République", 48.8674, 2.3636, "8 place de la République", "75011", "Paris", "FR", "+33 1 43 00 00 06", "Osteopathy");
        provider("IT", "AUD", "Hearing Point Oxford Street", 51.5155, -0.1420, "250 Oxford Street", "W1C 1DE", "London", "GB", "+44 20 7000 0007", "Hearing tests");
        provider("HR", "MED", "Dr Claire Bernard", 48.8606, 2.3376, "10 rue de Rivoli", "75001", "Paris", "FR", "+33 1 40 00 00 08", "General medicine");
        provider("HR", "HOS", "Hôpital Américain de Paris", 48.8892, 2.2686, "63 boulevard Victor Hugo", "92200", "Neuilly-sur-Seine", "FR", "+33 1 46 41 25 25", "Emergency", "Surgery");
        provider("HR", "PHA", "Pharmacie Monge", 48.8443, 2.3520, "74 rue Monge", "75005", "Paris", "FR", "+33 1 43 31 39 44", "Prescriptions");
        provider("HR", "KIN", "Kiné Bastille", 48.8532, 2.3691, "2 rue de la Roquette", "75011", "Paris", "FR", "+33 1 43 00 00 09", "Physiotherapy");
        provider("HR", "HOS", "The London Clinic", 51.5226, -0.1517, "20 Devonshire Place", "W1G 6BW", "London", "GB", "+44 20 7935 4444", "Surgery", "Oncology");
        provider("HR", "MED", "Dr James Wilson", 51.5136, -0.1365, "15 Harley Street", "W1G 9QQ", "London", "GB", "+44 20 7000 0010", "General medicine");
        provider("HR", "SPE", "Raffles Specialist Centre", 1.3006, 103.8558, "585 North Bridge Road", "188770", "Singapore", "SG", "+65 6311 1111", "Cardiology", "Paediatrics");
        String[] hospital = {"Emergency", "Surgery", "Maternity"};
        String[] clinic = {"Consultations", "Vaccinations"};
        String[] pharmacy = {"Prescriptions", "Over-the-counter medicines"};
        resMed("RM-SG-01", 1, "Raffles Hospital", 1.3006, 103.8558, "585 North Bridge Road", "188770", "Singapore", "SG", "+65 6311 1111", hospital, new String[]{"Cardiology", "Oncology"}, "English", "Mandarin");
        resMed("RM-SG-02", 4, "Dr Tan Medical Clinic", 1.2840, 103.8510, "80 Robinson Road", "068898", "Singapore", "SG", "+65 6222 0000", clinic, new String[]{"General medicine"}, "English", "Malay");
        resMed("RM-SG-03", 10, "Guardian Pharmacy Raffles Place", 1.2840, 103.8515, "1 Raffles Place", "048616", "Singapore", "SG", "+65 6533 0000", pharmacy, new String[0], "English");
        resMed("RM-AE-01", 1, "American Hospital Dubai", 25.2350, 55.3140, "Oud Metha Road", "5566", "Dubai", "AE", "+971 4 336 7777", hospital, new String[]{"Orthopaedics"}, "English", "Arabic");
        resMed("RM-AE-02", 4, "Dr Sarah Khan Family Clinic", 25.0800, 55.1400, "Dubai Marina Walk", "00000", "Dubai", "AE", "+971 4 000 0000", clinic, new String[]{"Family medicine"}, "English", "Arabic", "Urdu");
        resMed("RM-GB-01", 1, "The Harley Street Clinic", 51.5210, -0.1470, "35 Weymouth Street", "W1G 8BJ", "London", "GB", "+44 20 7935 7700", hospital, new String[]{"Paediatrics"}, "English", "French");
        resMed("RM-GB-02", 6, "Clarke Dental Studio", 51.5150, -0.1440, "22 Wigmore Street", "W1U 2RG", "London", "GB", "+44 20 7000 0011", clinic, new String[]{"Dentistry"}, "English");
        resMed("RM-GB-03", 10, "Boots Pharmacy Piccadilly", 51.5098, -0.1342, "44 Piccadilly Circus", "W1J 0DS", "London", "GB", "+44 20 7734 6126", pharmacy, new String[0], "English");
        resMed("RM-FR-01", 1, "Hôpital Américain de Paris", 48.8892, 2.2686, "63 boulevard Victor Hugo", "92200", "Neuilly-sur-Seine", "FR", "+33 1 46 41 25 25", hospital, new String[]{"Surgery"}, "French", "English");
        resMed("RM-FR-02", 7, "Centre d'imagerie Paris 16", 48.8580, 2.2790, "10 rue de Passy", "75016", "Paris", "FR", "+33 1 45 00 00 12", clinic, new String[]{"MRI", "Scanner"}, "French", "English");
        resMed("RM-HK-01", 1, "Hong Kong Sanatorium & Hospital", 22.2700, 114.1820, "2 Village Road, Happy Valley", "000000", "Hong Kong", "HK", "+852 2572 0211", hospital, new String[]{"Cardiology"}, "English", "Cantonese");
    }
}
