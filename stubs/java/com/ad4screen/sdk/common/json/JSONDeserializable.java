/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.common.json.JSONDeserializable.
 */
package com.ad4screen.sdk.common.json;

import org.json.JSONException;

/**
 * An object that reads itself back from the JSON its toJSON wrote.
 */
public interface JSONDeserializable {
    Object fromJSON(String json) throws JSONException;
}
