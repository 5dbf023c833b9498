/*
 * Checks what the home tab shows right after login: a prompt towards the claims waiting for
 * documents, the last paid refund with what the insurer paid, and no NEW badge. It then follows
 * each link in turn, to the refund details, to the pending claims and to the new e-claim form.
 * Each link is reached from the home tab, so the test goes back, or clicks Home, before the next
 * one.
 */
package com.selvivan.henner.core.ui.dashboard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.selvivan.henner.testing.Member;
import com.selvivan.henner.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The home tab of the main screen, as the member sees it after logging in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DashboardFragmentTest {

    @Test
    public void homeShowsTheWaitingClaimsAndTheLastRefundAndLeadsToThemAndToANewEclaim() throws Exception {
        Activity main = Member.logIn();
        String home = Ui.screen(main);
        assertTrue(home, home.contains("Some claims wait for your documents\nSee my pending claims"));
        // The refund paid last, with what the insurer paid
        assertTrue(home, home.contains("General practitioner consultation\nJean DUPONT\n"));
        // The refunded amount is expected just before the link to a new e-claim, so the text order
        // of the home tab is checked as well as its content.
        assertTrue(home, home.contains("€16.00\nAsk for a refund"));
        // This app offers no NEW badge
        assertFalse(home, home.contains("NEW"));

        Ui.click(main, "General practitioner consultation");
        String details = Ui.screen(main);
        assertTrue(details, details.startsWith("Refund details\nGeneral practitioner consultation"));
        assertTrue(details, details.contains("Refunded by your insurer\n€16.00"));
        // The details show both the insurer's €16.00 and the €4.00 still due, for the same care
        // named on the home tab.
        assertTrue(details, details.contains("Left to pay\n€4.00"));
        main.onBackPressed();
        // The back press is followed by a settle step before the next click, so the home tab is in
        // place when the pending claims link is clicked.
        Ui.settle(main);

        Ui.click(main, "See my pending claims");
        String refunds = Ui.screen(main);
        assertTrue(refunds, refunds.contains("Pending claims"));
        assertTrue(refunds, refunds.contains("Chest X-ray"));

        // Home is clicked first because the pending claims list has replaced the home tab, where
        // the refund link is found.
        Ui.click(main, "Home");
        Ui.click(main, "Ask for a refund");
        String form = Ui.screen(main);
        assertTrue(form, form.startsWith("New e-claim"));
        assertTrue(form, form.contains("Your invoices\nInvoice 1"));
    }
}
