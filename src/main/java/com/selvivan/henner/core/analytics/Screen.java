/*
 * Enumerates the app's screens, each paired with a fixed French label that getLabel returns
 * unchanged. Most labels end with " Compt", but TabBar, ParamCartes and DownloadForm have no
 * suffix and Form ends with a lowercase "compt", so any code matching labels must use them exactly
 * as written.
 */
package com.selvivan.henner.core.analytics;

public enum Screen {
    TabBar("Menu Nav"),
    Home("Dashboard Compt"),
    Authent("Authent Compt"),
    Preauthent("Préauthent Compt"),
    Infos("Infos Utiles Compt"),
    NetworkCarePartners("PS Compt"),
    Account("Compte Compt"),
    ParamCartes("Paramètres cartes"),
    MyDocuments("Mes documents Compt"),
    Contract("Contrat Compt"),
    Refunds("Remboursement Compt"),
    RefundsDetails("Détail Remboursement Compt"),
    Health("Santé Compt"),
    HealthHome("Home Santé Compt"),
    HealthAccount("Carnet Compt"),
    Quizz("Quizz Compt"),
    Actuality("Actualités Compt"),
    CGUHealthSettings("CGU - Gestion du carnet de santé Compt"),
    CGUCompt("CGU Compt"),
    MyDemands("Mes demandes Compt"),
    Teletransmission("Télétransmission Compt"),
    AffiliateCertificate("Certificat Affiliation Compt"),
    ForgotPwd("Mot de passe Compt"),
    FirstConnection("Première connexion Compt"),
    AlertEmail("Alerte Email Compt"),
    Alert("Alerte Compt"),
    Language("Langue Compt"),
    FirstLaunchLanguage("Langue 1er Lancement Compt"),
    Eclaiming("Eclaiming Compt"),
    InternationalNetwork("Réseau international Compt"),
    HennerPass("Assurea Pass Compt"),
    Fingerprint("Touch ID Compt"),
    ServicesUtiles("Services utiles Compt"),
    DownloadForm("Demande d'entente préalable"),
    HealthSettings("Paramètres Gérer espace santé Compt"),
    Form("Formulaires compt"),
    PendingRefund("Demandes en cours Compt");
    /**
     * Set once by the constructor and never changed; no two constants share a label, so a label
     * identifies its screen.
     */
    private String label;

    Screen(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
