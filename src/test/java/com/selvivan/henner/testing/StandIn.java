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

    private static BackendServer server;

    private StandIn() {
    }

    /** Starts the stand-in once, on the port of the app's {@code hennernet_base_url}. */
    public static synchronized void start() {
        if (server == null) {
            String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.hennernet_base_url);
            server = BackendServer.start(Uri.parse(baseUrl).getPort());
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
