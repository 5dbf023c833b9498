/*
 * Packs a user's profile into a Bundle under fixed French-named keys and hands it to the Accengage
 * SDK as device information. Each setUserInformation call builds a new Bundle, formats the birth
 * date with a formatter created once per instance, and sends everything through updateDeviceInfo
 * in a single call, so no partial profile is sent if a field conversion throws first.
 */
package com.selvivan.henner.core.push.accengage;

import kotlin.text.StringsKt;

import android.app.Application;
import android.os.Bundle;

import com.ad4screen.sdk.A4S;
import com.selvivan.henner.core.push.UserActivityTrackingController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Sends the user's profile to Accengage as device information.
 */
public final class AccengageUserActivityTrackingController implements UserActivityTrackingController {

    private final Application application;

    private final SimpleDateFormat dateFormat;

    public AccengageUserActivityTrackingController(Application application) {
        this.application = application;
        // Built once and reused for every call; in the default time zone a birth date renders like
        // "1980-05-14 00:00:00 CET".
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss zzz", Locale.getDefault());
    }

    @Override
    public void setUserInformation(String userId, String firstname, String lastname, String civility,
                                   String civilityCode, Date birthDate, boolean collectiveContractType, int beneficiariesCount,
                                   boolean outcomingChildren, boolean outcoming) {
        Bundle bundle = new Bundle();
        bundle.putString("IdPersHnet", userId);
        // The first name is lowercased before it is capitalized; firstname must not be null or this
        // throws before anything is sent.
        bundle.putString("Prenom", StringsKt.capitalize(firstname.toLowerCase()));
        // These strings are stored exactly as given, without trimming or case changes.
        bundle.putString("Nom", lastname);
        bundle.putString("Civilite", civility);
        bundle.putString("CodeCivilite", civilityCode);
        // A null birthDate makes format throw, so nothing reaches the SDK.
        bundle.putString("DateNaissance", dateFormat.format(birthDate));
        // Only two labels are possible: true sends "Collective", false sends "Individuel".
        bundle.putString("TypeContrat", collectiveContractType ? "Collective" : "Individuel");
        bundle.putInt("NombreBeneficiaires", beneficiariesCount);
        bundle.putBoolean("EnfantSortants", outcomingChildren);
        bundle.putBoolean("Sortants", outcoming);
        updateDeviceInfo(bundle);
    }

    private void updateDeviceInfo(Bundle bundle) {
        A4S.get(application).updateDeviceInfo(bundle);
    }
}
