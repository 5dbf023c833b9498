/*
 * Stand-in for com.google.android.gms.tagmanager.DataLayer of Google Tag Manager for Android
 * (play-services-tagmanager), which no registry serves. Nothing is sent anywhere.
 */
package com.google.android.gms.tagmanager;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the merged model of every pushed key.
 */
public class DataLayer {
    private final Map<String, Object> model = new HashMap<>();

    DataLayer() {
    }

    public synchronized void push(String key, Object value) {
        model.put(key, value);
    }

    public synchronized void push(Map<String, Object> update) {
        // A shallow merge in this stub: a nested map here replaces the stored one, whereas Tag
        // Manager's DataLayer merges nested maps into the existing model.
        model.putAll(update);
    }

    /**
     * The latest value pushed under the key, or null.
     */
    public synchronized Object get(String key) {
        return model.get(key);
    }
}
