/*
 * Feeds RemoteMessage instances to AppFirebaseMessagingService, then reads the A4S SDK's lastPush
 * field by reflection to see which pushes reached it. After each delivery the main looper is
 * idled, so any work posted there runs before the field is read.
 */
package com.selvivan.henner.core.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.ad4screen.sdk.A4S;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Pushes as Firebase delivers them to the app's messaging service. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The arguments are key, value pairs: even indices are keys and odd indices are values, so an
     * odd count throws ArrayIndexOutOfBoundsException on the last key. The from key is always set.
     */
    static RemoteMessage message(String... keyValues) {
        Bundle extras = new Bundle();
        extras.putString("from", "1234567890");
        for (int i = 0; i < keyValues.length; i += 2) {
            extras.putString(keyValues[i], keyValues[i + 1]);
        }
        return new RemoteMessage(extras);
    }

    @Test
    public void anAccengagePushIsHandedToTheSdkAndAnyOtherIsNot() {
        AppFirebaseMessagingService service = Robolectric.setupService(AppFirebaseMessagingService.class);
        A4S accengage = A4S.get(service);

        service.onMessageReceived(message("a4sid", "77", "a4stitle", "Your refund", "a4scontent", "A refund was paid"));
        // Runs whatever the service posted to the main looper before lastPush is read.
        shadowOf(Looper.getMainLooper()).idle();
        Bundle handled = ReflectionHelpers.getField(accengage, "lastPush");
        assertEquals("77", handled.getString("a4sid"));
        assertEquals("A refund was paid", handled.getString("a4scontent"));

        // A notification, or data from another sender, stays out of the SDK
        service.onMessageReceived(message("gcm.notification.body", "Hello"));
        service.onMessageReceived(message("title", "Your refund", "body", "A refund was paid"));
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame passes only if lastPush still holds the same Bundle, so neither the
        // notification-only message nor the data without a4s keys replaced it.
        assertSame(handled, ReflectionHelpers.getField(accengage, "lastPush"));
    }
}
