/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.core.DeviceInfo.
 */
package com.ad4screen.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device's Accengage identity: a shared id made once and kept in preferences, and the
 * install referrer.
 */
public class DeviceInfo {
    private static DeviceInfo instance;

    private final String sharedId;
    private String referrer;

    private DeviceInfo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.ad4screen.sdk.DeviceInfo", Context.MODE_PRIVATE);
        String id = preferences.getString("sharedId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("sharedId", id).apply();
        }
        sharedId = id;
    }

    public static synchronized DeviceInfo get(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context.getApplicationContext());
        }
        return instance;
    }

    public String getSharedId() {
        return sharedId;
    }

    public synchronized void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public synchronized String getReferrer() {
        return referrer;
    }

    /**
     * Never: nothing here goes stale, since it is never fetched from a server.
     */
    public boolean isUpdateRequired() {
        return false;
    }
}
