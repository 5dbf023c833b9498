/*
 * Drives the authentication activity from the splash screen towards the main screen: tutorial,
 * language choice, login, birth-date step, temporary password and quick links. After each step it
 * checks which fragment the activity shows. Static helpers start the app, wait for the server's
 * answers through StandIn.idleUntil, and follow started activities with Screens.next; they are
 * package-private and open to other tests in this package. Each test clears the session first and
 * finishes all screens afterwards, because Robolectric carries both over from one test to the
 * next.
 */
package com.selvivan.henner.uhcglobal.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.selvivan.henner.core.activities.AbstractAuthentActivity;
import com.selvivan.henner.core.fragments.LanguageSelectionFragment;
import com.selvivan.henner.core.fragments.TutorialFragment;
import com.selvivan.henner.core.fragments.firstconnection.ChangePasswordFragment;
import com.selvivan.henner.core.fragments.firstconnection.FastAccessFragment;
import com.selvivan.henner.core.fragments.health.HealthHubFragment;
import com.selvivan.henner.core.fragments.info.CguFragment;
import com.selvivan.henner.core.fragments.info.GlossaryDetailFragment;
import com.selvivan.henner.core.fragments.info.GlossaryFragment;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.testing.Main;
import com.selvivan.henner.testing.Screens;
import com.selvivan.henner.testing.StandIn;
import com.selvivan.henner.testing.Ui;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.fragments.authent.AdditionalInformationFragment;
import com.selvivan.henner.uhcglobal.fragments.authent.LoginFragment;
import com.selvivan.henner.uhcglobal.fragments.authent.TemporaryPasswordFragment;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start and the login, driven from the launcher activity as a user would, against
 * the back-end stand-in. Each test saves what it shows under target/screens/authent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AuthentActivityTest {

    /**
     * The directory is fixed when the class loads, so screens.dir has to be set before the test
     * run starts.
     */
    private static final File DIR = new File(System.getProperty("screens.dir", "target/screens"), "authent");

    /** The process starts without a session (Robolectric keeps the last test's). */
    static void noSession() {
        SessionManager.clearSession();
    }

    @Before
    public void startFresh() {
        noSession();
    }

    @After
    public void closeScreens() {
        Screens.finishAll();
    }

    /** Launches the app as its host does and follows the splash to the authentication screen. */
    static AuthentActivity start() throws Exception {
        // The first StandIn.start of a test gives fresh server data; later starts within the same
        // test, such as the second start in the tutorial test, reuse that server.
        StandIn.start();
        return authentAfter(Screens.launch(new Intent(Intent.ACTION_MAIN)
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), SplashActivity.class))));
    }

    /** Follows the activity to the authentication screen it starts, once that shows a screen. */
    static AuthentActivity authentAfter(Activity from) throws Exception {
        // the splash goes on once the reference table and the Tag Manager container are loaded
        StandIn.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        // The cast requires the splash screen to have started the authentication activity; any
        // other activity fails here.
        AuthentActivity authent = (AuthentActivity) Screens.next(from);
        // the checks (language, version) call the back end before a screen shows
        StandIn.idleUntil(() -> shown(authent) != null);
        return authent;
    }

    /** Starts the app and leaves the tutorial for the login screen. */
    static AuthentActivity startAtLogin() throws Exception {
        AuthentActivity authent = start();
        // The tutorial shows only on a first start, so its finish button is pressed only when the
        // tutorial is there.
        if (shown(authent) instanceof TutorialFragment) {
            authent.findViewById(R.id.cbtn_finish_tutorial).performClick();
        }
        // Fails when the start ends on another step, such as the language choice on a device set
        // to another language.
        assertTrue(shown(authent) instanceof LoginFragment);
        return authent;
    }

    static Fragment shown(AuthentActivity activity) {
        // Idling first lets pending fragment transactions commit, so the fragment returned is the
        // one on screen.
        Ui.idle();
        // The fragment in the R.id.fragment container is the current step; it is null until one is
        // added, which is what authentAfter waits through.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    static void click(Activity activity, int id) {
        // findViewById also finds hidden views, and performClick works whether or not the view is
        // shown, unlike Ui.click, which considers only shown views.
        activity.findViewById(id).performClick();
        Ui.idle();
    }

    /** Touches the date field and sets the date in the picker that opens. */
    static void pickDate(Activity activity, int id, int year, int month, int day) {
        View field = activity.findViewById(id);
        long now = SystemClock.uptimeMillis();
        // An ACTION_DOWN touch reaches fields that open their picker on touch; no ACTION_UP
        // follows, so this alone never makes a click.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // If the touch opened no date picker, the field is clicked, for fields that open their
        // picker on click.
        if (!(ShadowDialog.getLatestDialog() instanceof DatePickerDialog) || !ShadowDialog.getLatestDialog().isShowing()) {
            field.performClick();
        }
        // Whichever way it was opened, the dialog shown last must now be the picker.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Callers give months from 1 while DatePicker counts from 0, so 4 becomes 3, April.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Ui.idle();
    }

    /** Waits until a toast more than {@code before} shows, and gives its text. */
    static String nextToast(int before) {
        // The count is taken before the action, so a toast already shown with the same text is not
        // taken for the answer.
        StandIn.idleUntil(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types the credentials on the login screen, presses the button and waits until something answers. */
    static void logIn(AuthentActivity authent, String login, String password) {
        Main.type(authent, R.id.cet_login, login);
        Main.type(authent, R.id.cet_password, password);
        // Counting the toasts before the click lets the wait tell a new error toast from an older
        // one.
        int toasts = ShadowToast.shownToastCount();
        click(authent, R.id.lb_validate);
        // Any of three outcomes ends the wait: another activity started, a new toast appeared, or
        // the step moved on from login, for example to the birth-date or password-change step.
        StandIn.idleUntil(() -> shadowOf(authent).peekNextStartedActivity() != null
                || ShadowToast.shownToastCount() > toasts || !(shown(authent) instanceof LoginFragment));
    }

    /** Waits for the main screen that the authentication screen starts, and shows it. */
    static MainActivity mainAfter(AuthentActivity authent) throws Exception {
        StandIn.idleUntil(() -> shadowOf(authent).peekNextStartedActivity() != null);
        // The authentication activity must be finishing once it has opened the main screen; if it
        // is not, the message shows the started intent and the current fragment.
        assertTrue(shadowOf(authent).peekNextStartedActivity() + " " + shown(authent), authent.isFinishing());
        return (MainActivity) Screens.next(authent);
    }

    private static boolean light(int color) {
        // Brightness as a weighted sum of red, green and blue, divided by 1000; above 200 counts
        // as light, so white gives 255 and passes, while a mid grey of 128 does not.
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 > 200;
    }

    @Test
    public void theStartShowsTheTutorialOnceThenTheLoginScreen() throws Exception {
        AuthentActivity authent = start();
        assertTrue(shown(authent) instanceof TutorialFragment);
        Screens.save(authent, DIR, "tutorial");
        TextView title = Ui.find(authent, "Your refunds");
        assertNotNull(Ui.screen(authent), title);
        // the tutorial stands on the navy background of the screen
        assertTrue(light(title.getCurrentTextColor()));
        // The finish button's text must be light as well, since it is drawn over the same
        // background.
        assertTrue(light(((TextView) authent.findViewById(R.id.cbtn_finish_tutorial)).getCurrentTextColor()));

        // the last page hides "Skip" and offers to go on
        ((ViewPager) authent.findViewById(R.id.vp_tutorial)).setCurrentItem(3, false);
        // Index 3 is the fourth page, reached without animation; the idle runs what the page
        // change posted.
        Ui.idle();
        assertEquals(View.GONE, authent.findViewById(R.id.cbtn_finish_tutorial).getVisibility());
        Ui.click(authent, "Access the app");
        assertTrue(shown(authent) instanceof LoginFragment);
        assertNotNull(Ui.find(authent, "Forgotten password"));
        Screens.save(authent, DIR, "login");

        // the next start goes straight to the login screen
        assertTrue(shown(start()) instanceof LoginFragment);
    }

    @Test
    public void theLoginRefusesEmptyFieldsAndAWrongPasswordThenOpensTheMainScreen() throws Exception {
        AuthentActivity authent = startAtLogin();
        // Validating with both fields empty sets an error on each field and starts no activity.
        click(authent, R.id.lb_validate);
        assertNotNull(((TextView) authent.findViewById(R.id.cet_login)).getError());
        assertNotNull(((TextView) authent.findViewById(R.id.cet_password)).getError());
        assertNull(shadowOf(authent).peekNextStartedActivity());

        // A wrong password keeps the login step on screen, shows an error toast, and starts no
        // activity.
        logIn(authent, "10000001", "wrong-password");
        assertEquals("Incorrect identifier or password", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(authent) instanceof LoginFragment);
        assertNull(shadowOf(authent).peekNextStartedActivity());

        logIn(authent, "10000001", "Henner2024");
        MainActivity main = mainAfter(authent);
        // A user id in the SessionManager shows that the login stored a session.
        assertNotNull(SessionManager.getInstance().getUserId());
        assertFalse(main.isFinishing());
        // Play services are there, as on a phone: nothing asks for them
        Ui.settle(main);
        // No dialog at all may have been shown, which depends on the PlayServices shadow reporting
        // Play services as available.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aBirthDateRequestOpensItsStepThenLogsIn() throws Exception {
        AuthentActivity authent = startAtLogin();
        logIn(authent, "20000001", "Secret123");
        // This account's login leads to the additional-information step instead of the main
        // screen.
        assertTrue(shown(authent) instanceof AdditionalInformationFragment);
        Screens.save(authent, DIR, "birth-date");

        // Validating before any date is picked sets an error on the date field.
        click(authent, R.id.lb_validate);
        assertNotNull(((TextView) authent.findViewById(R.id.ctv_birthdate)).getError());
        pickDate(authent, R.id.ctv_birthdate, 1985, 4, 12);
        click(authent, R.id.lb_validate);
        mainAfter(authent);
    }

    @Test
    public void aTemporaryPasswordComesInTwoStepsThenItsChangeIsForced() throws Exception {
        AuthentActivity authent = startAtLogin();

        // first connection: identifier and birth date, then how to receive the password
        Ui.click(authent, "First login");
        assertTrue(shown(authent) instanceof TemporaryPasswordFragment);
        Main.type(authent, R.id.cet_login, "40000001");
        pickDate(authent, R.id.ctv_birthdate, 1995, 1, 20);
        // DatePickerDialog is itself an AlertDialog and stays the dialog shown last until the
        // choice appears, so the wait asks for an AlertDialog that is not a date picker.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof DatePickerDialog));
        Screens.save(authent, DIR, "transmission-choice");
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Two ways of receiving the password are offered; item 1, the second one, is chosen.
        assertEquals(2, choice.getListView().getCount());
        shadowOf(choice).clickOnItem(1);
        int toasts = ShadowToast.shownToastCount();
        choice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Only the start of the message is compared, since the rest depends on the place the
        // password was sent to.
        assertTrue(nextToast(toasts), ShadowToast.getTextOfLatestToast().startsWith("A temporary password has been sent to"));
        assertTrue(shown(authent) instanceof LoginFragment);

        // forgotten password: the same two steps on the reset endpoints
        Ui.click(authent, "Forgotten password");
        assertTrue(((TemporaryPasswordFragment) shown(authent)).isForgotPassword());
        Main.type(authent, R.id.cet_login, "40000001");
        toasts = ShadowToast.shownToastCount();
        // Picking the date sends the request by itself here; a wrong day gives the error toast.
        pickDate(authent, R.id.ctv_birthdate, 1995, 1, 21);
        assertEquals("Incorrect identifier or date of birth", nextToast(toasts));
        pickDate(authent, R.id.ctv_birthdate, 1995, 1, 20);
        // The earlier choice dialog is excluded by identity, because getLatestDialog could still
        // return it.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != choice && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof DatePickerDialog));
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(again).clickOnItem(0);
        toasts = ShadowToast.shownToastCount();
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Only the arrival of a toast is awaited here; its text is not checked.
        nextToast(toasts);
        assertTrue(shown(authent) instanceof LoginFragment);

        // the temporary password logs in to the forced change, which then opens the main screen
        logIn(authent, "40000001", "Temp1234");
        assertTrue(shown(authent) instanceof ChangePasswordFragment);
        Screens.save(authent, DIR, "change-password");
        Main.type(authent, R.id.cet_temporary_password, "Temp1234");
        // leaving the new password's field has the server check it
        View newPassword = authent.findViewById(R.id.cet_new_password);
        Main.type(authent, R.id.cet_new_password, "short");
        // The focus listener is called directly with hasFocus false, as leaving the field would
        // call it.
        newPassword.getOnFocusChangeListener().onFocusChange(newPassword, false);
        assertEquals("The password must have at least 8 characters, with letters and digits", nextToast(ShadowToast.shownToastCount()));
        Main.type(authent, R.id.cet_new_password, "Anna2024x");
        newPassword.getOnFocusChangeListener().onFocusChange(newPassword, false);
        // One second of real time passes, so the server's answer to the new password's check
        // arrives before the confirmation is typed.
        long typing = System.currentTimeMillis() + 1000;
        StandIn.idleUntil(() -> System.currentTimeMillis() > typing);
        Main.type(authent, R.id.cet_confirm_password, "Anna2024y");
        // A confirmation that differs from the new password sets an error on the confirmation
        // field.
        click(authent, R.id.lb_validate);
        assertNotNull(((TextView) authent.findViewById(R.id.cet_confirm_password)).getError());
        Main.type(authent, R.id.cet_confirm_password, "Anna2024x");
        click(authent, R.id.lb_validate);
        mainAfter(authent);
    }

    @Test
    public void theQuickLinksAndTheServicesWorkBeforeLogin() throws Exception {
        // Within one test StandIn.start keeps the running server, so the second start talks to the
        // same data as the first.
        startAtLogin();
        // a later start, without the tutorial
        AuthentActivity authent = startAtLogin();
        assertTrue(authent.findViewById(R.id.crl_circle_doc).isShown());
        click(authent, R.id.crl_circle_doc);
        assertTrue(shown(authent) instanceof FastAccessFragment);
        Screens.save(authent, DIR, "quick-links");
        Ui.click(authent, "Terms of use for members");
        assertTrue(shown(authent) instanceof CguFragment);
        // The terms page is recognised by the web view's last loaded URL, which must end in
        // content/pages/cgu-member.
        assertTrue(shadowOf(((CguFragment) shown(authent)).getWebView()).getLastLoadedUrl().endsWith("content/pages/cgu-member"));
        // Two back presses: one leaves the terms, the other leaves the quick links.
        authent.onBackPressed();
        authent.onBackPressed();
        assertTrue(shown(authent) instanceof LoginFragment);

        click(authent, R.id.crl_circle_doc);
        Ui.click(authent, "Discover the app");
        assertTrue(shown(authent) instanceof GlossaryFragment);
        Screens.save(authent, DIR, "glossary");
        Ui.click(authent, "Prior agreement");
        assertTrue(shown(authent) instanceof GlossaryDetailFragment);
        // Two back presses go from the detail back through the glossary to the quick links; the
        // third press below leaves the quick links before Health book is clicked.
        authent.onBackPressed();
        authent.onBackPressed();
        assertTrue(shown(authent) instanceof FastAccessFragment);
        authent.onBackPressed();

        Ui.click(authent, "Health book");
        assertTrue(shown(authent) instanceof HealthHubFragment);
        assertNotNull(Ui.find(authent, "Fill in my health book"));
        Screens.save(authent, DIR, "health-hub");
    }

    @Test
    @Config(qualifiers = "de-w360dp-h640dp-xhdpi")
    public void aDeviceInAnotherLanguageChoosesTheAppsLanguageFirst() throws Exception {
        AuthentActivity authent = start();
        // With the de qualifier the device language is German, and the first step is the language
        // choice rather than the tutorial.
        assertTrue(shown(authent) instanceof LanguageSelectionFragment);
        Screens.save(authent, DIR, "language");
        Ui.click(authent, "English");
        assertEquals("en", AppPreferences.getDefaultLanguage());
        // Choosing a language finishes this activity and starts a new authentication activity,
        // which authentAfter then follows.
        assertTrue(authent.isFinishing());
        AuthentActivity restarted = authentAfter(authent);
        // The default given here is true, so an intent without the extra fails; the restart must
        // carry INTENT_SHOW_LANGUAGE_CONFIGURATION set to false.
        assertFalse(restarted.getIntent().getBooleanExtra(AbstractAuthentActivity.INTENT_SHOW_LANGUAGE_CONFIGURATION, true));
        assertTrue(shown(restarted) instanceof TutorialFragment);
    }
}
