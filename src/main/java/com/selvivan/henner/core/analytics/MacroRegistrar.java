package com.selvivan.henner.core.analytics;

import android.util.Log;

import java.util.Map;

public class MacroRegistrar implements com.google.android.gms.c.b_2.a_2 {

    @Override
    public void a(com.google.android.gms.c.b_2 holder, String s) {
        registerMacros(holder.c());
    }

    public static void registerMacros(com.google.android.gms.c.a_2 registrar) {

        registrar.a("increment", new MacroEvaluator());
        registrar.a("mod", new MacroEvaluator());
    }

    /**
     * Gets the macro value for "increment" and "mod"
     */
    private static class MacroEvaluator implements com.google.android.gms.c.a_2.a_3 {
        private int count;

        @Override
        public Object a(String eventType, Map<String, Object> params) {
            Log.d("CustomMacroCallback", "name : " + eventType + " - params : " + params.toString());
            if ("increment".equals(eventType)) {
                return ++count;
            } else if ("mod".equals(eventType)) {
                return (Long) params.get("key1") % Long.parseLong((String) params.get("key2"));
            } else {
                throw new IllegalArgumentException("Custom macro name: " + eventType + " is not supported.");
            }
        }
    }

}
