/*
 * Stand-in for com.google.android.gms.tagmanager.Container of Google Tag Manager for Android
 * (play-services-tagmanager), which no registry serves.
 */
package com.google.android.gms.tagmanager;

import java.util.HashMap;
import java.util.Map;

/**
 * A loaded container: its id and the function-call macros the app registered on it. The
 * stand-in runs no tags, so it never calls the macros itself.
 */
public class Container {
    private final String containerId;
    private final Map<String, FunctionCallMacroCallback> macroCallbacks = new HashMap<>();

    /**
     * Computes the value of a custom function-call macro.
     */
    public interface FunctionCallMacroCallback {
        Object getValue(String functionName, Map<String, Object> parameters);
    }

    Container(String containerId) {
        this.containerId = containerId;
    }

    public String getContainerId() {
        return containerId;
    }

    public synchronized void registerFunctionCallMacroCallback(String customMacroName, FunctionCallMacroCallback callback) {
        macroCallbacks.put(customMacroName, callback);
    }
}
