/*
 * Request body that carries one ReseauSoins, serialised under "reseauxSoins". updateReseauSoins
 * builds that object from a location segment, a key and coordinates, and replaces whatever was
 * there before. The setter and the mapper can also assign it directly.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.networkCare.NetworkCareCoordinates;

@JsonObject
public class NetworkCareRequest {

    @JsonField
    private ReseauSoins reseauxSoins;

    /**
     * Builds a new ReseauSoins on each call, so fields set on a previous one are not carried over.
     * The segment decides which code receives networkCareKey. With 1, 2 or 4 it is stored as
     * codeCategoriePartenaire. With any other value, such as 3 or 0, it is stored as
     * codeGroupeCategoriePrestataireHorsReseau. The other code field stays null and is therefore
     * left out of the JSON.
     */
    public void updateReseauSoins(int locationSegment, final String networkCareKey, NetworkCareCoordinates coordinates) {
        ReseauSoins reseauSoins = new ReseauSoins();
        switch (locationSegment) {
            case 1:
            case 2:
                reseauSoins.setCodeCategoriePartenaire(networkCareKey);
                break;
            case 4:
                reseauSoins.setCodeCategoriePartenaire(networkCareKey);
                break;
            default:
                reseauSoins.setCodeGroupeCategoriePrestataireHorsReseau(networkCareKey);
                break;
        }
        // Stored whatever the segment; a null coordinates argument means the nested object is
        // omitted on serialisation.
        reseauSoins.setCoordonneesGeographiques(coordinates);
        this.reseauxSoins = reseauSoins;
    }

    public ReseauSoins getReseauxSoins() {
        return reseauxSoins;
    }

    public void setReseauxSoins(ReseauSoins reseauxSoins) {
        this.reseauxSoins = reseauxSoins;
    }

    /**
     * Nested object with its own mapper; each of its string fields and its coordinates is optional
     * in the JSON.
     */
    @JsonObject
    public static class ReseauSoins {

        @JsonField
        private String codeCategoriePartenaire;
        @JsonField
        private String codeGroupeCategoriePrestataireHorsReseau;
        @JsonField
        private String localisation;
        @JsonField
        private NetworkCareCoordinates coordonneesGeographiques;

        public String getCodeCategoriePartenaire() {
            return codeCategoriePartenaire;
        }

        public void setCodeCategoriePartenaire(String codeCategoriePartenaire) {
            this.codeCategoriePartenaire = codeCategoriePartenaire;
        }

        public NetworkCareCoordinates getCoordonneesGeographiques() {
            return coordonneesGeographiques;
        }

        public void setCoordonneesGeographiques(NetworkCareCoordinates coordonneesGeographiques) {
            this.coordonneesGeographiques = coordonneesGeographiques;
        }

        public String getLocalisation() {
            return localisation;
        }

        public void setLocalisation(String localisation) {
            this.localisation = localisation;
        }

        public String getCodeGroupeCategoriePrestataireHorsReseau() {
            return codeGroupeCategoriePrestataireHorsReseau;
        }

        public void setCodeGroupeCategoriePrestataireHorsReseau(String codeGroupeCategoriePrestataireHorsReseau) {
            this.codeGroupeCategoriePrestataireHorsReseau = codeGroupeCategoriePrestataireHorsReseau;
        }
    }
}
