/*
 * Passes the member's profile to a tracking back end through a single method; a default method
 * maps the main screen's fuller profile onto it.
 */
package com.selvivan.henner.core.push;

import java.util.Date;

/**
 * Hands the member's profile to the push and tracking service.
 */
public interface UserActivityTrackingController {

    void setUserInformation(String userId, String firstname, String lastname, String civility,
                            String civilityCode, Date birthDate, boolean collectiveContractType, int beneficiariesCount,
                            boolean outcomingChildren, boolean outcoming);

    /**
     * The profile of the selected beneficiary, as the main screen knows it.
     */
    default void updateUser(String firstName, String lastName, String email, String gender, String identifier,
                            Date birthDate, String clientName, String policyNumber, String countryCode, String languageCode) {
        // Gender fills both civility and civilityCode, the contract flags are fixed at false with
        // one beneficiary, and email, clientName, policyNumber, countryCode and languageCode are
        // dropped.
        setUserInformation(identifier, firstName, lastName, gender, gender, birthDate, false, 1, false, false);
    }
}
