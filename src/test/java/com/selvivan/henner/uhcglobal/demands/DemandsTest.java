/*
 * Robolectric tests that log a member in, open the My requests screen from the Account tab and
 * then work with conversations, new messages, replies, deletion and attachments through the real
 * activity. demands() brings each test to that screen. message() then re-reads every conversation
 * through HennerNetApiClient, so the assertions check what the client returns and not only what
 * the screen shows. pickFile() answers the file chooser the app opens with a file written to the
 * external cache. Screenshots go under DIR.
 */
package com.selvivan.henner.uhcglobal.demands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.selvivan.henner.core.models.messaging.Conversation;
import com.selvivan.henner.core.models.messaging.Message;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.testing.Answer;
import com.selvivan.henner.testing.Device;
import com.selvivan.henner.testing.Main;
import com.selvivan.henner.testing.Member;
import com.selvivan.henner.testing.Screens;
import com.selvivan.henner.testing.StandIn;
import com.selvivan.henner.testing.Ui;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.activities.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** My demands: the conversations, their messages, and the demand forms, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DemandsTest {

    /**
     * The screens.dir system property is used when it is set, else target/screens, and a demands
     * folder is added in both cases; with the property unset this gives target/screens/demands.
     */
    static final File DIR = new File(System.getProperty("screens.dir", "target/screens"), "demands");

    /** Logs in and opens my demands from the account tab, as the member does. */
    static MainActivity demands() throws Exception {
        MainActivity main = (MainActivity) Member.logIn();
        // Granted before the screen opens, because the attachment steps below read and write files
        // on device storage.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Main.tab(main, "Account");
        // The Account tab first shows a welcome dialog. Its negative button dismisses it so the
        // menu row beneath can be clicked.
        Main.answer(main, "Welcome to your account", DialogInterface.BUTTON_NEGATIVE);
        Ui.click(main, R.id.rl_my_demands);
        // Checking the title makes every test stop here if the navigation did not reach the
        // demands list.
        assertEquals("My requests", Main.title(main));
        return main;
    }

    /** The stand-in's message of this subject or content; null when it has none. */
    static Message message(Activity activity, String text) {
        // Answer receives the asynchronous callback and await() returns its result, so each call
        // fetches the current conversations rather than reading the screen.
        Answer<List<Conversation>> conversations = new Answer<>();
        HennerNetApiClient.getInstance(activity).getConversations(conversations);
        for (Conversation conversation : conversations.await().data) {
            for (Message message : conversation.getMessages()) {
                // Matching on subject or content lets one helper find a new conversation by its
                // subject and a reply by its body. The first match in conversation order is
                // returned.
                if (text.equals(message.getSubject()) || text.equals(message.getContent())) {
                    return message;
                }
            }
        }
        // Tests assert on this null to prove that a message was never sent or has been deleted.
        return null;
    }

    @Test
    public void aConversationOpenedIsMarkedReadAndItsAttachmentOpens() throws Exception {
        MainActivity main = demands();
        // Ui.screen(main) is the assertion message, so a failure prints what the screen showed.
        assertTrue(Ui.screen(main), Ui.texts(main).contains("1 new message"));
        // The unread state is checked before opening, so the later check proves that opening the
        // conversation set the flag.
        assertFalse(message(main, "Your refund statement").getRead());
        Screens.save(main, DIR, "1-demands");

        Ui.click(main, "Your refund statement");
        assertEquals("Your refund statement", Main.title(main));
        assertTrue(Ui.screen(main), Ui.texts(main).contains("Please find your latest refund statement attached."));
        // Fetched again after opening: the read flag has to have changed in what
        // HennerNetApiClient returns, not only on screen.
        assertTrue(message(main, "Your refund statement").getRead());
        Screens.save(main, DIR, "2-conversation");

        Ui.click(main, "1 attachment");
        Screens.save(main, DIR, "3-attachments");
        Ui.click(main, "refund-statement");
        // Only the first five bytes are decoded, as ISO-8859-1 so that each byte becomes one char,
        // and they are compared with the PDF header.
        assertEquals("%PDF-", new String(Device.shownPdf(main), 0, 5, StandardCharsets.ISO_8859_1));
    }

    @Test
    public void aMessageSentWithItsRequiredFieldsReachesTheStandInAndCanBeDeleted() throws Exception {
        MainActivity main = demands();
        Ui.click(main, "New message");
        assertEquals("New message", Main.title(main));
        Screens.save(main, DIR, "4-new-message");
        Main.clickExactly(main, "Send");
        // With nothing filled in, Send is refused with this toast.
        assertEquals("Please fill in the required fields", ShadowToast.getTextOfLatestToast());

        // AutoCompleteTextView extends EditText, so it is excluded to reach the message body
        // instead of the dropdown.
        EditText text = (EditText) Ui.find(main, v -> v instanceof EditText && !(v instanceof AutoCompleteTextView));
        // the message is typed on a text keyboard, on several lines
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, text.getInputType());
        text.setText("Could you send me a new card?");
        Main.clickExactly(main, "Send");
        assertEquals("Please fill in the required fields", ShadowToast.getTextOfLatestToast());
        // Text alone is still refused because the dropdown is required too; the null lookup proves
        // nothing was posted.
        assertNull(message(main, "Could you send me a new card?"));

        // Position 1 of the dropdown is picked, and the contract assertion on the sent message
        // below ties that choice to its external identifier.
        Main.pick(main, (AutoCompleteTextView) Ui.find(main, v -> v instanceof AutoCompleteTextView), 1);
        Screens.save(main, DIR, "5-filled");
        Main.clickExactly(main, "Send");
        assertEquals("Your request has been sent", ShadowToast.getTextOfLatestToast());
        assertEquals("My requests", Main.title(main));
        Message sent = message(main, "Could you send me a new card?");
        assertEquals("GP-2019-0001", sent.getContract().getExternalIdentifier());

        // A reply shows in its conversation once sent
        Ui.click(main, "Could you send me a new card?");
        Ui.click(main, R.id.fab_reply);
        ((EditText) Ui.find(main, v -> v instanceof EditText && !(v instanceof AutoCompleteTextView))).setText("It is urgent.");
        // A reply must also have a dropdown choice, as a new message must.
        Main.pick(main, (AutoCompleteTextView) Ui.find(main, v -> v instanceof AutoCompleteTextView), 1);
        Main.clickExactly(main, "Send");
        assertEquals("Your request has been sent", ShadowToast.getTextOfLatestToast());
        // Settling lets the conversation refresh after the send, so the reply's text can be on
        // screen.
        Ui.settle(main);
        assertTrue(Ui.screen(main), Ui.texts(main).contains("It is urgent."));
        main.onBackPressed();
        Ui.settle(main);

        // Swiped aside, the conversation (its last message shown) shows its delete button
        View row = Ui.find(main, "It is urgent.");
        // Climbs from the reply's text view until an ancestor holds the delete button, which is
        // the conversation row. If no ancestor has it, the cast fails once the climb leaves the
        // view tree.
        while (row.findViewById(R.id.btn_conversation_delete) == null) {
            row = (View) row.getParent();
        }
        Ui.click(main, row.findViewById(R.id.btn_conversation_delete), "Delete");
        // Deletion is checked on screen and through HennerNetApiClient: both lookups must come
        // back null.
        assertNull(Ui.find(main, "It is urgent."));
        assertNull(message(main, "Could you send me a new card?"));
        Screens.save(main, DIR, "6-deleted");
    }

    @Test
    public void aPriorAgreementFormOfTheHospitalTileOpensAsPdf() throws Exception {
        MainActivity main = demands();
        Ui.click(main, "Hospital admission");
        assertEquals("Prior agreement forms", Main.title(main));
        Screens.save(main, DIR, "7-prior-agreements");
        Ui.click(main, "Dental quotation");
        // The PDF opens asynchronously, so the test waits until an activity has been started to
        // show it.
        StandIn.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The whole file is decoded as ISO-8859-1 so the header and the form's title can be
        // searched as text, one char per byte.
        String pdf = new String(Device.shownPdf(main), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.startsWith("%PDF-") && pdf.contains("Dental quotation"));
    }

    /** Answers the file chooser the app opened with a file of the device holding these bytes. */
    static void pickFile(Activity activity, String name, byte[] content) throws IOException {
        // Takes the activity the app started for a result; null means the app opened no chooser.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no file chooser", chooser);
        // The GET_CONTENT request is wrapped in a chooser intent, so its action is read from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The file is written to the external cache so that its file Uri points at real bytes the
        // app can read.
        File file = new File(activity.getExternalCacheDir(), name);
        Files.write(file.toPath(), content);
        // The result is delivered against the chooser's own intent, as though the user had picked
        // this file.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Ui.settle(activity);
    }

    @Test
    public void theAttachmentsOfADemandAreNamedKeptUnder10MiBAndSentWithIt() throws Exception {
        MainActivity main = demands();
        Ui.click(main, "New message");
        Ui.click(main, "Choose a file");
        Ui.click(main, R.id.fab_add_attachment);
        // The 21-byte file begins with the PDF header so it reads as a PDF; its name gives the
        // extension the attachment keeps.
        pickFile(main, "statement.pdf", "%PDF-1.4 my statement".getBytes(StandardCharsets.ISO_8859_1));

        // An attachment needs a name before another is added or the form comes back
        Main.clickExactly(main, "Confirm");
        EditText name = Ui.field(main, "Name of the document");
        assertEquals("Please give this attachment a name", name.getError().toString());
        name.setText("my-statement");
        Ui.click(main, R.id.fab_add_attachment);
        // A 10 MiB file of zeros is 10,485,760 bytes; with the 21-byte first file the total is
        // 10,485,781. It is refused with the size toast, so one attachment remains.
        pickFile(main, "scan.pdf", new byte[10 * 1024 * 1024]);
        assertEquals("The maximum total size of attachments has been reached", ShadowToast.getTextOfLatestToast());
        Screens.save(main, DIR, "8-attachment");
        Main.clickExactly(main, "Confirm");
        assertTrue(Ui.screen(main), Ui.texts(main).contains("1 attachment"));

        Main.pick(main, (AutoCompleteTextView) Ui.find(main, v -> v instanceof AutoCompleteTextView), 1);
        ((EditText) Ui.find(main, v -> v instanceof EditText && !(v instanceof AutoCompleteTextView))).setText("My last statement, as asked.");
        Main.clickExactly(main, "Send");
        assertEquals("Your request has been sent", ShadowToast.getTextOfLatestToast());
        Message sent = message(main, "My last statement, as asked.");
        assertEquals(1, sent.getAttachments().size());
        // The name typed by the user gets the picked file's extension: my-statement becomes
        // my-statement.pdf.
        assertEquals("my-statement.pdf", sent.getAttachments().get(0).getName());
    }
}
