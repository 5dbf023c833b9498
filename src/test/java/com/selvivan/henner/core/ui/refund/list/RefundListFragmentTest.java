/*
 * Logs the member in, opens the refunds tab and reads its rows to check their order: the e-claim
 * header and open e-claims first, then claims waiting for documents, then paid refunds grouped by
 * month. Each month header's amount is checked against the sum of the refund amounts listed under
 * it.
 */
package com.selvivan.henner.core.ui.refund.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.selvivan.henner.testing.Member;
import com.selvivan.henner.testing.Ui;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The refunds tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RefundListFragmentTest {

    @Test
    public void refundsTabListsOpenEclaimsThenClaimsWaitingForDocumentsThenRefundsMonthByMonth() throws Exception {
        Activity main = Member.logIn();
        Ui.click(main, "Refunds");
        List<String> rows = Ui.rows(main);

        // row returns the first index whose text holds the phrase, so each position below is a
        // first match, and comparing these indexes is what checks the order.
        int header = row(rows, "New e-claim");
        assertTrue(rows.get(header), rows.get(header).contains("Dispatched cares"));
        int eclaim = row(rows, "Hospital stay London");
        assertTrue(rows.get(eclaim), rows.get(eclaim).contains("Awaiting processing"));
        int waiting = row(rows, "Corrective lenses");
        assertTrue(rows.get(waiting), rows.get(waiting).contains("Waiting for your documents"));
        // What was spent, while it waits
        assertTrue(rows.get(waiting), rows.get(waiting).endsWith("€320.00"));
        int posted = row(rows, "Chest X-ray");
        int refunds = row(rows, "General practitioner consultation");
        assertTrue(rows.toString(), header < eclaim && eclaim < waiting && waiting < refunds && posted < refunds);

        // Month by month, newest first, each headed by what the insurer refunded in it
        int listed = 0;
        double monthTotal = -1;
        double sum = 0;
        // Starts one row above the first refund, where its month header is expected. A header
        // splits into two parts, a month name with a year and an amount, and closes the previous
        // month by comparing its total with the running sum. That check is skipped while
        // monthTotal is still -1, before the first header.
        for (int i = refunds - 1; i < rows.size(); i++) {
            String[] texts = rows.get(i).split(" \\| ");
            if (texts.length == 2 && texts[0].matches("[A-Z][a-z]+ \\d{4}")) {
                assertTrue(rows.toString(), monthTotal < 0 || Math.abs(monthTotal - sum) < 0.001);
                monthTotal = amount(texts[1]);
                sum = 0;
            } else if (texts.length > 2) {
                // A refund row has three or more parts, with the amount last. For example, a
                // header of €40.00 followed by rows of €16.00 and €24.00 sums to 40 and passes.
                sum += amount(texts[texts.length - 1]);
                listed++;
            }
        }
        // The last month has no following header to close it, so its total is checked here.
        assertEquals(rows.toString(), monthTotal, sum, 0.001);
        assertTrue(rows.toString(), listed >= 6);
        // Row refunds - 1 is taken as the first month header, whose total must be €16.00.
        assertTrue(rows.get(refunds - 1), rows.get(refunds - 1).endsWith("€16.00"));
    }

    private static int row(List<String> rows, String text) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                return i;
            }
        }
        // The failure names the missing text and prints every row, so a renamed or absent row
        // shows in the message.
        throw new AssertionError("no row with \"" + text + "\" in " + rows);
    }

    private static double amount(String text) {
        // Keeps only digits and dots, so "€1,320.00" parses as 1320.0. A text with no digits
        // throws NumberFormatException.
        return Double.parseDouble(text.replaceAll("[^0-9.]", ""));
    }
}
