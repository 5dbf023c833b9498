/*
 * Holds one network entry as seven optional strings: name, description, address, phone, fax, logo
 * and web address. Its mapper reads and writes each one under the field's own name as the JSON
 * key. Any field not present in the JSON stays null.
 */
package com.selvivan.henner.core.models.resMed;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ResMedDataNetwork {

  @JsonField
  private String nom;

  @JsonField
  private String description;

  @JsonField
  private String adresse;

  @JsonField
  private String telephone;

  @JsonField
  private String fax;

  /**
   * Kept as a plain string, with nothing in this class checking its format.
   */
  @JsonField
  private String logo;

  /**
   * JSON key urlSiteWeb, in the same camel case as the field.
   */
  @JsonField
  private String urlSiteWeb;

  public String getAdresse() {
    return adresse;
  }

  public void setAdresse(String adresse) {
    this.adresse = adresse;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getFax() {
    return fax;
  }

  public void setFax(String fax) {
    this.fax = fax;
  }

  public String getLogo() {
    return logo;
  }

  public void setLogo(String logo) {
    this.logo = logo;
  }

  public String getNom() {
    return nom;
  }

  public void setNom(String nom) {
    this.nom = nom;
  }

  public String getTelephone() {
    return telephone;
  }

  public void setTelephone(String telephone) {
    this.telephone = telephone;
  }

  public String getUrlSiteWeb() {
    return urlSiteWeb;
  }

  public void setUrlSiteWeb(String urlSiteWeb) {
    this.urlSiteWeb = urlSiteWeb;
  }
}
