/*
 * Logs in as a member who may not send e-claims and checks that asking for a refund shows only the
 * postal instructions, under the New e-claim title.
 */
package com.selvivan.henner.core.ui.eclaiming.create.mailonly;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.selvivan.henner.testing.Member;
import com.selvivan.henner.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The refund request of a member who may not send e-claims. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EclaimingMailOnlyFragmentTest {

    @Test
    public void aMemberWithoutEclaimsIsToldWhereToPostHisClaim() throws Exception {
        Activity main = Member.logIn("30000001", "Welcome1");
        Ui.click(main, "Ask for a refund");
        // The whole screen is compared with assertEquals rather than contains, so any extra line,
        // such as a form field, fails the test.
        assertEquals("New e-claim\nYour claims are sent by post\n14 boulevard du Général Leclerc\n92200 Neuilly-sur-Seine\nFrance\n"
                + "Post the original documents to your management unit.", Ui.screen(main));
    }
}
