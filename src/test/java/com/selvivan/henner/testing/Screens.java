/*
 * Moves activities through Robolectric as the system would. launch builds an activity from an
 * intent's component and takes it up to resumed. next turns the intent an activity last started
 * into the following launched activity, and save draws a window into a PNG file. Tests chain next
 * calls to walk from screen to screen, and call finishAll between tests so that activities left
 * open cannot react during the next test.
 */
package com.selvivan.henner.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Follows the activities the app starts, and saves what the screen shows. */
public final class Screens {

    private Screens() {
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A launch(Intent intent) throws ClassNotFoundException {
        // The class is loaded by name from the intent's component, so the intent must be explicit;
        // an intent without a component gives null from getComponent and fails here.
        Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        // Idling the main looper runs what the activity posted while starting, so the returned
        // activity has already handled its first messages.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The activity that {@code from} started since last asked, launched; null when none. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so each call yields a different
        // started activity, or null once none is left; callers that only want to check use
        // peekNextStartedActivity first.
        Intent started = shadowOf(from).getNextStartedActivity();
        return started == null ? null : launch(started);
    }

    /**
     * Finishes the screens still open: Robolectric keeps them from one test to the next, where
     * they would still answer.
     */
    public static void finishAll() {
        for (Stage stage : Stage.values()) {
            if (stage != Stage.DESTROYED) {
                for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                    activity.finish();
                }
            }
        }
    }

    /** Saves the activity's window as {@code dir/name.png}. */
    public static File save(Activity activity, File dir, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView().getRootView();
        // A window not yet laid out has width or height zero, and createBitmap rejects zero sizes,
        // so each side is at least one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The result of mkdirs is not checked; it is also false when the directory already exists,
        // and a directory that truly could not be made shows up as FileOutputStream throwing.
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (OutputStream os = new FileOutputStream(out)) {
            // compress returns false when it could not write, and that fails the test instead of
            // leaving an empty file behind.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        return out;
    }
}
