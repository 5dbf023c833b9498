/*
 * Opens a refund from the refunds tab and checks each share of the amount spent. It checks that a
 * refund with no e-claim offers no claim confirmation and that its statement PDF names the refund.
 * It then goes back to the list and opens a refund that comes from an e-claim, whose claim
 * confirmation PDF must be the one for claim 9002.
 */
package com.selvivan.henner.core.ui.refund.details;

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

/** The details of a refund, opened from the refunds tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RefundDetailsFragmentTest {

    @Test
    public void detailsShowEachShareAndOpenTheStatementAndTheEclaimConfirmation() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = Member.logIn();
        Ui.click(main, "Refunds");
        Ui.click(main, "Prescribed medicines");
        String details = Ui.screen(main);
        assertTrue(details, details.contains("Prescribed medicines\nCare on "));
        assertTrue(details, details.contains("Marie DUPONT\nSpent, in the currency paid\n€62.50"));
        assertTrue(details, details.contains("Refunded by your insurer\n€20.00\nTransferred on "));
        // The shares add up: 20.00 from the insurer, 30.00 from social security, 5.00 from other
        // insurers and 7.50 left to pay make the 62.50 spent.
        assertTrue(details, details.contains("Refunded by social security\n€30.00\nRefunded by other insurers\n€5.00\nLeft to pay\n€7.50"));
        // A refund of no e-claim has no e-claim confirmation
        assertTrue(details, !details.contains("claim confirmation"));
        Ui.click(main, "Show file");
        String statement = new String(Device.shownPdf(main));
        assertTrue(statement, statement.contains("(Refund statement "));
        // The statement gives the beneficiary's first name and the insurer's share as a decimal
        // with its currency code, 20.0 EUR for the €20.00 on screen.
        assertTrue(statement, statement.contains("Prescribed medicines  Marie  refunded 20.0 EUR"));

        main.onBackPressed();
        // The back press and settle step return to the refunds list before the next refund is
        // opened.
        Ui.settle(main);
        Ui.click(main, "Day hospitalisation");
        Ui.click(main, "Show the claim confirmation");
        String confirmation = new String(Device.shownPdf(main));
        // This refund's claim confirmation is the PDF of claim 9002, the same one the pending
        // claim's screens open.
        assertTrue(confirmation, confirmation.contains("(Claim 9002 - Hospital stay London)"));
    }
}
