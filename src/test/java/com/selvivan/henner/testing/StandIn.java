package com.selvivan.henner.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.selvivan.henner.core.R;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import org.robolectric.RuntimeEnvironment;

/** The back-end stand-in where the app's setting points, and waiting for the app's answers. */
public final class StandIn {

    /** Set once the stand-in runs: each Robolectric sandbox has its own copy of this class. */
    private static final String STARTED = "henner.standin.started";

    private StandIn() {
    }

    /** Starts the stand-in once a run, on the port of the app's {@code hennernet_base_url}. */
    public static void start() {
        synchronized (System.class) {
            if (System.getProperty(STARTED) == null) {
                String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.hennernet_base_url);
                BackendServer.start(Uri.parse(baseUrl).getPort());
                System.setProperty(STARTED, baseUrl);
            }
        }
    }

    /** Runs the main looper until the condition holds (calls answer on other threads). */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
