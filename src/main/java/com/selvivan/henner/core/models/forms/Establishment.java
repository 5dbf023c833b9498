/*
 * Holds an establishment's contact details as plain strings. BasicForm.buildFromViews fills them
 * from form fields, with the name taken from "nomHopital", and attaches the establishment to its
 * PecDemand. The mapper writes each field that is set under a French key and leaves unset fields
 * out of the JSON.
 */
package com.selvivan.henner.core.models.forms;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Establishment {

    @JsonField
    private String address;
    @JsonField
    private String postalCode;
    @JsonField
    private String fax;
    /**
     * The mapper reads and writes this under "nom", not under the field's own name.
     */
    @JsonField
    private String name;
    @JsonField
    private String finessNumber;
    @JsonField
    private String phone;
    @JsonField
    private String city;


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFinessNumber() {
        return finessNumber;
    }

    public void setFinessNumber(String finessNumber) {
        this.finessNumber = finessNumber;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
