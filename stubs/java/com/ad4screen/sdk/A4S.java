/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves: com.ad4screen.sdk.A4S, the
 * SDK's entry point. It sends nothing and shows no notification; it keeps what it is told.
 */
package com.ad4screen.sdk;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import java.util.Map;

/**
 * The SDK's per-process facade: current view, device information, push token and pushes.
 */
public class A4S {
    private static A4S instance;

    private final Bundle deviceInfo = new Bundle();
    private String view;
    private String pushToken;
    private Bundle lastPush;

    private A4S() {
    }

    public static synchronized A4S get(Context context) {
        if (instance == null) {
            instance = new A4S();
        }
        return instance;
    }

    /**
     * True in the process that the manifest gives A4SService, when that is not the app's main
     * process.
     */
    public static boolean isInAccengageProcess(Context context) {
        try {
            ServiceInfo service = context.getPackageManager().getServiceInfo(new ComponentName(context, A4SService.class), 0);
            return service.processName != null && service.processName.equals(Application.getProcessName())
                    && !service.processName.equals(context.getApplicationInfo().processName);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public synchronized void setView(String view) {
        this.view = view;
    }

    /**
     * Merges the values into the device information: later values replace earlier ones of the
     * same key.
     */
    public synchronized void updateDeviceInfo(Bundle values) {
        deviceInfo.putAll(values);
    }

    public synchronized void sendPushToken(String token) {
        pushToken = token;
    }

    /**
     * Accengage pushes carry their message id under "a4sid".
     */
    public boolean isAccengagePush(Bundle bundle) {
        return bundle != null && bundle.containsKey("a4sid");
    }

    public synchronized void handlePushMessage(Bundle bundle) {
        if (isAccengagePush(bundle)) {
            lastPush = bundle;
        }
    }

    public static Bundle getPushBundleFromMap(Map<String, String> data) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}
