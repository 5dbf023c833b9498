/*
 * Runs two end-to-end checks on refunds that wait for the member's documents, each starting from a
 * fresh login and the refunds tab. One opens a claim whose documents go by post and checks that
 * the postal address shows and that no Send action appears. The other attaches a photo and a PDF
 * to a waiting claim and sends them. It then checks that the list no longer shows that claim as
 * waiting and that the refund's comment reports the documents.
 */
package com.selvivan.henner.core.ui.refund.pending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.selvivan.henner.core.R;
import com.selvivan.henner.testing.Device;
import com.selvivan.henner.testing.Member;
import com.selvivan.henner.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A refund that waits for the member's documents, opened from the refunds tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RefundPendingTest {

    @Test
    public void aDocumentToPostShowsWhereToPostIt() throws Exception {
        Activity main = Member.logIn();
        Ui.click(main, "Refunds");
        Ui.click(main, "Chest X-ray");
        String screen = Ui.screen(main);
        assertTrue(screen, screen.contains("Show details\nDetailed invoice"));
        // The expected address spans three newline-separated lines, so the screen must show them
        // as consecutive texts in this order.
        assertTrue(screen, screen.contains("14 boulevard du Général Leclerc\n92200 Neuilly-sur-Seine\nFrance"));
        // A claim whose documents go by post has nothing to upload, so no Send action may appear.
        assertFalse(screen, screen.contains("Send"));
        Ui.click(main, "Show details");
        assertTrue(Ui.screen(main), Ui.screen(main).contains("Marie DUPONT"));
    }

    @Test
    public void aPictureAndAFilePickedForAWaitingClaimAreSentAndTheClaimWaitsNoMore() throws Exception {
        Activity main = Member.logIn();
        Ui.click(main, "Refunds");
        Ui.click(main, "Corrective lenses");
        // Nothing goes without a document
        Ui.click(main, "Send");
        // Sending with nothing attached must raise this dialog. It is dismissed before attaching
        // so that later clicks reach the screen.
        assertTrue(Ui.dialogText(), Ui.dialogText().contains("Please add at least one document."));
        Ui.clickInDialog(main, "OK");

        // Each attach view starts an activity for a result, which Device answers by taking the
        // next started intent. Every click must therefore be followed by its matching answer,
        // camera first and then the file picker.
        Ui.click(main, R.id.view_attached_picture);
        Device.takePicture(main);
        Ui.click(main, R.id.view_attached_document);
        Device.pickFile(main, "invoice.pdf", "%PDF-1.4 lenses invoice".getBytes());
        Ui.click(main, "Send");
        assertTrue(Ui.dialogText(), Ui.dialogText().contains("Your documents have been sent."));
        Ui.clickInDialog(main, "OK");
        // Back on the list, read again from the back end: the claim is no longer waiting
        String list = String.join("\n", Ui.rows(main));
        assertTrue(list, list.contains("Chest X-ray"));
        assertFalse(list, list.contains("Corrective lenses | Lucas DUPONT | Waiting"));
        // Splitting with limit -1 keeps trailing empty parts, so the number of parts minus one is
        // exactly the number of occurrences. Exactly one row must still be waiting.
        assertEquals(list, 1, list.split("Waiting for your documents", -1).length - 1);
        // The back end tells it has the documents, in its comment on the refund
        Ui.click(main, "Corrective lenses");
        Ui.click(main, R.id.image_info);
        assertTrue(Ui.dialogText(), Ui.dialogText().startsWith("Documents received on "));
    }
}
