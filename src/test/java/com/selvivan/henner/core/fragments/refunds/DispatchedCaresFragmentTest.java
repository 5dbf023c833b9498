/*
 * Drives the refunds tab with Robolectric to the care breakdown screen, where it checks the screen
 * text, the cards and the colours drawn in the pie chart. It then follows one care to its refund
 * list, and one refund to its amounts. Native graphics mode and a fixed 360×640 dp xhdpi screen
 * mean the chart can be drawn into a real bitmap and the saved screenshot always has the same
 * size.
 */
package com.selvivan.henner.core.fragments.refunds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.selvivan.henner.core.R;
import com.selvivan.henner.testing.Member;
import com.selvivan.henner.testing.Screens;
import com.selvivan.henner.testing.Ui;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The dispatched cares, opened from the header of the refunds tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DispatchedCaresFragmentTest {

    /**
     * Screenshots go under the directory named by the screens.dir system property, or under
     * target/screens when that property is unset, in a refunds subfolder.
     */
    private static final File DIR = new File(System.getProperty("screens.dir", "target/screens"), "refunds");

    @Test
    public void caresLeadToTheRefundsOfOneCareAndTheirDetailsInTheCurrencyPaid() throws Exception {
        Activity main = Member.logIn();
        Ui.click(main, "Refunds");
        Ui.click(main, "Dispatched cares");
        String cares = Ui.screen(main);
        assertTrue(cares, cares.startsWith("Care breakdown\nExpenses\nFrom "));
        assertTrue(cares, cares.contains("Pharmacy\n3% of expenses · 1 refund"));
        // One card per family of the chosen slice, the chart's slices in their families' colours
        List<String> rows = Ui.rows(main);
        // The first slice's list has nine cards, and the ninth, at index 8, must be the medical
        // auxiliaries family with its share of expenses.
        assertEquals(rows.toString(), 9, rows.size());
        assertTrue(rows.toString(), rows.get(8).startsWith("Medical auxiliaries | 3% of expenses"));
        Screens.save(main, DIR, "care-breakdown");
        PieChart chart = (PieChart) Ui.find(main, view -> view instanceof PieChart);
        // The chart is drawn into an off-screen ARGB_8888 bitmap of its own size so that its
        // pixels can be read back; this relies on the native graphics mode set on the class.
        Bitmap drawn = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(drawn));
        // A family counts as drawn when at least one pixel equals its colour resource exactly, so
        // only unblended pixels of a slice can match.
        assertTrue(shows(drawn, main.getColor(R.color.family_act_hospital)));
        // General medicine, 2% of expenses, has no slice
        assertFalse(shows(drawn, main.getColor(R.color.family_act_med_generalist)));
        ViewPager slices = (ViewPager) Ui.find(main, view -> view instanceof ViewPager && view.getId() == R.id.vp_dispatched_cares);
        // Paging the slices' ViewPager to its second page changes the cards: there is one card
        // fewer and no hospitalisation card.
        slices.setCurrentItem(1);
        rows = Ui.rows(main);
        assertEquals(rows.toString(), 8, rows.size());
        assertFalse(rows.toString(), rows.toString().contains("Hospitalisation"));
        // The test returns to the first page and idles before clicking, so the Pharmacy card
        // clicked next is the one listed for the first slice.
        slices.setCurrentItem(0);
        Ui.idle();

        Ui.click(main, "Pharmacy");
        String pharmacy = Ui.screen(main);
        assertTrue(pharmacy, pharmacy.startsWith("Care breakdown: Pharmacy"));
        assertTrue(pharmacy, pharmacy.contains("€62.50\nPrescribed medicines\nPharmacy\nMarie DUPONT"));

        Ui.click(main, "Prescribed medicines");
        String details = Ui.screen(main);
        assertTrue(details, details.startsWith("Refund details\nPharmacy\nCare on "));
        // Here the amount spent and the amount in the currency paid are the same euro figure, and
        // the amount left follows from the three refunds: 62.50 − 20.00 − 30.00 − 5.00 = 7.50.
        assertTrue(details, details.contains("Amount spent\n€62.50\nSpent, in the currency paid\n€62.50"));
        assertTrue(details, details.contains("Refunded by your insurer\n€20.00\nRefunded by social security\n€30.00"));
        assertTrue(details, details.contains("Refunded by other insurers\n€5.00\nLeft to pay\n€7.50"));
    }

    /**
     * Scans column by column and returns at the first pixel equal to color. In the worst case that
     * is width × height getPixel calls, and a zero-sized bitmap gives false.
     */
    private static boolean shows(Bitmap drawn, int color) {
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                if (drawn.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }
}
