/*
 * Walks a member from the new e-claim form into the first invoice's attachment list. It checks
 * that a picture must be named before the list can be left, and that a cropped picture keeps its
 * name while moving to the end of the list. It also checks that deleting a row leaves one
 * attachment, which the form then counts. Each step acts on the screen the previous one left, so
 * the order of the clicks carries the test.
 */
package com.selvivan.henner.core.ui.attachment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.selvivan.henner.core.R;
import com.selvivan.henner.testing.Device;
import com.selvivan.henner.testing.Member;
import com.selvivan.henner.testing.Ui;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The attachments of an invoice of a new e-claim. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AttachmentListFragmentTest {

    @Test
    public void picturesMustBeNamedAndCanBeCroppedAndDeleted() throws Exception {
        Activity main = Member.logIn();
        Ui.click(main, "Ask for a refund");
        Ui.click(main, "Invoice 1", R.id.view_attached_picture);
        Device.takePicture(main);

        // A picture without a name keeps the member on the list
        Ui.click(main, "Done");
        EditText name = Ui.field(main, "Name of the document");
        // String.valueOf turns a missing error into the text "null", so this assertion also fails
        // when no error is set on the field.
        assertEquals("Please give this attachment a name", String.valueOf(name.getError()));
        Ui.type(main, "Name of the document", "Front");

        Ui.click(main, "Add another document");
        Device.takePicture(main);
        Ui.type(main, "Front", "Name of the document", "Back");

        // The cropped picture keeps its name, and goes last
        Ui.click(main, R.id.button_edit);
        Device.crop(main);
        // Front was the first picture taken; after its crop it is expected at index 1, behind
        // Back.
        List<String> rows = Ui.rows(main);
        assertEquals(2, rows.size());
        assertTrue(rows.toString(), rows.get(1).endsWith("Front"));
        // Only Front remains afterwards, so the delete removes the Back row, which the crop had
        // moved to the top.
        Ui.click(main, R.id.button_delete);
        rows = Ui.rows(main);
        assertEquals(1, rows.size());
        assertTrue(rows.toString(), rows.get(0).endsWith("Front"));

        Ui.click(main, "Done");
        // Done goes back to the form, whose invoice is expected to count the single remaining
        // picture.
        assertTrue(Ui.screen(main), Ui.screen(main).contains("1 attachment"));
    }
}
