/*
 * One no-argument callback: implementers learn only that loading finished, and must read the
 * session themselves for the data.
 */
package com.selvivan.henner.core.activities;

/**
 * An activity that goes on once the member's information (beneficiaries, contracts) is loaded
 * into the session.
 */
public interface MemberInformationsLoadedListener {

    void onMemberInformationsLoaded();
}
