package com.selvivan.henner.core.utils;

import android.util.Log;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.InputStream;
import java.util.List;

/**
 * Provides method to load objects from their JSON representation
 */
public final class JsonUtils {


    /**
     * Loads an object from a JSON definition
     * <p>
     * The JSON definition is supposed to be located in the resources of the project.
     *
     * @param cls    The class of the object to load
     * @param source The name of the JSON definition file
     * @param <T>    The class of the object to load
     * @return An object built from its JSON definition, or null if anything goes wrong
     */
    public static <T> T loadFromJson(Class<T> cls, String source) {
        // Null arguments, a missing resource or a parse failure all yield null, so callers cannot
        // tell them apart.
        if (cls != null && source != null) {
            try {
                // The stream is not closed here.
                return LoganSquare.parse(openResourceStream(cls, source), cls);
            } catch (Exception e) {
                // Log.e throws on a null message, and some exceptions carry none, so it is passed as a string.
                Log.e("loadFromJson", String.valueOf(e.getMessage()));
                return null;
            }

        } else {
            return null;
        }
    }

    /**
     * Loads a list of objects from their JSON definition
     * <p>
     * The JSON definitions are supposed to be located in the resources of the project.
     *
     * @param cls    The class of the objects to load
     * @param source The name of the JSON definitions file
     * @param <T>    The class of the objects to load
     * @return A list of objects builts from their JSON definition, or null if anything goes wrong
     */
    public static <T> List<T> loadListFromJson(Class<T> cls, String source) {
        if (cls != null && source != null) {
            try {
                // Failures are swallowed silently, unlike loadFromJson, which logs them.
                return LoganSquare.parseList(openResourceStream(cls, source), cls);
            } catch (Exception t) {
                return null;
            }
        } else {
            return null;
        }
    }

    private static <T> InputStream openResourceStream(Class<T> cls, String source) {
        // The path is resolved against the classpath root of cls's class loader, not relative to
        // its package.
        final InputStream is = cls.getClassLoader().getResourceAsStream(source);
        if (is == null) {
            return null;
        }
        return is;
    }
}
