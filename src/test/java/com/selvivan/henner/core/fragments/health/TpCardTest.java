/*
 * Logs in through the real login screen instead of Member.logIn, opens the card from the account
 * tab, checks that both PDF sides are written, and then asks for a new card with Send. After the
 * first activity is finished, a second login screen is opened. Its card shortcut must work from
 * the files kept on the device, and Send there builds an e-mail share instead of a request.
 * loginScreen calls StandIn.start before each launch, and screenshots go under DIR.
 */
package com.selvivan.henner.core.fragments.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.fragments.demands.RefreshableFragment;
import com.selvivan.henner.core.utils.FileUtils;
import com.selvivan.henner.testing.Main;
import com.selvivan.henner.testing.Screens;
import com.selvivan.henner.testing.StandIn;
import com.selvivan.henner.testing.Ui;
import com.selvivan.henner.uhcglobal.activities.AuthentActivity;
import com.selvivan.henner.uhcglobal.activities.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The third-party-payment card: fetched from the account tab and shown, a new one asked for, and
 * once kept on the device, sent by e-mail from the login screen's services.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TpCardTest {

    /**
     * Screenshots go to the directory named by the screens.dir system property, or to
     * target/screens when it is unset, in its health subfolder.
     */
    private static final File DIR = new File(System.getProperty("screens.dir", "target/screens"), "health");

    @After
    public void closeScreens() {
        Screens.finishAll();
    }

    @Test
    public void theCardIsFetchedShownAskedAgainThenSentFromTheLoginScreen() throws Exception {
        AuthentActivity authent = loginScreen();
        ((android.widget.EditText) authent.findViewById(R.id.cet_login)).setText("10000001");
        ((android.widget.EditText) authent.findViewById(R.id.cet_password)).setText("Henner2024");
        Ui.click(authent, R.id.lb_validate);
        // Validating starts the next activity asynchronously, so the test polls until one has been
        // started and only then takes it.
        StandIn.idleUntil(() -> shadowOf(authent).peekNextStartedActivity() != null);
        MainActivity main = (MainActivity) Screens.next(authent);
        Ui.click(main, "Jean DUPONT");

        Main.tab(main, "Account");
        // Storage permissions are granted before Card is tapped, because the card is written out
        // as files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.click(main, "Card");
        // The card arrives asynchronously, so the test waits for the fragment tagged
        // TPCardFragment and settles before it checks the title and the files.
        StandIn.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("TPCardFragment") != null);
        Ui.settle(main);
        assertEquals(main.getString(R.string.ctv_home_tp_card), Main.title(main));
        Screens.save(main, DIR, "tp-card");
        // both sides of the card are kept for the viewer and the shortcut
        assertPdf(FileUtils.getClaimPdfFile(main, false));
        // The boolean selects which of the two files getClaimPdfFile names, and each file must
        // exist and begin with the PDF header.
        assertPdf(FileUtils.getClaimPdfFile(main, true));

        // Send asks for a new card
        Ui.click(main, R.id.ctv_tp_card_send);
        // Send on the fetched card replaces it with a RefreshableFragment, whose title is the
        // card-return section.
        StandIn.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof RefreshableFragment);
        assertEquals(main.getString(R.string.contract_section_tp_card_return), Main.title(main));

        // later, on the login screen: the services offer the card, which is sent by e-mail
        main.finish();
        AuthentActivity later = loginScreen();
        Ui.click(later, main.getString(R.string.fast_accesses_menu_tp_card));
        // On the login screen the shortcut opens TpCardFragment directly, with no login.
        assertTrue(later.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof TpCardFragment);
        Ui.click(later, R.id.ctv_tp_card_send);
        // Here Send starts a chooser that wraps an ACTION_SEND intent.
        Intent chooser = shadowOf(later).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(main.getString(R.string.carte_tp_email_object), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body must name the member with the last name first.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT).contains("DUPONT Jean"));
        Uri card = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        // The attachment is the stored PDF, identified by the file name at the end of its URI.
        assertTrue(card.toString(), card.toString().endsWith("tp_card_pass_sante.pdf"));
    }

    /** The login screen, as the splash opens it (past the tutorial). */
    private static AuthentActivity loginScreen() throws Exception {
        // StandIn.start runs before every launch of the login screen, including the second one in
        // the test.
        StandIn.start();
        AuthentActivity authent = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), AuthentActivity.class));
        // The test waits until the activity has put a fragment in its container, since that
        // fragment may be the tutorial rather than the login form.
        StandIn.idleUntil(() -> authent.getSupportFragmentManager().findFragmentById(R.id.fragment) != null);
        // The tutorial is skipped only when its finish button exists and is shown, so the helper
        // works whether or not the tutorial appears.
        if (authent.findViewById(R.id.cbtn_finish_tutorial) != null && authent.findViewById(R.id.cbtn_finish_tutorial).isShown()) {
            Ui.click(authent, R.id.cbtn_finish_tutorial);
        }
        assertNotNull(authent.findViewById(R.id.cet_login));
        return authent;
    }

    private static void assertPdf(File file) throws Exception {
        assertTrue(file + " missing", file.exists());
        // ISO-8859-1 maps each byte to exactly one char, so the first four bytes are compared with
        // "%PDF" without any decoding error.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }
}
