/*
 * Logs a test member in by making the same calls the app makes before its main screen, after
 * StandIn.start(), then launches MainActivity. The reference table, the authentication and the
 * member information are fetched in that order. Each is awaited before the next call, and its
 * result is stored into the SessionManager singleton.
 */
package com.selvivan.henner.testing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.referenceTable.ReferenceTable;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.network.response.AuthenticateResponse;
import com.selvivan.henner.core.network.response.MemberInformationsResponse;
import com.selvivan.henner.core.session.SessionDataKt;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.uhcglobal.activities.MainActivity;

import org.robolectric.RuntimeEnvironment;

/** A member logged in against the stand-in, the session filled the way the login screen fills it. */
public final class Member {

    private Member() {
    }

    /** Logs the member in (authentication, then member information), starts the main activity and waits for its first screen. */
    public static Activity logIn(String login, String password) throws ClassNotFoundException {
        StandIn.start();
        // Clears the FileProvider cache so that file paths resolve to this test's folders.
        Device.newDataFolders();
        Context app = RuntimeEnvironment.getApplication();
        SessionManager session = SessionManager.getInstance();
        // English is set so that the texts the tests look for match the screens.
        session.setAppLanguage("en");
        session.setPageCount(1);
        // The reference table, as the splash loads it
        Answer<ReferenceTable> table = new Answer<>();
        HennerNetApiClient.getInstance(app).getFullReferenceTable(table);
        session.setReferenceTable(table.await().data);
        Answer<AuthenticateResponse> auth = new Answer<>();
        HennerNetApiClient.getInstance(app).authenticate("en", login, password, null, auth);
        // Each Answer is awaited before the next call, so the three requests run strictly in order
        // and the session is filled step by step.
        SessionDataKt.setSessionDataFromAuthenticateResponse(session, auth.await().data);
        Answer<MemberInformationsResponse> infos = new Answer<>();
        HennerNetApiClient.getInstance(app).getMemberInformations(infos);
        SessionDataKt.setSessionDataFromMemberInformationsResponse(session, infos.await().data);
        // A member who chose himself as the default beneficiary on an earlier visit
        AppPreferences.init(app, null);
        // The default beneficiary is the member's own beneficiary id, read from the session just
        // filled.
        AppPreferences.setDefaultBeneficiaryId(session.getBeneficiaryId());
        Activity main = Screens.launch(new Intent(app, MainActivity.class));
        // Settles so the returned activity already shows its first screen.
        Ui.settle(main);
        return main;
    }

    /** The family member of the README, with refunds and e-claims. */
    public static Activity logIn() throws ClassNotFoundException {
        // Fixed credentials of a member whose data includes refunds and e-claims.
        return logIn("10000001", "Henner2024");
    }
}
