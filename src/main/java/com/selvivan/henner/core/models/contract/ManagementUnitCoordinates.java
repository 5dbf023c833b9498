package com.selvivan.henner.core.models.contract;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.Coordinates;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

@JsonObject
public class ManagementUnitCoordinates extends Coordinates {

    @JsonField
    private String addressLine5;

    @JsonField
    private String addressLine6;

    @JsonField
    private String addressLine7;

    public String getAddressLine5() {
        return addressLine5;
    }

    public void setAddressLine5(String addressLine5) {
        this.addressLine5 = addressLine5;
    }

    public String getAddressLine6() {
        return addressLine6;
    }

    public void setAddressLine6(String addressLine6) {
        this.addressLine6 = addressLine6;
    }

    public String getAddressLine7() {
        return addressLine7;
    }

    public void setAddressLine7(String addressLine7) {
        this.addressLine7 = addressLine7;
    }

    // Appends the extra address lines to the base address, one per line.
    @Override
    public String getFullAddress() {
        // A null, empty or whitespace-only base address becomes "", so it adds no text and no
        // leading newline.
        StringBuilder fullAddress = new StringBuilder(StringUtils.isBlank(super.getFullAddress()) ? "" : super.getFullAddress());

        List<String> addressLines = new ArrayList<>();
        addressLines.add(addressLine5);
        addressLines.add(addressLine6);
        addressLines.add(addressLine7);
        // Lines are taken in the order 5, 6, 7. Null or blank lines are skipped.
        for (String addressLine : addressLines) {
            if (StringUtils.isNotBlank(addressLine)) {
                // A newline goes in only between parts. For example, base "1 rue A", line5 null,
                // line6 "  " and line7 "75001 Paris" give "1 rue A\n75001 Paris". With a blank
                // base, the result is just "75001 Paris".
                if (!fullAddress.toString().isEmpty()) {
                    fullAddress.append("\n");
                }

                fullAddress.append(addressLine);
            }
        }

        return fullAddress.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof, unlike getClass, also accepts subclasses of this type.
        if (!(o instanceof ManagementUnitCoordinates)) return false;
        // The inherited Coordinates fields must match before the three extra lines are compared.
        if (!super.equals(o)) return false;
        ManagementUnitCoordinates that = (ManagementUnitCoordinates) o;
        return Objects.equals(addressLine5, that.addressLine5) &&
                Objects.equals(addressLine6, that.addressLine6) &&
                Objects.equals(addressLine7, that.addressLine7);
    }

    @Override
    public int hashCode() {
        // Combines the parent's hash with the three lines, matching the fields compared in equals.
        return Objects.hash(super.hashCode(), addressLine5, addressLine6, addressLine7);
    }
}
