package com.selvivan.henner.core.push;

import android.os.Looper;
import android.util.Log;

import com.ad4screen.sdk.A4S;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Forwards each refreshed Firebase token to the A4S SDK.
 */
public final class AppFirebaseInstanceIdService extends FirebaseInstanceIdService {

  @Override
  public void onTokenRefresh() {
    super.onTokenRefresh();

    //Get updated InstanceID token.
    String refreshedToken = FirebaseInstanceId.getInstance().getToken();
    Log.d("henner.push", "Refreshed token: " + refreshedToken);

    // Prepares a Looper for the SDK call if the thread does not have one yet.
    if (Looper.myLooper() == null) {
      Looper.prepare();
    }
    A4S.get(this).sendPushToken(refreshedToken);
  }
}
