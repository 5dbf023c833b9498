/*
 * Drives a logged-in member to the account settings and then turns one switch on the cards
 * settings. After each step it checks the whole map that lastEvent reads from the Tag Manager data
 * layer: first a screen view, then a click event whose label carries the switch's new state.
 */
package com.selvivan.henner.core.analytics;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import com.selvivan.henner.testing.Main;
import com.selvivan.henner.testing.Member;
import com.selvivan.henner.testing.Ui;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.activities.MainActivity;
import com.google.android.gms.tagmanager.TagManager;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the screens tell the analytics: Tag Manager's data layer. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @SuppressWarnings("unchecked")
    static Map<String, Object> lastEvent(MainActivity main) {
        // Only the "event" key of the data layer is read, with an unchecked cast; the assertions
        // compare whole maps, so an extra or missing key in the pushed event fails them.
        return (Map<String, Object>) TagManager.getInstance(main).getDataLayer().get("event");
    }

    @Test
    public void aScreenShownAndASwitchTurnedReachTheDataLayer() throws Exception {
        MainActivity main = (MainActivity) Member.logIn();
        Main.tab(main, "Account");
        // The account tab opens with a welcome dialog, and answering it with the negative button
        // clears it so the settings icon can be clicked.
        Main.answer(main, "Welcome to your account", DialogInterface.BUTTON_NEGATIVE);
        Ui.click(main, R.id.iv_account_settings);
        assertEquals(Map.of("screenName", "Parametres", "appLanguage", "en", "appVersion", "inter"), lastEvent(main));

        Ui.click(main, "Set up your useful services");
        Ui.click(main, R.id.sc_enable_henner_pass);
        assertEquals(Map.of("eventCategory", Screen.ParamCartes.getLabel(), "eventAction", EventAction.Click.getLabel(),
                "eventLabel", "Henner Pass - non", "appLanguage", "en", "appVersion", "inter"), lastEvent(main));
    }
}
