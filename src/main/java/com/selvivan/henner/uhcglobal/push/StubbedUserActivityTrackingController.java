/*
 * Implements UserActivityTrackingController with a setUserInformation that ignores every argument,
 * so the member's profile is neither stored nor sent. It returns at once whatever the values,
 * nulls included.
 */
package com.selvivan.henner.uhcglobal.push;

import com.selvivan.henner.core.push.UserActivityTrackingController;

import java.util.Date;

/**
 * This app has no push and tracking service: the member's profile goes nowhere.
 */
public final class StubbedUserActivityTrackingController implements UserActivityTrackingController {

    @Override
    public void setUserInformation(String userId, String firstname, String lastname, String civility, String civilityCode,
                                   Date birthDate, boolean collectiveContractType, int beneficiariesCount,
                                   boolean outcomingChildren, boolean outcoming) {
    }
}
