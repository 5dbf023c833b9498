/*
 * Opens a draft e-claim from the refunds tab and checks its details screen and its confirmation
 * PDF. It then checks that Edit brings the draft back into the form and that Delete takes it out
 * of the refunds list while another claim stays. Storage permissions are granted before login for
 * the PDF. The back press and settle between Edit and Delete return to the details screen, where
 * Delete is then clicked.
 */
package com.selvivan.henner.core.ui.eclaiming.details.detail;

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

/** A draft e-claim, opened from the refunds tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DraftEclaimingDetailsFragmentTest {

    @Test
    public void aDraftShowsItsInvoiceAndPdfOpensInTheFormAndIsDeleted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = Member.logIn();
        Ui.click(main, "Refunds");
        Ui.click(main, "Dental care March");
        String draft = Ui.screen(main);
        // The details start with the title, the claim name and its number 9001, and the
        // confirmation PDF carries the same number and name in its Claim line.
        assertTrue(draft, draft.startsWith("E-claim details\nDental care March\n9001\n"));
        assertTrue(draft, draft.contains("Invoice 01\n€180.00\nBeneficiary\nMarie D.\nUnited Kingdom\nComment\nCrown"));
        Ui.click(main, "Show the claim confirmation");
        assertTrue(new String(Device.shownPdf(main)).contains("(Claim 9001 - Dental care March)"));

        // Edited in the form, where its name and invoice come back
        Ui.click(main, "Edit");
        String form = Ui.screen(main);
        // In the form the draft's Invoice 01 comes back as Invoice 1, with its country and the
        // bare amount 180 instead of €180.00.
        assertTrue(form, form.startsWith("New e-claim\nDental care March\nYour invoices\nInvoice 1\nUnited Kingdom\n180\n"));
        assertTrue(form, form.contains("Marie D."));
        main.onBackPressed();
        Ui.settle(main);

        // Deleted, it leaves the list, which the back end answers again
        Ui.click(main, "Delete");
        // The rows are joined with new lines, so one contains check looks through the whole list.
        String list = String.join("\n", Ui.rows(main));
        assertTrue(list, list.contains("Hospital stay London"));
        assertFalse(list, list.contains("Dental care March"));
    }
}
