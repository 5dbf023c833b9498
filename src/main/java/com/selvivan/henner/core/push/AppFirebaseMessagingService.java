/*
 * Receives Firebase messages and hands data payloads to the A4S SDK on the main thread.
 * onMessageReceived converts a non-empty data map into a Bundle and posts it to a Handler bound to
 * the main looper. The Handler passes the bundle to the SDK when the SDK recognises it as its own
 * push and logs it otherwise. Messages without data are only logged with their notification body.
 */
package com.selvivan.henner.core.push;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.ad4screen.sdk.A4S;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public final class AppFirebaseMessagingService extends FirebaseMessagingService {

  private final Handler mHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message message) {
      A4S accengage = A4S.get(getApplicationContext());
      Bundle pushBundle = message.getData();
      if (accengage.isAccengagePush(pushBundle)) {
        accengage.handlePushMessage(pushBundle);
      } else {
        Log.d("henner.push", "non Accengage message " + pushBundle.toString());
      }
    }
  };

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    Log.i("henner.push", "onMessageReceived from Sender ID: " + remoteMessage.getFrom());

    if (!remoteMessage.getData().isEmpty()) {
      Message messageForHandler = mHandler.obtainMessage();
      messageForHandler.setData(A4S.getPushBundleFromMap(remoteMessage.getData()));
      messageForHandler.sendToTarget();
    } else {
      RemoteMessage.Notification notification = remoteMessage.getNotification();
      // The literal text "null" is logged when the message carries no notification.
      String notificationBody = "null";
      if (notification != null) {
        notificationBody = notification.getBody();
      }
      Log.d("henner.push", "Notification message: body=" + notificationBody);
    }
  }
}
