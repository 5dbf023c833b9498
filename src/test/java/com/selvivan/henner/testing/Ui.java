/*
 * Finds, reads and clicks views in the window of a Robolectric activity. It walks the view tree in
 * child order and counts a view only while the view is shown and has a visible rectangle. Lookups
 * go through find, which first searches the tree as laid out and then scrolls each recycler view
 * item by item. Actions such as click and type end with settle, which runs the main looper and
 * draws frames until the texts on screen stop changing. Dialogs and toasts are read from
 * Robolectric's shadows, so they always refer to the ones shown last.
 */
package com.selvivan.henner.testing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reads and touches what the screen shows, as a user would. */
public final class Ui {

    /** Where the frames are drawn, as large as the window. */
    private static Bitmap frame;

    private Ui() {
    }

    /** Runs the main looper, letting a quarter of a second pass (fades end). */
    public static void idle() {
        // idleFor moves the looper's simulated clock forward, so messages posted with a delay of
        // up to 250 ms run as well as those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    /**
     * Runs the main looper until the screen settles: the app's calls have answered (they run on
     * other threads) and what the screen shows stays the same for a while.
     */
    public static void settle(Activity activity) {
        // Ten seconds of wall time bound the wait, so a screen that never stops changing ends the
        // loop without failing instead of hanging the test.
        long end = System.currentTimeMillis() + 10_000;
        // Starting from null makes the first dump always count as a change, so the 400 ms quiet
        // period is measured from the first round onwards.
        String last = null;
        long lastChange = System.currentTimeMillis();
        // Settled when nothing changed for 400 ms of real time (the calls answer in real time)
        while (System.currentTimeMillis() - lastChange < 400 && System.currentTimeMillis() < end) {
            idle();
            // Without this draw, a pager in the middle of a scroll would stay where it is, and its
            // texts would not reach their final place.
            drawFrame(activity);
            // For example, if the last change was seen at 1000 ms and the texts stay the same, the
            // loop leaves at the first check after 1400 ms of real time.
            String now = dump(activity);
            if (!now.equals(last)) {
                last = now;
                lastChange = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Draws the window once, as a frame would: scrolling views (the pager of the tabs) move on while drawn. */
    private static void drawFrame(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Before layout the decor view has no size, and a bitmap of size zero cannot be made, so
        // nothing is drawn.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        // The bitmap is static and shared by all activities; it is made again only when the window
        // size differs from the one it was made for.
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
            frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        }
        root.draw(new Canvas(frame));
    }

    private static String dump(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        View overlay = activity.findViewById(com.selvivan.henner.core.R.id.loading_indicator_overlay);
        // The loading overlay adds "loading" to the dump, so showing or hiding it counts as a
        // change even when the texts stay the same.
        return String.join("\n", texts) + (overlay != null && overlay.getVisibility() == View.VISIBLE ? "loading" : "");
    }

    /** The texts of the shown text views, in screen order (each recycler view scrolled through). */
    public static List<String> texts(Activity activity) {
        // Only the views currently in the window are read after one idle; this method does not
        // scroll the recycler views, so list rows outside the window are left out, while rows does
        // scroll for them.
        idle();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** All shown texts, one a line. */
    public static String screen(Activity activity) {
        return String.join("\n", texts(activity));
    }

    /** Whether the view shows on the screen (not hidden, not outside its parents' bounds). */
    private static boolean shown(View view) {
        // isShown is false when the view or any of its ancestors is not visible;
        // getGlobalVisibleRect is false when no part of the view lies inside its parents' clip, as
        // with a pager page off to the side.
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static void collect(View view, List<String> texts) {
        // A hidden group hides its whole subtree, so its children are not visited.
        if (!shown(view)) {
            return;
        }
        // Empty texts are dropped, so blank labels and empty fields do not add blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * The rows of the shown list (the first shown recycler view), top to bottom, each as its texts
     * joined by " | ".
     */
    public static List<String> rows(Activity activity) {
        idle();
        List<RecyclerView> lists = recyclers(activity.getWindow().getDecorView(), new ArrayList<>());
        // Passing null to assertNotNull gives the message "no list on screen" before get(0) could
        // throw an index error.
        assertNotNull("no list on screen", lists.isEmpty() ? null : lists.get(0));
        RecyclerView list = lists.get(0);
        List<String> rows = new ArrayList<>();
        // A recycler view binds only the rows near the window, so each position is scrolled to and
        // laid out in turn; a row still unbound adds an empty string, which keeps one entry per
        // adapter item.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            List<String> texts = new ArrayList<>();
            if (row != null) {
                collectAll(row.itemView, texts);
            }
            rows.add(String.join(" | ", texts));
        }
        // The list is scrolled back to the top afterwards, so later lookups start from the first
        // row.
        list.scrollToPosition(0);
        idle();
        return rows;
    }

    private static void collectAll(View view, List<String> texts) {
        // Unlike collect, this checks only each view's own visibility and not whether it lies
        // inside the window, so a row only partly scrolled into view still gives all its texts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Texts are trimmed here, so padding spaces around a cell do not show up next to the "
            // | " separators.
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectAll(group.getChildAt(i), texts);
            }
        }
    }

    /** The shown view whose text contains {@code text}, scrolling the recycler views to find it; null when none. */
    public static TextView find(Activity activity, String text) {
        // The match is a case-insensitive substring match, so "access" finds "Access the app", and
        // the first match in tree order wins.
        return (TextView) find(activity, view -> view instanceof TextView
                && ((TextView) view).getText().toString().toLowerCase().contains(text.toLowerCase()));
    }

    /** The shown text field whose hint contains {@code hint}; null when none. */
    public static EditText field(Activity activity, String hint) {
        // Fields without a hint are skipped before their hint is read.
        return (EditText) find(activity, view -> view instanceof EditText && ((EditText) view).getHint() != null
                && ((EditText) view).getHint().toString().toLowerCase().contains(hint.toLowerCase()));
    }

    /** Types the text into the field whose hint contains {@code hint}, in place of what it held. */
    public static void type(Activity activity, String hint, String text) {
        EditText field = field(activity, hint);
        // The failure message lists every text on screen, showing what was there instead of the
        // field.
        assertNotNull("no field \"" + hint + "\" on screen:\n" + screen(activity), field);
        // Focus is taken before the text is set, in the order of a tap followed by typing.
        field.requestFocus();
        // setText replaces the whole content in one change, so text watchers see one change and
        // not one per typed character.
        field.setText(text);
        settle(activity);
    }

    /** Types the text into the first field whose hint contains {@code hint} below the text {@code below}. */
    public static void type(Activity activity, String below, String hint, String text) {
        // Unlike the three-argument type, the field is searched only after the anchor text, so on
        // a form that repeats a hint, the field under a given label is the one chosen.
        EditText field = (EditText) after(activity, below, view -> view instanceof EditText && ((EditText) view).getHint() != null
                && ((EditText) view).getHint().toString().toLowerCase().contains(hint.toLowerCase()));
        assertNotNull("no field \"" + hint + "\" below \"" + below + "\":\n" + screen(activity), field);
        field.requestFocus();
        field.setText(text);
        settle(activity);
    }

    /** Clicks the first view of this id below the text {@code below}. */
    public static void click(Activity activity, String below, int id) {
        // The id's resource entry name is computed for the failure message before the search
        // result is checked; an id that is not a resource makes getResourceEntryName throw.
        click(activity, after(activity, below, view -> view.getId() == id), activity.getResources().getResourceEntryName(id));
    }

    /** The first shown view that matches after (below) the shown text {@code below}, in screen order. */
    private static View after(Activity activity, String below, Predicate<View> matches) {
        // The anchor is found through find, which may scroll the lists, and the walk below starts
        // from wherever that left them.
        TextView anchor = find(activity, below);
        assertNotNull("no \"" + below + "\" on screen:\n" + screen(activity), anchor);
        for (int scrolls = 0; scrolls < 10; scrolls++) {
            List<View> views = new ArrayList<>();
            inOrder(activity.getWindow().getDecorView(), views);
            // indexOf compares the views themselves, so an anchor that a scroll took off screen or
            // recycled is not found, and the search ends with null.
            int start = views.indexOf(anchor);
            if (start < 0) {
                return null;
            }
            // Only views after the anchor in tree order are tried; that order is taken to mean
            // below the anchor on screen.
            for (int i = start + 1; i < views.size(); i++) {
                if (matches.test(views.get(i))) {
                    return views.get(i);
                }
            }
            // Further down the lists
            for (RecyclerView list : recyclers(activity.getWindow().getDecorView(), new ArrayList<>())) {
                // Each round scrolls every shown list down by a third of its height. The ten
                // rounds check offsets from 0 up to 9/3, so views up to three list heights further
                // down are searched; a list already at its end does not move.
                list.scrollBy(0, list.getHeight() / 3);
            }
            idle();
        }
        return null;
    }

    /**
     * Uses the same order and visibility rule as collect, but keeps every shown view, so the
     * anchor's position can be compared with the others.
     */
    private static void inOrder(View view, List<View> views) {
        if (!shown(view)) {
            return;
        }
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                inOrder(group.getChildAt(i), views);
            }
        }
    }

