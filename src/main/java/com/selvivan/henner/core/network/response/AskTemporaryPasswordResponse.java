/*
 * Response to a temporary-password request, holding a last name, a first name and the transmission
 * modes offered, each mapped to a string. The typeConverter on the map field names
 * EnumStringMapConverter, which the mapper uses in both directions. The setters for the first name
 * and the map are package-private, so only code in this package can fill them.
 */
package com.selvivan.henner.core.network.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.user.TransmissionMode;
import com.selvivan.henner.core.utils.converters.EnumStringMapConverter;

import java.util.Map;

@JsonObject
public class AskTemporaryPasswordResponse {

    @JsonField
    private String lastName;

    @JsonField
    private String firstName;

    @JsonField(typeConverter = EnumStringMapConverter.class)
    private Map<TransmissionMode, String> transmissionModes;

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public Map<TransmissionMode, String> getTransmissionModes() {
        return transmissionModes;
    }

    void setTransmissionModes(Map<TransmissionMode, String> transmissionModes) {
        this.transmissionModes = transmissionModes;
    }
}
