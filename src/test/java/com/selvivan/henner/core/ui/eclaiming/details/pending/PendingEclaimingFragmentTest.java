/*
 * Opens a sent e-claim that is still being processed and checks its details: the threshold notice,
 * the numbered step saying the claim is registered, the postal address, and that no Delete is
 * offered. It then follows the link to the invoice to post and opens the claim confirmation PDF
 * from there.
 */
package com.selvivan.henner.core.ui.eclaiming.details.pending;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.selvivan.henner.testing.Device;
import com.selvivan.henner.testing.Member;
import com.selvivan.henner.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** An e-claim sent and not yet processed, opened from the refunds tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PendingEclaimingFragmentTest {

    @Test
    public void aPendingEclaimShowsItsStepsTheOriginalToPostAndItsInvoices() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = Member.logIn();
        Ui.click(main, "Refunds");
        Ui.click(main, "Hospital stay London");
        String pending = Ui.screen(main);
        // Claim number 9002 is expected in the header, in the registered step and in the PDF's
        // Claim line, so all three must read the same claim.
        assertTrue(pending, pending.startsWith("E-claim details\nHospital stay London\n9002\n"));
        // Even with no e-claim begun, the threshold is told
        assertTrue(pending, pending.contains("1 invoice is above €1,000.00: please also send the original by post."));
        assertTrue(pending, pending.contains("1. Your claim no. 9002 has been registered."));
        assertTrue(pending, pending.contains("14 boulevard du Général Leclerc"));
        // Being processed, it can be neither changed nor deleted
        assertFalse(pending, pending.contains("Delete"));

        Ui.click(main, "See the invoice to send by post");
        String invoices = Ui.screen(main);
        // The invoice shown is the €1,200.00 one; it is above €1,000.00, which matches the count
        // of one in the notice.
        assertTrue(invoices, invoices.contains("Invoice 01\n€1,200.00\nBeneficiary\nJean D.\nUnited Kingdom\nComment\nDay hospitalisation"));
        Ui.click(main, "Show the claim confirmation");
        // The confirmation PDF is opened from the invoice screen, not from the claim's details.
        assertTrue(new String(Device.shownPdf(main)).contains("(Claim 9002 - Hospital stay London)"));
    }
}
