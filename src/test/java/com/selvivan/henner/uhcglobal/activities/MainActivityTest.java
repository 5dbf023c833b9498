package com.selvivan.henner.uhcglobal.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.selvivan.henner.core.fragments.settings.SelectBeneficiaryFragment2;
import com.selvivan.henner.core.fragments.settings.SettingsFragment;
import com.selvivan.henner.core.fragments.health.HealthHubTabsFragment;
import com.selvivan.henner.core.fragments.networkcare.NetworkCareMapFragment;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.ui.dashboard.DashboardFragment;
import com.selvivan.henner.core.ui.refund.list.RefundListFragment;
import com.selvivan.henner.core.ui.reimbursementfilter.ReimbursementFilterFragment;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.testing.Answer;
import com.selvivan.henner.testing.Screens;
import com.selvivan.henner.testing.StandIn;
import com.selvivan.henner.testing.Ui;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.demands.ConversationListFragment;
import com.selvivan.henner.uhcglobal.fragments.authent.AdditionalInformationFragment;
import com.selvivan.henner.uhcglobal.fragments.authent.LoginFragment;
import com.selvivan.henner.uhcglobal.resmed.ResMedListFragment;
import com.selvivan.henner.uhcglobal.settings.MenuFragment;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen: its tabs, the active beneficiary, back navigation, deep links, log
 * out and a lost session, reached by logging in from the start against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {

    /**
     * The screens.dir system property sets the base folder, which defaults to target/screens; this
     * class writes into its main subfolder.
     */
    private static final File DIR = new File(System.getProperty("screens.dir", "target/screens"), "main");

    @Before
    public void startFresh() {
        // Runs before every test, so that each test logs in from the same starting state rather
        // than from a session left by the previous one.
        AuthentActivityTest.noSession();
    }

    @After
    public void closeScreens() {
        // Finishes every activity the test started, including ones it never looked at, so that
        // none stays alive into the next test.
        Screens.finishAll();
    }

    /** Starts the app, logs in from the login screen and gives the main screen. */
    private static MainActivity logIn(String login, String password) throws Exception {
        // Launches the app at the login screen, enters the credentials, and then takes the main
        // activity that authentication starts.
        AuthentActivity authent = AuthentActivityTest.startAtLogin();
        AuthentActivityTest.logIn(authent, login, password);
        return AuthentActivityTest.mainAfter(authent);
    }

    /** Logs the family of four in and chooses its member. */
    private static MainActivity logInAs(String beneficiary) throws Exception {
        MainActivity main = logIn("10000001", "Henner2024");
        // This account has several beneficiaries, so the chooser sits over the tabs until a name
        // is clicked, and clicking one must leave the tabs showing.
        assertTrue(over(main) instanceof SelectBeneficiaryFragment2);
        Ui.click(main, beneficiary);
        assertTrue(tabsShown(main));
        return main;
    }

    /** The screen shown over the tabs, null when the tabs show. */
    private static Fragment over(MainActivity main) {
        // Idles first so that pending fragment transactions are committed; without this, a screen
        // that was just opened or closed would not yet be found in the container.
        Ui.idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    private static ViewPager pager(MainActivity main) {
        return (ViewPager) main.findViewById(R.id.viewpager);
    }

    private static boolean tabsShown(MainActivity main) {
        // All three conditions are needed: the container can be empty while a hidden pager or tab
        // strip still means the tabs are not usable.
        return over(main) == null && pager(main).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.sliding_tabs).getVisibility() == View.VISIBLE;
    }

    /** Taps the tab, and gives the fragment of the page it shows. */
    private static Fragment tab(MainActivity main, int index) {
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(index).select();
        // the pager scrolls to the page on the frames that Robolectric does not draw
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric draws no frames, so each call lets the pager's scroller step toward the page
        // that idleFor already timed out; afterwards getCurrentItem and the page's fragment are
        // settled.
        pager(main).computeScroll();
        pager(main).computeScroll();
        Ui.idle();
        assertEquals(index, pager(main).getCurrentItem());
        // FragmentPagerAdapter adds each page fragment under the tag android:switcher:<pager
        // id>:<item id>, and the item id defaults to the position, so this returns the fragment
        // for the given index.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + index);
    }

    private static void openSettings(MainActivity main) {
        // The settings button is on the account tab, which is index 4, so the helper selects that
        // tab first.
        tab(main, 4);
        main.findViewById(R.id.iv_account_settings).performClick();
        assertTrue(over(main) instanceof SettingsFragment);
    }

    @Test
    public void afterLoginTheFiveTabsShowTheirScreens() throws Exception {
        MainActivity main = logInAs("Jean DUPONT");
        TabLayout tabs = (TabLayout) main.findViewById(R.id.sliding_tabs);
        // The titles must come in this order with an icon on every tab, and the loop then checks
        // each page's fragment class before returning to the home tab.
        assertEquals(5, tabs.getTabCount());
        String[] titles = {"Home", "Refunds", "Care network", "Health", "Account"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            assertNotNull(tabs.getTabAt(i).getIcon());
        }
        Screens.save(main, DIR, "home");
        assertTrue(tab(main, 1) instanceof RefundListFragment);
        assertTrue(tab(main, 2) instanceof ResMedListFragment);
        assertTrue(tab(main, 3) instanceof HealthHubTabsFragment);
        assertNotNull(Ui.find(main, "Health book"));
        assertTrue(tab(main, 4) instanceof MenuFragment);
        assertNotNull(Ui.find(main, "Jean DUPONT"));
        Screens.save(main, DIR, "account");
        assertTrue(tab(main, 0) instanceof DashboardFragment);
        assertTrue(tabsShown(main));
    }

    @Test
    public void theChosenBeneficiaryIsTheOneTheTabsShow() throws Exception {
        MainActivity main = logInAs("Marie DUPONT");
        tab(main, 4);
        assertNotNull(Ui.find(main, "Marie DUPONT"));
        assertNotNull(Ui.find(main, "Global Dental"));

        openSettings(main);
        Ui.click(main, "Change beneficiary");
        assertTrue(over(main) instanceof SelectBeneficiaryFragment2);
        Ui.click(main, "Lucas DUPONT");
        // back on the home tab, the tabs refreshed for Lucas
        assertTrue(tabsShown(main));
        // After a new beneficiary is chosen, the pager goes back to index 0 whatever tab was open
        // before.
        assertEquals(0, pager(main).getCurrentItem());
        // The session now holds the newly chosen member's id.
        assertEquals("10000003", SessionManager.getInstance().getBeneficiaryId());
        tab(main, 4);
        assertNotNull(Ui.find(main, "Lucas DUPONT"));
        assertNull(Ui.find(main, "Marie DUPONT"));
        // The account tab is rebuilt for the new member, so the coverage line shown for the
        // previous member must be gone.
        assertNull("Lucas is not covered by the dental plan", Ui.find(main, "Global Dental"));
        Screens.save(main, DIR, "account-lucas");

        // the choice is kept for the next login
        AppPreferences.init(main, null);
        // Re-initialising the preferences reads the stored default beneficiary again, which proves
        // the choice was persisted and not only held in memory.
        assertEquals("10000003", AppPreferences.getDefaultBeneficiaryId());
    }

    @Test
    public void backLeavesTheScreensOverTheTabsThenTheApp() throws Exception {
        // backing out of the first choice of beneficiary ends the session
        MainActivity main = logIn("10000001", "Henner2024");
        // Pressing back on the first beneficiary chooser finishes the activity and clears the user
        // id, and the next activity started is the splash screen, which leads on to the login.
        main.onBackPressed();
        Ui.idle();
        assertTrue(main.isFinishing());
        assertNull(SessionManager.getInstance().getUserId());
        Activity splash = Screens.next(main);
        assertTrue(splash instanceof SplashActivity);
        AuthentActivity authent = AuthentActivityTest.authentAfter(splash);
        assertTrue(AuthentActivityTest.shown(authent) instanceof LoginFragment);
        // Logs in again so that the rest of the test has a live main screen.
        AuthentActivityTest.logIn(authent, "10000001", "Henner2024");
        main = AuthentActivityTest.mainAfter(authent);
        Ui.click(main, "Jean DUPONT");

        // a screen the navigator opens: the back handler closes it
        tab(main, 1);
        Ui.click(main, "Filter");
        assertTrue(over(main) instanceof ReimbursementFilterFragment);
        // The back handler claims this screen, so back closes it and the tabs return on the same
        // page, index 1.
        assertTrue(main.getBackHandler().canHandleBack(main.getSupportFragmentManager()));
        main.onBackPressed();
        assertTrue(tabsShown(main));
        assertEquals(1, pager(main).getCurrentItem());

        // two screens the activity opens: back leaves one at a time
        openSettings(main);
        // the loader fades out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.save(main, DIR, "settings");
        Ui.click(main, "Change my password");
        // Back closes the password screen only and leaves settings; a second back returns to the
        // account tab.
        main.onBackPressed();
        assertTrue(over(main) instanceof SettingsFragment);
        main.onBackPressed();
        assertTrue(tabsShown(main));
        assertEquals(4, pager(main).getCurrentItem());

        // on the tabs, back leaves the app without ending it
        main.onBackPressed();
        Ui.idle();
        // On the tabs, back neither finishes the activity nor clears the user id.
        assertFalse(main.isFinishing());
        assertNotNull(SessionManager.getInstance().getUserId());
    }

    @Test
    public void deepLinksOpenTheirScreens() throws Exception {
        // links given to the main screen
        MainActivity main = logInWithBirthDate(AuthentActivityTest.startAtLogin());
        assertTrue(tabsShown(main));
        deliver(main, "members://display/health-home");
        assertEquals(3, pager(main).getCurrentItem());
        deliver(main, "members://display/my-demands");
        assertTrue(over(main) instanceof ConversationListFragment);
        deliver(main, "members://display/home");
        assertTrue(tabsShown(main));
        assertEquals(0, pager(main).getCurrentItem());
        deliver(main, "members://find-professional/HOS");
        assertTrue(over(main) instanceof NetworkCareMapFragment);
        // Returns to the tabs first so that the check in the loop below starts from the tabs.
        deliver(main, "members://display/home");
        String unknown = main.getString(R.string.deep_link_screen_unknown);
        // The four links cover an unknown screen, a missing path, an unknown host and an unknown
        // professional type; each must add exactly one toast with the unknown-screen text and
        // leave the tabs showing.
        for (String wrong : new String[] {"members://display/unknown", "members://display", "members://elsewhere/home",
                "members://find-professional/XYZ"}) {
            int toasts = ShadowToast.shownToastCount();
            deliver(main, wrong);
            assertEquals(wrong, toasts + 1, ShadowToast.shownToastCount());
            assertEquals(wrong, unknown, ShadowToast.getTextOfLatestToast());
            assertTrue(tabsShown(main));
        }

        // a link that comes while logged out opens its screen once logged in
        openSettings(main);
        Ui.click(main, "Log out");
        AuthentActivityTest.authentAfter(main);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("members://display/reimbursements"));
        // to the activity that the manifest gives the link
        link.setComponent(new ComponentName(main, main.getPackageManager().resolveActivity(link, 0).activityInfo.name));
        Activity opened = Screens.launch(link);
        // The launched activity is either the authentication screen itself or one that leads to
        // it.
        AuthentActivity authent = opened instanceof AuthentActivity ? (AuthentActivity) opened : AuthentActivityTest.authentAfter(opened);
        StandIn.idleUntil(() -> AuthentActivityTest.shown(authent) instanceof LoginFragment);
        main = logInWithBirthDate(authent);
        assertTrue(tabsShown(main));
        // Once logged in, the stored reimbursements link puts the pager on index 1.
        assertEquals(1, pager(main).getCurrentItem());
    }

    /** Logs the member with one beneficiary in, giving her birth date when asked. */
    private static MainActivity logInWithBirthDate(AuthentActivity authent) throws Exception {
        AuthentActivityTest.logIn(authent, "20000001", "Secret123");
        // The birth date is asked for only on some logins, so this step runs only when that screen
        // is shown.
        if (AuthentActivityTest.shown(authent) instanceof AdditionalInformationFragment) {
            AuthentActivityTest.pickDate(authent, R.id.ctv_birthdate, 1985, 4, 12);
            AuthentActivityTest.click(authent, R.id.lb_validate);
        }
        return AuthentActivityTest.mainAfter(authent);
    }

    private static void deliver(Activity activity, String uri) {
        // Hands the intent to onNewIntent of the activity that is already running, the same path a
        // link takes when it reaches an open screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity,
                new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        Ui.idle();
    }

    @Test
    public void logOutReturnsToTheLoginScreenWithTheSessionCleared() throws Exception {
        MainActivity main = logInAs("Jean DUPONT");
        String key = SessionManager.getInstance().getUserId();
        assertNotNull(key);
        openSettings(main);
        Ui.click(main, "Log out");
        // Logging out completes asynchronously, so the test waits until the next activity has been
        // started before checking the session.
        StandIn.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(main.isFinishing());
        assertNull(SessionManager.getInstance().getUserId());
        AuthentActivity authent = AuthentActivityTest.authentAfter(main);
        assertTrue(AuthentActivityTest.shown(authent) instanceof LoginFragment);
        Screens.save(authent, DIR, "logged-out");

        // the next member sees nothing of the previous one
        AuthentActivityTest.logIn(authent, "20000001", "Secret123");
        AuthentActivityTest.pickDate(authent, R.id.ctv_birthdate, 1985, 4, 12);
        AuthentActivityTest.click(authent, R.id.lb_validate);
        MainActivity next = AuthentActivityTest.mainAfter(authent);
        tab(next, 1);
        // The new member's refund list shows that member's own entry and none of the previous
        // member's.
        StandIn.idleUntil(() -> Ui.find(next, "Blood test") != null);
        assertNull(Ui.find(next, "Chest X-ray"));
        assertFalse(next.isFinishing());
    }

    @Test
    public void aLostSessionRestartsTheAppAtTheSplash() throws Exception {
        MainActivity main = logInAs("Jean DUPONT");
        // the back end ends the session (as when it expires)
        Answer<String> closed = new Answer<>();
        HennerNetApiClient.getInstance(main).disconnect(closed);
        closed.await();

        tab(main, 4);
        // The next request meets the closed session, so the activity finishes, the user id is
        // cleared, the expiry toast shows and the app restarts at the splash screen.
        Ui.click(main, "My requests");
        StandIn.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(main.isFinishing());
        assertNull(SessionManager.getInstance().getUserId());
        assertEquals("Your session has expired, please log in again", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.next(main) instanceof SplashActivity);
    }
}
