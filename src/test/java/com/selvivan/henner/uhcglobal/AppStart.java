/*
 * Runs the app from its launcher activity against the back-end server and saves each activity the
 * app opens by itself, in order, as numbered PNG files. After each launch it waits two seconds of
 * real time for the background answers, saves the window, and then follows the activity that
 * screen started. It stops when a screen starts none. The output directory comes from the
 * screens.dir system property.
 */
package com.selvivan.henner.uhcglobal;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.selvivan.henner.testing.Screens;
import com.selvivan.henner.testing.StandIn;
import com.selvivan.henner.uhcglobal.activities.SplashActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, as its host does it: the back-end stand-in comes up, the launcher activity starts
 * through MyUhcgApplication, and each screen the app opens by itself is saved under
 * target/screens/. Run with {@code mvn -B test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StandIn.start();
        // screens.dir replaces the output directory; a relative path resolves against the working
        // directory of the test run.
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        Intent launcher = new Intent(Intent.ACTION_MAIN)
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Activity screen = Screens.launch(launcher);
        // i numbers the files, so the first screen becomes "1-SplashActivity.png" and each
        // following screen takes the next number.
        for (int i = 1; screen != null; i++) {
            settle();
            System.out.println("Screen " + i + ": " + screen.getClass().getSimpleName() + " -> "
                    + Screens.save(screen, dir, i + "-" + screen.getClass().getSimpleName()));
            // next returns null once the screen has started nothing more, which ends the loop.
            screen = Screens.next(screen);
        }
    }

    /** Lets the app finish what it does by itself: its calls to the stand-in answer on other threads. */
    private static void settle() {
        // A fixed two seconds rather than a condition: idleUntil keeps running the main looper
        // until the deadline passes, which also runs whatever the answers post.
        long end = System.currentTimeMillis() + 2000;
        StandIn.idleUntil(() -> System.currentTimeMillis() > end);
    }
}
