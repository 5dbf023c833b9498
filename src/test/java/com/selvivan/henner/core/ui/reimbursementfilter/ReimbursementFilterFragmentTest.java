/*
 * Drives the refund filter from the refunds tab and checks what the list shows after Apply. One
 * test narrows the list by care type and beneficiary, then resets. The other filters
 * reimbursements by a payment-date range and checks that a reversed range is refused while the
 * filter stays open. The refunds helper keeps only paid refund rows, so the counts leave out
 * e-claims and waiting claims.
 */
package com.selvivan.henner.core.ui.reimbursementfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.selvivan.henner.core.R;
import com.selvivan.henner.testing.Member;
import com.selvivan.henner.testing.Ui;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The refund filter, opened from the refunds tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReimbursementFilterFragmentTest {

    @Test
    public void filterKeepsOneBeneficiarysRefundsOfOneCareTypeUntilReset() throws Exception {
        Activity main = Member.logIn();
        Ui.click(main, "Refunds");
        Ui.click(main, "Filter");
        Ui.choose(main, R.id.bs_reimbursement_filter_health_care_picker, "Pharmacy");
        Ui.choose(main, R.id.bs_reimbursement_filter_beneficiary_picker, "Marie DUPONT");
        Ui.click(main, "Apply");
        List<String> rows = Ui.rows(main);
        // Exactly one paid refund matches both choices. refunds re-derives its list from the same
        // rows on each call.
        assertEquals(rows.toString(), 1, refunds(rows).size());
        assertTrue(rows.toString(), refunds(rows).get(0).startsWith("Prescribed medicines | Marie DUPONT"));
        // The e-claims are not filtered
        assertTrue(rows.toString(), rows.toString().contains("Hospital stay London"));

        Ui.click(main, "Filter");
        // Reset clears the choices but they take effect only when Apply is pressed, hence the
        // third click.
        Ui.click(main, "Reset");
        Ui.click(main, "Apply");
        // The same floor of six paid refunds that the unfiltered list test expects.
        assertTrue(refunds(Ui.rows(main)).size() >= 6);
    }

    @Test
    public void datesGoByThePaymentForReimbursementsAndMustComeInOrder() throws Exception {
        Activity main = Member.logIn();
        Ui.click(main, "Refunds");
        Ui.click(main, "Filter");
        // Selects the reimbursements mode before the dates are picked, so the range applies to
        // reimbursements.
        Ui.click(main, "Reimbursements");
        // The range is built from the device clock, so it always spans the eight days before the
        // day of the run up to that day.
        LocalDate today = LocalDate.now();
        pick(main, R.id.tv_reimbursement_filter_dates_start_picker, today.minusDays(8));
        pick(main, R.id.tv_reimbursement_filter_dates_end_picker, today);
        Ui.click(main, "Apply");
        // Cared for 12 days ago, paid 7 days ago: the only refund paid within the last 8 days
        List<String> refunds = refunds(Ui.rows(main));
        assertEquals(refunds.toString(), 1, refunds.size());
        assertTrue(refunds.toString(), refunds.get(0).startsWith("General practitioner consultation"));

        Ui.click(main, "Filter");
        pick(main, R.id.tv_reimbursement_filter_dates_start_picker, today);
        pick(main, R.id.tv_reimbursement_filter_dates_end_picker, today.minusDays(8));
        Ui.click(main, "Apply");
        // With the start after the end, Apply shows this dialog instead of filtering, and the
        // filter sheet stays on screen.
        assertTrue(Ui.dialogText(), Ui.dialogText().contains("The start date must be before the end date."));
        assertTrue(Ui.screen(main).startsWith("Filter refunds"));
    }

    private static void pick(Activity main, int field, LocalDate date) {
        Ui.click(main, field);
        // Joda's getMonthOfYear is 1-based, January being 1, and it is handed to Ui.pickDate as
        // is.
        Ui.pickDate(main, date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
    }

    /** The rows of refunds already paid: a name, a beneficiary and an amount (no status). */
    private static List<String> refunds(List<String> rows) {
        List<String> refunds = new ArrayList<>();
        for (String row : rows) {
            // A paid refund row has exactly three parts and a euro amount. Month headers have only
            // two parts, and waiting claims are dropped by their status text.
            if (row.split(" \\| ").length == 3 && row.contains("€") && !row.contains("Waiting")) {
                refunds.add(row);
            }
        }
        return refunds;
    }
}
