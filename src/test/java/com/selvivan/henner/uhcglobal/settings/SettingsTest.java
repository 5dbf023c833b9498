/*
 * Robolectric tests that log a member in, open the account tab's settings list through settings(),
 * and then work each settings screen as a user would. They type and click through the test
 * helpers, save screenshots under DIR, and check three things: what the screens show, what lands
 * in AppPreferences and AuthPreferences, and, through logIn(), what the server now accepts. Every
 * test starts from settings(), so the login and the put-off first-access dialog always come first.
 * The password test changes the member's password on the server and puts Henner2024 back in a
 * finally block, so later logins with that password work again.
 */
package com.selvivan.henner.uhcglobal.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.CompoundButton;

import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.network.response.AuthenticateResponse;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.utils.AuthPreferences;
import com.selvivan.henner.testing.Answer;
import com.selvivan.henner.testing.Fingerprint;
import com.selvivan.henner.testing.Main;
import com.selvivan.henner.testing.Member;
import com.selvivan.henner.testing.Screens;
import com.selvivan.henner.testing.StandIn;
import com.selvivan.henner.testing.Ui;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.activities.MainActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The settings list of the account tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {

    /**
     * Screenshots go to the settings subfolder of the folder named by the screens.dir system
     * property; with the property unset this is target/screens/settings.
     */
    static final File DIR = new File(System.getProperty("screens.dir", "target/screens"), "settings");

    /** Logs in, opens the account tab (the first-access question put off) and its settings. */
    static MainActivity settings() throws Exception {
        MainActivity main = (MainActivity) Member.logIn();
        Main.tab(main, "Account");
        // The first-access dialog is answered with its negative button, which puts the question
        // off, before the settings icon is clicked; the title check below then proves the settings
        // list is open before a test goes on.
        Main.answer(main, "Welcome to your account", DialogInterface.BUTTON_NEGATIVE);
        Ui.click(main, R.id.iv_account_settings);
        assertEquals("Settings", Main.title(main));
        return main;
    }

    /**
     * Authenticates member 10000001 directly through the app's HennerNetApiClient rather than the
     * login screen, and blocks on Answer.await. It returns the response's data, which the password
     * test expects to be null for a refused password and to carry the user for an accepted one.
     */
    static AuthenticateResponse logIn(MainActivity main, String password) {
        Answer<AuthenticateResponse> auth = new Answer<>();
        HennerNetApiClient.getInstance(main).authenticate("en", "10000001", password, null, auth);
        return auth.await().data;
    }

    @Test
    public void thePasswordChangedFromTheSettingsIsTheOneTheStandInThenAsks() throws Exception {
        MainActivity main = settings();
        List<String> shown = Ui.texts(main);
        // The list of shown texts is the failure message, so a failing run prints what was really
        // on screen; the version label is matched exactly, build number included.
        assertTrue(shown.toString(), shown.containsAll(List.of("Change my password", "Change beneficiary", "Health book access",
                "Set up your useful services", "Log out", "Version 1.3.0 (10031935)")));
        // The settings list must not offer a Language entry.
        assertFalse(shown.toString(), shown.contains("Language"));
        Screens.save(main, DIR, "settings");

        Ui.click(main, "Change my password");
        // From here on the server's password may have changed, so the finally block always runs to
        // restore it, whether an assertion fails or not.
        try {
            // The field with the temporary-password id takes the current password, Henner2024; the
            // new one, Henner2025go, has letters and digits and is at least 8 characters long.
            Main.type(main, R.id.cet_temporary_password, "Henner2024");
            main.findViewById(R.id.cet_confirm_password).requestFocus();
            Main.type(main, R.id.cet_confirm_password, "Henner2025go");
            // the new password, typed last, keeps the focus: Validate has it checked, then sends it
            main.findViewById(R.id.cet_new_password).requestFocus();
            Main.type(main, R.id.cet_new_password, "Henner2025go");
            Ui.settle(main);
            Screens.save(main, DIR, "password");
            Main.click(main, R.id.lb_validate);
            // Waits until the success toast shows, which means the server accepted the change;
            // checking the screen any earlier could run before the answer arrives.
            StandIn.idleUntil(() -> "Your password has been changed".equals(ShadowToast.getTextOfLatestToast()));
            Main.frames(main);
            // After a successful change the app moves on to a screen that offers "Ask for a
            // refund".
            assertTrue(Ui.screen(main), Ui.screen(main).contains("Ask for a refund"));
            // The old password must now be refused, so the authenticate call gives no data.
            assertNull(logIn(main, "Henner2024"));
            assertEquals("10000001", logIn(main, "Henner2025go").getUser().getIdentifiant());
        } finally {
            Answer<String> back = new Answer<>();
            // Changes Henner2025go back to Henner2024 so the member's password is as the other
            // tests expect. The answer is awaited but not checked, so a test that failed before
            // the change still ends here.
            HennerNetApiClient.getInstance(main).changePassword("Henner2025go", "Henner2024", back);
            back.await();
        }
    }

    @Test
    public void theUsefulServicesAndTheHealthBookAccessKeepWhatIsSwitched() throws Exception {
        MainActivity main = settings();
        Ui.click(main, "Set up your useful services");
        CompoundButton pass = main.findViewById(R.id.sc_enable_henner_pass);
        // The Pass shortcut starts switched on; one click, found by its label, turns it off.
        assertTrue(pass.isChecked());
        Ui.click(main, pass, "Pass");
        Screens.save(main, DIR, "useful-services");
        // Leaving the screen and opening it again shows whether the off state was kept, not just
        // drawn by the open screen.
        main.onBackPressed();
        Ui.settle(main);
        Ui.click(main, "Set up your useful services");
        assertFalse(((CompoundButton) main.findViewById(R.id.sc_enable_henner_pass)).isChecked());
        // AppPreferences is set up again from the activity before the read, so the check sees what
        // the screen stored.
        AppPreferences.init(main, null);
        assertFalse(AppPreferences.isShortcutHennerPassEnabled());
        main.onBackPressed();
        Ui.settle(main);

        Ui.click(main, "Health book access");
        CompoundButton health = main.findViewById(R.id.sc_enable_health);
        // Health book access starts off; the click must turn it on and store true.
        assertFalse(health.isChecked());
        Ui.click(main, health, "Health book");
        Screens.save(main, DIR, "health-book-access");
        AppPreferences.init(main, null);
        assertTrue(AppPreferences.isHealthAuthorized());
    }

    @Test
    public void fingerprintLoginTurnedOnKeepsThePasswordUnderTheFingerprintAndTurnedOffForgetsIt() throws Exception {
        // A fingerprint is enrolled in the Robolectric application before settings() builds the
        // activity, so the fingerprint screen is set up with an enrolled finger.
        Fingerprint.enroll(RuntimeEnvironment.getApplication());
        MainActivity main = settings();
        Ui.click(main, "Fingerprint login");
        CompoundButton fingerprint = main.findViewById(R.id.sc_enable_fingerprint);
        assertFalse(fingerprint.isChecked());
        Ui.click(main, fingerprint, "Fingerprint login");
        Main.type(main, R.id.cet_fingerprint_password, "Henner2024");
        Screens.save(main, DIR, "fingerprint");
        Main.clickExactly(main, "Activate");
        // The touch confirms the activation; settle lets the resulting toast and stored state land
        // before the checks.
        Fingerprint.touch(main);
        Ui.settle(main);
        assertEquals("Fingerprint login is on", ShadowToast.getTextOfLatestToast());
        assertTrue(AuthPreferences.isFingerprintEnabled());
        // The stored previous password holds a "]" and never the clear text, so it is kept only in
        // a transformed form tied to the fingerprint.
        assertTrue(AuthPreferences.getPreviousPassword(), AuthPreferences.getPreviousPassword().contains("]"));
        assertFalse(AuthPreferences.getPreviousPassword().contains("Henner2024"));

        // Switching off must clear both the flag and the stored password, which then reads as
        // null.
        Ui.click(main, fingerprint, "Fingerprint login");
        assertFalse(AuthPreferences.isFingerprintEnabled());
        assertNull(AuthPreferences.getPreviousPassword());
    }
}
