/*
 * Holds a communication mode as two strings, libelle and valeur, which its mapper reads and writes
 * under those same keys; either may be null.
 */
package com.selvivan.henner.core.models.resMed;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ResMedCommunicationMode {
  
  @JsonField
  private String libelle;

  @JsonField
  private String valeur;

  public String getLibelle() {
    return libelle;
  }

  public void setLibelle(String libelle) {
    this.libelle = libelle;
  }

  public String getValeur() {
    return valeur;
  }

  public void setValeur(String valeur) {
    this.valeur = valeur;
  }
}
