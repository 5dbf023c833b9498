/*
 * Immutable pairing of a beneficiary's formatted display name with its eclaiming service status,
 * built by the presenter and sent to the view in a list.
 */
package com.selvivan.henner.core.ui.eclaiming.create.activation.model;

public final class BeneficiaryRemoteTransmissionState {

    private final String name;

    private final EclaimingServiceStatus status;

    public BeneficiaryRemoteTransmissionState(String name, EclaimingServiceStatus status) {
        this.name = name;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public EclaimingServiceStatus getStatus() {
        return status;
    }
}
