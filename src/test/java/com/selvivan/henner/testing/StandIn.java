/*
 * Keeps one back-end server per test running on the port named in the app's base URL, and runs the
 * main looper while waiting for the app's answers. start compares the identity of the current
 * application with the one recorded in the system properties. Repeated calls within one test
 * therefore reuse the running server, while the first call of a new test stops the old server and
 * starts one with fresh data. idleUntil is then used to wait for the app's network calls, which
 * answer on other threads.
 */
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

    /**
     * The running stand-in and the test it was started for, kept in the system properties: each
     * Robolectric sandbox has its own copy of this class.
     */
    private static final String SERVER = "henner.standin.server";
    private static final String TEST = "henner.standin.test";

    private StandIn() {
    }

    /**
     * Starts a fresh stand-in, with its first data, on the port of the app's
     * {@code hennernet_base_url}; within one test (one application) it is started once.
     */
    public static void start() {
        // Starts are serialised on System.class because every sandbox shares the JVM's System
        // class and its properties, even though each sandbox has its own StandIn.
        synchronized (System.class) {
            // Each test gets a new application object, so its identity hash stands for the test in
            // the recorded property.
            String test = String.valueOf(System.identityHashCode(RuntimeEnvironment.getApplication()));
            if (test.equals(System.getProperty(TEST))) {
                return;
            }
            Object running = System.getProperties().get(SERVER);
            if (running != null) {
                try {
                    // The running server may come from another sandbox's class loader, so a cast
                    // to BackendServer would fail; stop is therefore found and called by
                    // reflection.
                    running.getClass().getMethod("stop").invoke(running);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.hennernet_base_url);
            // The port comes from the base URL; Uri.getPort gives -1 when the URL names no port.
            System.getProperties().put(SERVER, BackendServer.start(Uri.parse(baseUrl).getPort()));
            System.setProperty(TEST, test);
        }
    }

    /** Runs the main looper until the condition holds (calls answer on other threads). */
    public static void idleUntil(BooleanSupplier done) {
        // The ten seconds are wall-clock time, because the answers arrive on real threads that the
        // looper's simulated clock does not drive.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            // The deadline is checked before each round, so a condition that is still false after
            // ten seconds fails the test with "timed out".
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // An interrupt ends the wait early without failing the test, and the interrupt
                // flag is set again for the caller.
                return;
            }
        }
        // One last idle runs whatever the final answer posted, so the caller sees its effect on
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
