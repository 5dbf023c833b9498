/*
 * Drives the e-claim form from its start to its sending and checks the form's validation, the
 * amount threshold above which an original must also be posted, and the questions step. It also
 * checks what follows sending: a confirmation screen and PDF when an original must be posted, or a
 * dialog otherwise. Every test logs in afresh, and each click acts on the screen the one before
 * left, so steps cannot be reordered.
 */
package com.selvivan.henner.core.ui.eclaiming.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.selvivan.henner.core.R;
import com.selvivan.henner.testing.Device;
import com.selvivan.henner.testing.Member;
import com.selvivan.henner.testing.Ui;

import java.util.List;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A new e-claim, from the entry of the refunds tab to its end. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EclaimingCreationTest {

    @Test
    public void anEclaimOfTwoInvoicesWithAttachmentsAndAnswersIsSentThenListedAmongTheOpenEclaims() throws Exception {
        // Storage permissions are granted on the application before login, so they are in place
        // for the attachment and PDF steps later in this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = Member.logIn();
        Ui.click(main, "Refunds");
        Ui.click(main, "New e-claim");
        Ui.type(main, "Name", "Trip to London");

        // Invoice 1: paid in pounds in France for Marie, with a picture
        Ui.type(main, "Invoice 1", "Amount", "120");
        Ui.click(main, "Invoice 1", R.id.tv_eclaiming_form_currency);
        Ui.click(main, "Pound sterling");
        Ui.click(main, "Invoice 1", R.id.tv_eclaiming_form_country_care);
        Ui.click(main, "France");
        Ui.click(main, "Invoice 1", R.id.tv_eclaiming_form_beneficiary);
        Ui.click(main, "Marie D.");
        // Validate closes the beneficiary choice; the comment is typed only after Add a comment is
        // clicked, within Invoice 1.
        Ui.click(main, "Validate");
        Ui.click(main, "Add a comment");
        Ui.type(main, "Invoice 1", "comment", "Dentist");
        Ui.click(main, "Invoice 1", R.id.view_attached_picture);
        Device.takePicture(main);
        Ui.type(main, "Name of the document", "London invoice");
        Ui.click(main, "Done");

        // Invoice 2: above the threshold, for Jean and Lucas, with a PDF
        Ui.click(main, "Add invoice");
        Ui.type(main, "Invoice 2", "Amount", "1500");
        // 1500 is above €1,000.00, so the postal notice is expected as soon as the amount is
        // typed, before any choice or attachment on this invoice.
        assertTrue(Ui.screen(main), Ui.screen(main).contains("Above €1,000.00, the original invoice must also be sent by post"));
        Ui.click(main, "Invoice 2", R.id.tv_eclaiming_form_beneficiary);
        Ui.click(main, "Jean D.");
        Ui.click(main, "Lucas D.");
        Ui.click(main, "Validate");
        Ui.click(main, "Invoice 2", R.id.view_attached_document);
        Device.pickFile(main, "hospital.pdf", "%PDF-1.4 hospital bill".getBytes());
        Ui.type(main, "Name of the document", "Hospital bill");
        Ui.click(main, "Done");
        String form = Ui.screen(main);
        // Two beneficiaries were picked for Invoice 2, and the form is expected to show them on
        // one line joined by a comma and a space.
        assertTrue(form, form.contains("Jean D., Lucas D."));

        // The questions: an accident, with its date, and a comment
        Ui.click(main, "Continue");
        assertTrue(Ui.screen(main), Ui.screen(main).contains("A few questions about your care"));
        Ui.click(main, "related to an accident");
        Ui.click(main, R.id.tv_eclaiming_question_date);
        // Twenty days before today keeps the accident date in the past on whatever day the test
        // runs; Joda's getMonthOfYear counts from 1 for January.
        LocalDate accident = LocalDate.now().minusDays(20);
        Ui.pickDate(main, accident.getYear(), accident.getMonthOfYear(), accident.getDayOfMonth());
        Ui.click(main, "Comments");
        Ui.type(main, "Your answer", "Fell in the street");
        Ui.click(main, "I accept the terms");
        Ui.click(main, "Submit");

        // An invoice above the threshold: the confirmation tells to post its original
        String confirmation = Ui.screen(main);
        assertTrue(confirmation, confirmation.contains("Your claim has been sent: some originals must be posted"));
        // Only Invoice 2 is counted: its 1500 is above the threshold while Invoice 1's 120 is not,
        // so the count is 1.
        assertTrue(confirmation, confirmation.contains("1 invoice is above "));
        assertTrue(confirmation, confirmation.contains("14 boulevard du Général Leclerc"));
        Ui.click(main, "See the invoice to send by post");
        assertTrue(Ui.screen(main), Ui.screen(main).contains("€1,500.00"));
        Ui.click(main, "Show the claim confirmation");
        // The PDF's bytes are read as text, and its strings in parentheses are searched. Invoice 1
        // keeps the pound sterling picked for it, shown as 120.0 GBP; Invoice 2, whose currency
        // was never picked, is expected as 1500.0 EUR.
        String recap = new String(Device.shownPdf(main));
        assertTrue(recap, recap.contains(" - Trip to London)"));
        assertTrue(recap, recap.contains("(Invoice 1: 120.0 GBP Dentist)"));
        assertTrue(recap, recap.contains("(Invoice 2: 1500.0 EUR"));

        Ui.click(main, "Done");
        Ui.click(main, "Refunds");
        List<String> rows = Ui.rows(main);
        // After Done, the new claim is expected in the refunds list with its state, Awaiting
        // processing.
        assertTrue(rows.toString(), rows.toString().contains("Trip to London | Awaiting processing"));
    }

    @Test
    public void theFormGoesOnOnlyWithANameAndInvoicesFilledAndAttached() throws Exception {
        Activity main = Member.logIn();
        Ui.click(main, "Ask for a refund");
        // With no claim name yet, Continue starts disabled; typing the name alone is enough to
        // enable it.
        assertFalse(Ui.find(main, "Continue").isEnabled());

        Ui.type(main, "Name", "Physiotherapy");
        assertTrue(Ui.find(main, "Continue").isEnabled());
        Ui.click(main, "Continue");
        // The empty invoice fails both checks at once, and the toast gives both messages on two
        // lines, field check first.
        assertEquals("Please fill in the required fields of each invoice.\nPlease attach at least one document to each invoice.", Ui.toast());

        Ui.type(main, "Invoice 1", "Amount", "45");
        Ui.click(main, "Invoice 1", R.id.tv_eclaiming_form_beneficiary);
        Ui.click(main, "Lucas D.");
        Ui.click(main, "Validate");
        Ui.click(main, "Continue");
        // With amount and beneficiary filled, only the missing attachment remains. It now comes in
        // a dialog, whose text ends with its OK button.
        assertEquals("Please attach at least one document to each invoice.\nOK", Ui.dialogText());
        Ui.clickInDialog(main, "OK");
        // Dismissing the dialog leaves the member on the form's invoices rather than moving on to
        // the questions.
        assertTrue(Ui.screen(main), Ui.screen(main).contains("Your invoices"));
    }

    /**
     * 38.50 is below the €1,000.00 threshold, so sending ends in a dialog offering a new claim or
     * the claim list instead of the confirmation screen.
     */
    @Test
    public void anEclaimUnderTheThresholdEndsWithTheDialogLeadingToThePendingClaims() throws Exception {
        Activity main = Member.logIn();
        Ui.click(main, "Ask for a refund");
        Ui.type(main, "Name", "Pharmacy in Paris");
        Ui.type(main, "Invoice 1", "Amount", "38.50");
        Ui.click(main, "Invoice 1", R.id.tv_eclaiming_form_beneficiary);
        Ui.click(main, "Emma D.");
        Ui.click(main, "Validate");
        Ui.click(main, "Invoice 1", R.id.view_attached_document);
        Device.pickFile(main, "pharmacy.pdf", "%PDF-1.4 pharmacy".getBytes());
        Ui.type(main, "Name of the document", "Receipt");
        Ui.click(main, "Done");
        Ui.click(main, "Continue");
        Ui.click(main, "I accept the terms");
        Ui.click(main, "Submit");

        assertEquals("Your claim has been sent. You can follow it in your pending claims.\nNew claim\nSee my claims", Ui.dialogText());
        Ui.clickInDialog(main, "See my claims");
        // Choosing the claim list leaves the sent message behind, and the new claim is listed as
        // awaiting processing.
        assertFalse(Ui.screen(main).contains("Your claim has been sent"));
        List<String> rows = Ui.rows(main);
        assertTrue(rows.toString(), rows.toString().contains("Pharmacy in Paris | Awaiting processing"));
    }
}
