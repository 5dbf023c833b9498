/*
 * Describes a management unit by its name, a logo code and its postal coordinates, filled from
 * JSON by the LoganSquare mapper. getAddress formats the address by delegating to the coordinates.
 */
package com.selvivan.henner.core.models.contract;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Objects;

@JsonObject
public class ManagementUnit {

    @JsonField
    private ManagementUnitCoordinates coordinates;

    @JsonField
    private String logoCode;

    @JsonField
    private String name;

    public ManagementUnitCoordinates getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(ManagementUnitCoordinates coordinates) {
        this.coordinates = coordinates;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoCode() {
        return logoCode;
    }

    public void setLogoCode(String logoCode) {
        this.logoCode = logoCode;
    }

    /**
     * Precondition: coordinates must be set, because a null value throws NullPointerException
     * here.
     */
    public String getAddress() {
        return coordinates.getFullAddress();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ManagementUnit that = (ManagementUnit) o;
        // Only coordinates and name are compared, so units differing in logoCode are still equal.
        // hashCode hashes the same two fields, which keeps it consistent with equals.
        return Objects.equals(coordinates, that.coordinates) &&
                Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(coordinates, name);
    }

}
