/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.common.serialization.converters.base.TypeDeserializer.
 */
package com.ad4screen.sdk.common.serialization.converters.base;

import org.json.JSONException;

/**
 * Reads back what the matching TypeSerializer wrote.
 */
public abstract class TypeDeserializer {
    public abstract Object deserialize(String json) throws JSONException;
}
