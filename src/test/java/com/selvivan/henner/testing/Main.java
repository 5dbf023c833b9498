/*
 * Drives the main activity's views the way a user would under Robolectric: it clicks tabs and
 * views, reads the toolbar and texts, answers alert dialogs and picks from drop-downs. Most
 * actions hand the click to Ui and then settle. frames forces drawing so that pager scrolls, which
 * end only in a frame, can complete. The lookups walk the decor view's tree depth-first in child
 * order, skipping any view that is not VISIBLE along with its children.
 */
package com.selvivan.henner.testing;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The main screen's tabs, toolbar, dialogs and fields, touched as a user does. */
public final class Main {

    private Main() {
    }

    /** Clicks the tab, then lets the pager scroll to it. */
    public static void tab(Activity activity, String name) {
        Ui.click(activity, name);
        // The click only starts the pager's scroll; without the frames, the new tab may not be
        // current yet.
        frames(activity);
    }

    /** Draws a few frames, as the screen does: the pager's scroll to a new tab ends in a frame. */
    public static void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, so the root must already be measured,
        // because a zero width or height makes createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Four draw-and-settle rounds: each draw advances what runs on a frame, and each settle
        // runs what that posted.
        for (int i = 0; i < 4; i++) {
            root.draw(canvas);
            Ui.settle(activity);
        }
    }

    /** The toolbar's title. */
    public static String title(Activity activity) {
        return text(activity, com.selvivan.henner.core.R.id.toolbar_main_label);
    }

    /** The shown alert dialog whose title or message holds the text; null when none. */
    public static AlertDialog dialog(String text) {
        // Only dialogs Robolectric recorded as shown and still showing are searched. The first
        // whose title or message contains the text wins, so a short text may match an unintended
        // dialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) {
                // The support AlertDialog's title uses the appcompat id, while its message uses
                // the framework's android.R.id.message.
                TextView title = d.findViewById(android.support.v7.appcompat.R.id.alertTitle);
                TextView message = d.findViewById(android.R.id.message);
                if ((title != null && title.getText().toString().contains(text))
                        || (message != null && message.getText().toString().contains(text))) {
                    return (AlertDialog) d;
                }
            }
        }
        return null;
    }

    /** Clicks the button of the shown dialog that holds the text. */
    public static void answer(Activity activity, String dialogText, int button) {
        AlertDialog dialog = dialog(dialogText);
        assertNotNull("no dialog \"" + dialogText + "\"", dialog);
        // button is one of the DialogInterface BUTTON_ constants that getButton expects.
        dialog.getButton(button).performClick();
        Ui.settle(activity);
    }

    public static String text(Activity activity, int id) {
        // Throws NullPointerException when no view has this id, and ClassCastException when the
        // view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the whole text at once, with no keystrokes sent.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Scrolls the view of this id into sight and clicks it. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // With immediate set to true, scrolling parents bring the whole view into sight at once,
        // without animation.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // The id's resource entry name serves as the label that Ui.click gets for this view.
        Ui.click(activity, view, activity.getResources().getResourceEntryName(id));
    }

    /** Scrolls the text view that shows exactly this text into sight and clicks it (or its clickable parent). */
    public static void clickExactly(Activity activity, String text) {
        // The match is on the whole text, so "Send" does not match "Send again".
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the screen", view);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Ui.click(activity, view, text);
    }

    /** The texts of the screen, scrolled out of sight or not (views that are not hidden), in order. */
    public static List<String> content(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add nothing, and the walk still descends into a TextView that is also a
        // ViewGroup.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks an entry of the drop-down field, as a tap in the list that drops down does. */
    public static void pick(Activity activity, AutoCompleteTextView field, int position) {
        field.showDropDown();
        Ui.idle();
        // mPopup is the field's private popup, read by reflection. performItemClick works only
        // after showDropDown and idling have built its list.
        ListPopupWindow dropDown = ReflectionHelpers.getField(field, "mPopup");
        dropDown.performItemClick(position);
        Ui.settle(activity);
    }
}
