package com.selvivan.henner.core.fragments.refunds;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.github.mikephil.charting.charts.PieChart;
import com.selvivan.henner.testing.Member;
import com.selvivan.henner.testing.Ui;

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

    @Test
    public void caresLeadToTheRefundsOfOneCareAndTheirDetailsInTheCurrencyPaid() throws Exception {
        Activity main = Member.logIn();
        Ui.click(main, "Refunds");
        Ui.click(main, "Dispatched cares");
        String cares = Ui.screen(main);
        assertTrue(cares, cares.startsWith("Care breakdown\nExpenses\nFrom "));
        assertTrue(cares, cares.contains("Pharmacy\n3% of expenses · 1 refund"));
        assertNotNull(Ui.find(main, view -> view instanceof PieChart));

        Ui.click(main, "Pharmacy");
        String pharmacy = Ui.screen(main);
        assertTrue(pharmacy, pharmacy.startsWith("Care breakdown: Pharmacy"));
        assertTrue(pharmacy, pharmacy.contains("€62.50\nPrescribed medicines\nPharmacy\nMarie DUPONT"));

        Ui.click(main, "Prescribed medicines");
        String details = Ui.screen(main);
        assertTrue(details, details.startsWith("Refund details\nPharmacy\nCare on "));
        assertTrue(details, details.contains("Amount spent\n€62.50\nSpent, in the currency paid\n€62.50"));
        assertTrue(details, details.contains("Refunded by UHC Global\n€20.00\nRefunded by social security\n€30.00"));
        assertTrue(details, details.contains("Refunded by other insurers\n€5.00\nLeft to pay\n€7.50"));
    }
}
