/*
 * Lists analytics event actions, each with a fixed French label that getLabel returns unchanged,
 * so renaming a constant leaves its label, and any string built from it, as it is.
 */
package com.selvivan.henner.core.analytics;

public enum EventAction {
    Click("Clic"),
    Call("Appeler"),
    Go("Aller"),
    Validate("Validation"),
    ValidateSuccess("Validation succès"),
    ValidateFail("Validation echèc"),
    Edit("Modification"),
    Message("MessageAppli"),
    Display("Afficher"),
    Download("Telecharger"),
    Send("Envoi"),
    Activate("Activation"),
    Disable("Désactivation"),
    Create("Creation"),
    Add("Ajout"),
    Delete("Supression"),
    FieldsError("Erreur sur Champs");


    private String label;

    EventAction(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
