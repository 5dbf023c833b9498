/*
 * Builds an AppFragmentNavigator on the logged-in activity's support fragment manager and the
 * R.id.fragment container, then shows three steps through it. The steps are the choice between an
 * e-claim and the post, the remote transmission activation, and the remote transmission settings.
 * After each navigator call the activity is settled before the screen is read. The post choice
 * leads to the postal address, while the e-claim choice and the activation's Continue both lead to
 * the form's first invoice.
 */
package com.selvivan.henner.core.ui.eclaiming.create;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.selvivan.henner.core.AppFragmentNavigator;
import com.selvivan.henner.core.R;
import com.selvivan.henner.testing.Member;
import com.selvivan.henner.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The steps that come before the e-claim form in the app's other variants (remote transmission
 * offered, or a choice between an e-claim and the post first). This app's settings lead to none of
 * them, so they are shown here through the app's navigator, as those variants show them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EclaimingStepsTest {

    @Test
    public void stepsBeforeTheFormLeadToTheFormOrToThePost() throws Exception {
        Activity main = Member.logIn();
        // The cast requires the logged-in activity to be a FragmentActivity; otherwise a
        // ClassCastException ends the test here.
        AppFragmentNavigator navigator = new AppFragmentNavigator(main, ((FragmentActivity) main).getSupportFragmentManager(), R.id.fragment);

        navigator.showEclaimingMailStep();
        Ui.settle(main);
        String mailStep = Ui.screen(main);
        assertTrue(mailStep, mailStep.contains("How do you want to send your claim?\nSend an e-claim\nSend my claims by post"));
        Ui.click(main, "Send my claims by post");
        assertTrue(Ui.screen(main), Ui.screen(main).contains("Your claims are sent by post\n14 boulevard du Général Leclerc"));
        // Back returns to the mail step, so its other choice, the e-claim, can be tried next.
        main.onBackPressed();
        Ui.settle(main);
        Ui.click(main, "Send an e-claim");
        assertTrue(Ui.screen(main), Ui.screen(main).contains("Your invoices\nInvoice 1"));

        navigator.showEclaimingActivationStep();
        Ui.settle(main);
        String activation = Ui.screen(main);
        // The activation step shows the member's row with remote transmission off. Continue is
        // clicked without turning it on and still reaches the form.
        assertTrue(activation, activation.contains("Jean D.\nRemote transmission off\nTurn on remote transmission"));
        Ui.click(main, "Continue");
        assertTrue(Ui.screen(main), Ui.screen(main).contains("Your invoices\nInvoice 1"));

        navigator.showRemoteTransmission();
        Ui.settle(main);
        String remote = Ui.screen(main);
        String mail = "Send my claims by post\nYour refund statements will be sent to jean.dupont@example.com.";
        assertTrue(remote, remote.contains(mail));
        // The post option folds and unfolds
        Ui.click(main, "Send my claims by post");
        // The option is clicked twice and the text must disappear, then come back, so an option
        // that only opens fails the first check.
        assertTrue(Ui.screen(main), !Ui.screen(main).contains(mail));
        Ui.click(main, "Send my claims by post");
        assertTrue(Ui.screen(main), Ui.screen(main).contains(mail));
    }
}
