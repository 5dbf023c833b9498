/*
 * Registers two Tag Manager function-call macros, "increment" and "mod", on a container, either
 * once it becomes available or when registerMacros is called directly. Each name gets its own
 * MacroEvaluator, so the increment counter lives only in the evaluator registered under
 * "increment".
 */
package com.selvivan.henner.core.analytics;

import android.util.Log;

import java.util.Map;

public class MacroRegistrar implements com.google.android.gms.tagmanager.ContainerHolder.ContainerAvailableListener {

    @Override
    public void onContainerAvailable(com.google.android.gms.tagmanager.ContainerHolder holder, String s) {
        registerMacros(holder.getContainer());
    }

    public static void registerMacros(com.google.android.gms.tagmanager.Container registrar) {

        registrar.registerFunctionCallMacroCallback("increment", new MacroEvaluator());
        registrar.registerFunctionCallMacroCallback("mod", new MacroEvaluator());
    }

    /**
     * Gets the macro value for "increment" and "mod"
     */
    private static class MacroEvaluator implements com.google.android.gms.tagmanager.Container.FunctionCallMacroCallback {
        private int count;

        @Override
        public Object getValue(String eventType, Map<String, Object> params) {
            Log.d("CustomMacroCallback", "name : " + eventType + " - params : " + params.toString());
            if ("increment".equals(eventType)) {
                return ++count;
            } else if ("mod".equals(eventType)) {
                // mod expects key1 as a Long and key2 as a numeric String: key1 7 and key2 "3"
                // return 1, while a key2 of "0" throws ArithmeticException.
                return (Long) params.get("key1") % Long.parseLong((String) params.get("key2"));
            } else {
                throw new IllegalArgumentException("Custom macro name: " + eventType + " is not supported.");
            }
        }
    }

}
