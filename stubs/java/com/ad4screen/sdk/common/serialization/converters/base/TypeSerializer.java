/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.common.serialization.converters.base.TypeSerializer.
 */
package com.ad4screen.sdk.common.serialization.converters.base;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes one type as {"type": name, name: content}.
 */
public abstract class TypeSerializer<T> {
    public abstract JSONObject serialize(T value) throws JSONException;
}