    /** The first shown view that matches, scrolling the recycler views to find it; null when none. */
    public static View find(Activity activity, Predicate<View> matches) {
        // The tree is searched before any scrolling, so a match already on screen is returned
        // without moving the lists.
        idle();
        View root = activity.getWindow().getDecorView();
        View found = find(root, matches);
        if (found == null) {
            for (RecyclerView list : recyclers(root, new ArrayList<>())) {
                // A list without an adapter has nothing to scroll to and counts as having no
                // items.
                int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
                for (int i = 0; i < count && found == null; i++) {
                    list.scrollToPosition(i);
                    idle();
                    // After each scroll only the list's own subtree is searched, and the list is
                    // left where the match was found, so the returned view is on screen; a list
                    // searched without a match stays scrolled to its last item.
                    found = find(list, matches);
                }
                if (found != null) {
                    break;
                }
            }
        }
        return found;
    }

    private static View find(View view, Predicate<View> matches) {
        if (!shown(view)) {
            return null;
        }
        // The parent is tested before its children, so a group that matches is returned in place
        // of any matching child inside it.
        if (matches.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<RecyclerView> recyclers(View view, List<RecyclerView> found) {
        // Recycler views under a hidden parent are not returned, so a list on a hidden pager page
        // is never scrolled.
        if (!shown(view)) {
            return found;
        }
        if (view instanceof RecyclerView) {
            found.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                recyclers(group.getChildAt(i), found);
            }
        }
        return found;
    }

    /** The dialog shown last, when it still shows; else null. */
    public static Dialog dialog() {
        idle();
        // getLatestDialog still returns a dialog after it has been dismissed, hence the isShowing
        // check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts of the dialog shown last, one a line; "" when none shows. */
    public static String dialogText() {
        Dialog dialog = dialog();
        if (dialog == null) {
            return "";
        }
        List<String> texts = new ArrayList<>();
        // The dialog's texts are read from the dialog's own window, which is not part of the
        // activity's view tree.
        collect(dialog.getWindow().getDecorView(), texts);
        return String.join("\n", texts);
    }

    /** Clicks the text of the dialog shown last. */
    public static void clickInDialog(Activity activity, String text) {
        Dialog dialog = dialog();
        assertNotNull("no dialog", dialog);
        // The button is matched on its exact text, ignoring case, unlike the substring match of
        // find, so "OK" does not pick "Book". This search covers only the dialog's tree and does
        // not scroll.
        click(activity, find(dialog.getWindow().getDecorView(), view -> view instanceof TextView
                && ((TextView) view).getText().toString().equalsIgnoreCase(text)), text);
    }

    /** Chooses the item of this label in the drop-down list of the field of this id. */
    public static void choose(Activity activity, int id, String label) {
        AutoCompleteTextView field = (AutoCompleteTextView) find(activity, view -> view.getId() == id);
        assertNotNull("no " + activity.getResources().getResourceEntryName(id) + " on screen", field);
        ListAdapter items = field.getAdapter();
        assertNotNull("nothing to choose in " + activity.getResources().getResourceEntryName(id), items);
        // Items are compared through String.valueOf, so the label must equal the item's string
        // form exactly, case included.
        for (int i = 0; i < items.getCount(); i++) {
            if (String.valueOf(items.getItem(i)).equals(label)) {
                // As a tap on the item of the drop-down list does
                field.showDropDown();
                // Passing false to setText stops the field from filtering on the new text and
                // opening its list again.
                field.setText(String.valueOf(items.getItem(i)), false);
                if (field.getOnItemClickListener() != null) {
                    // The listener gets null for both the parent and the view; only the position
                    // and the adapter's id of the item are real.
                    field.getOnItemClickListener().onItemClick(null, null, i, items.getItemId(i));
                }
                field.dismissDropDown();
                settle(activity);
                return;
            }
        }
        // Reached only when no item matched; the error names both the label and the field's id.
        throw new AssertionError("no \"" + label + "\" to choose in " + activity.getResources().getResourceEntryName(id));
    }

    /** Picks the date in the date picker shown last, and confirms it. */
    public static void pickDate(Activity activity, int year, int month, int day) {
        Dialog dialog = dialog();
        // The dialog shown last must be a date picker for the cast below; the month given is
        // 1-based, while DatePicker counts from 0, so month 4 is passed on as 3, April.
        assertNotNull("no date picker", dialog);
        ((DatePickerDialog) dialog).updateDate(year, month - 1, day);
        ((DatePickerDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(activity);
    }

    /** The text of the toast shown last; null when none. */
    public static String toast() {
        // The text stays available after the toast has left the screen, until a newer toast
        // replaces it.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the shown text (or the nearest clickable view holding it). */
    public static void click(Activity activity, String text) {
        click(activity, find(activity, text), text);
    }

    /** Clicks the shown view of this id (the first one, scrolling the lists to find it). */
    public static void click(Activity activity, int id) {
        click(activity, find(activity, view -> view.getId() == id), activity.getResources().getResourceEntryName(id));
    }

    /** Clicks the view (or the nearest clickable view holding it). */
    public static void click(Activity activity, View view, String what) {
        assertNotNull("no \"" + what + "\" on screen:\n" + screen(activity), view);
        // Climbs from the view to its first clickable ancestor and stops at the root, so clicking
        // a label inside a clickable row clicks the row.
        while (!view.isClickable() && view.getParent() instanceof View) {
            // Rows of an AdapterView usually are not clickable themselves, because the list
            // dispatches item clicks; performItemClick with the row's position gives the same
            // callback a tap would.
            if (view.getParent() instanceof AdapterView) {
                // A row of a list: the list takes the click
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                settle(activity);
                return;
            }
            view = (View) view.getParent();
        }
        // When no ancestor is clickable, the loop stops at the root, and performClick is called on
        // the root anyway.
        view.performClick();
        settle(activity);
    }

    /** Fails unless the texts stand in the screen's texts in this order (each within one of them). */
    public static void assertInOrder(List<String> screen, String... texts) {
        // Each text is searched for only after the previous match, so texts "A" then "B" pass for
        // ["A x", "B"] but fail for ["B", "A"].
        int from = 0;
        for (String text : texts) {
            int at = -1;
            for (int i = from; i < screen.size() && at < 0; i++) {
                if (screen.get(i).contains(text)) {
                    at = i;
                }
            }
            assertTrue(text + " after position " + from + " in " + screen, at >= 0);
            // from moves past each match, so a text expected twice needs two separate entries on
            // the screen.
            from = at + 1;
        }
        // With no texts given the loop does nothing, but the call still fails on an empty screen.
        assertFalse(screen.isEmpty());
    }
}
