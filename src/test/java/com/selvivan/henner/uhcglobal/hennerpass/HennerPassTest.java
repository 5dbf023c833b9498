/*
 * Robolectric test that logs in through the real launch path, fetches the insurance pass of a
 * chosen contract from the Account tab and checks the PDF written to the app's files directory. It
 * then relaunches from the splash screen and opens the same pass from the login screen to share
 * it. loginScreen() repeats the cold start each time: it starts StandIn, launches SplashActivity,
 * waits for the activity that SplashActivity starts and skips the tutorial if it is shown. The
 * second part depends on HennerPass.pdf, left in getFilesDir() by the first.
 */
package com.selvivan.henner.uhcglobal.hennerpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.selvivan.henner.core.fragments.TutorialFragment;
import com.selvivan.henner.testing.Main;
import com.selvivan.henner.testing.Screens;
import com.selvivan.henner.testing.StandIn;
import com.selvivan.henner.testing.Ui;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.activities.AuthentActivity;
import com.selvivan.henner.uhcglobal.activities.MainActivity;
import com.selvivan.henner.uhcglobal.activities.SplashActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The insurance pass: fetched for a contract from the account, then opened from the login screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HennerPassTest {

    /**
     * The screens.dir property when set, else target/screens, with a hennerpass folder added.
     */
    static final File DIR = new File(System.getProperty("screens.dir", "target/screens"), "hennerpass");

    /** The login screen, as the app opens it (the tutorial of a first start left). */
    static AuthentActivity loginScreen() throws Exception {
        StandIn.start();
        Activity splash = Screens.launch(new Intent(Intent.ACTION_MAIN)
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), SplashActivity.class)));
        // The splash screen moves on asynchronously, so the test waits until it has started its
        // next activity.
        StandIn.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        AuthentActivity authent = (AuthentActivity) Screens.next(splash);
        Ui.settle(authent);
        // The tutorial appears in R.id.fragment on some starts and not on others, so it is closed
        // only when present.
        if (authent.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof TutorialFragment) {
            Ui.click(authent, R.id.cbtn_finish_tutorial);
        }
        return authent;
    }

    @Test
    public void thePassOfAContractShowsItsRatesAndItsPdfIsTheOneTheLoginScreenShares() throws Exception {
        AuthentActivity authent = loginScreen();
        Main.type(authent, R.id.cet_login, "10000001");
        Main.type(authent, R.id.cet_password, "Henner2024");
        Ui.click(authent, R.id.lb_validate);
        // Login is asynchronous; the main screen is taken only once it has been started.
        StandIn.idleUntil(() -> shadowOf(authent).peekNextStartedActivity() != null);
        MainActivity main = (MainActivity) Screens.next(authent);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.settle(main);
        // The member's entry is picked before the test goes to the account tab.
        Ui.click(main, "Jean DUPONT");

        Main.tab(main, "Account");
        Main.answer(main, "Welcome to your account", DialogInterface.BUTTON_NEGATIVE);
        Ui.click(main, R.id.rl_hennerpass);
        AlertDialog contracts = Main.dialog("Choose a contract");
        assertNotNull(contracts);
        // A null view with position 1 and id 1 picks the second contract in the dialog's list.
        contracts.getListView().performItemClick(null, 1, 1);
        // The pass loads asynchronously; the test waits until its rates appear.
        StandIn.idleUntil(() -> Main.content(main).contains("Dental care"));
        List<String> shown = Main.content(main);
        Screens.save(main, DIR, "pass");
        assertTrue(shown.toString(), shown.containsAll(List.of("DUPONT Jean", "Global Dental - GD-2021-0457", "Dental care", "Crowns:", "80%")));
        File pdf = new File(main.getFilesDir(), "HennerPass.pdf");
        // The first five bytes, decoded with the platform default charset, must be the PDF header.
        assertEquals("%PDF-", new String(Files.readAllBytes(pdf.toPath()), 0, 5));

        // Later, on the login screen: the copy kept on the device, shared as the PDF
        AuthentActivity again = loginScreen();
        Ui.click(again, "Insurance pass");
        assertTrue(Main.content(again).toString(), Main.content(again).containsAll(List.of("Global Dental - GD-2021-0457", "Crowns:")));
        Screens.save(again, DIR, "pass-from-login");
        Main.clickExactly(again, "Send my insurance pass");
        // Sharing starts a chooser that wraps an ACTION_SEND intent in EXTRA_INTENT and carries
        // the file in EXTRA_STREAM.
        Intent chooser = shadowOf(again).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Only the Uri's path is compared, so the check passes whatever authority serves the file,
        // provided the path is /files/HennerPass.pdf.
        assertEquals("/files/HennerPass.pdf", shared.getPath());
    }
}
