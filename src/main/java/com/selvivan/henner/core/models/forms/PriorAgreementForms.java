/*
 * Groups four optional Document fields and an optional Document list, all mapped to JSON under
 * their field names. getAllDocuments flattens them into one new list for callers that want every
 * document at once.
 */
package com.selvivan.henner.core.models.forms;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.contract.Document;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class PriorAgreementForms {

    @JsonField
    private Document documentHospitalisation;

    @JsonField
    private Document documentDentaire;

    @JsonField
    private Document documentActesEnSerie;

    @JsonField
    private Document documentCommun;

    /**
     * Null when the JSON value was missing, null or not an array.
     */
    @JsonField
    private List<Document> demandesRemboursement;

    public Document getDocumentHospitalisation() {
        return documentHospitalisation;
    }

    public void setDocumentHospitalisation(Document documentHospitalisation) {
        this.documentHospitalisation = documentHospitalisation;
    }

    public Document getDocumentDentaire() {
        return documentDentaire;
    }

    public void setDocumentDentaire(Document documentDentaire) {
        this.documentDentaire = documentDentaire;
    }

    public Document getDocumentActesEnSerie() {
        return documentActesEnSerie;
    }

    public void setDocumentActesEnSerie(Document documentActesEnSerie) {
        this.documentActesEnSerie = documentActesEnSerie;
    }

    public Document getDocumentCommun() {
        return documentCommun;
    }

    public void setDocumentCommun(Document documentCommun) {
        this.documentCommun = documentCommun;
    }

    public List<Document> getDemandesRemboursement() {
        return demandesRemboursement;
    }

    public void setDemandesRemboursement(List<Document> demandesRemboursement) {
        this.demandesRemboursement = demandesRemboursement;
    }

    /**
     * Builds a new list on each call in fixed order: documentHospitalisation, documentDentaire,
     * documentActesEnSerie, documentCommun, then demandesRemboursement in list order; with only
     * documentDentaire and a two-item list the result has three items, documentDentaire first.
     */
    public List<Document> getAllDocuments() {
        List<Document> finalList = new ArrayList<>();
        // Null single documents are left out, so an object with nothing set yields an empty list,
        // never null.
        if (documentHospitalisation != null) {
            finalList.add(documentHospitalisation);
        }

        if (documentDentaire != null) {
            finalList.add(documentDentaire);
        }

        if (documentActesEnSerie != null) {
            finalList.add(documentActesEnSerie);
        }

        if (documentCommun != null) {
            finalList.add(documentCommun);
        }

        if (demandesRemboursement != null) {
            // Entries are copied without a null check, so a null element of demandesRemboursement
            // also appears in the result.
            for (Document d : demandesRemboursement) {
                finalList.add(d);
            }
        }
        // Adding to or removing from the returned list leaves this object's fields unchanged.
        return finalList;
    }
}
