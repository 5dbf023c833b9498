/*
 * Turns a HashMap into a JSON object of the form {"type": "java.util.HashMap",
 * "java.util.HashMap": [{"key": k, "value": v}, ...]}. Keys and values that implement
 * JsonSerializable are nested as the JSON a fresh JsonSerializer produces, and any other object is
 * handed to JSONObject.put as it is. Entries come out in the map's iteration order, which HashMap
 * does not fix.
 */
package com.ad4screen.sdk.common.serialization.converters;

import com.ad4screen.sdk.common.serialization.JsonSerializable;
import com.ad4screen.sdk.common.serialization.JsonSerializer;
import com.ad4screen.sdk.common.serialization.converters.base.TypeSerializer;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HashMapSerializer<T, V> extends TypeSerializer<HashMap<T, V>> {
    private final String typeName = "java.util.HashMap";
    private final String keyField = "key";
    private final String valueField = "value";

    @Override
    public JSONObject serialize(HashMap<T, V> hashMap) throws JSONException {
        JSONObject result = new JSONObject();
        JSONArray entries = new JSONArray();
        Iterator<T> it = hashMap.keySet().iterator();
        // Entries whose key or value cannot be serialized are skipped
        while (it.hasNext()) {
            JSONObject entry = new JSONObject();
            T next = it.next();
            // A key that serializes to null drops the whole entry before its value is looked up.
            if (next instanceof JsonSerializable) {
                JSONObject keyJson = new JsonSerializer().serialize(next);
                if (keyJson == null) {
                    continue;
                } else {
                    entry.put("key", keyJson);
                }
            } else {
                entry.put("key", next);
            }
            if (hashMap.get(next) instanceof JsonSerializable) {
                JSONObject valueJson = new JsonSerializer().serialize(hashMap.get(next));
                if (valueJson == null) {
                    continue;
                } else {
                    entry.put("value", valueJson);
                }
            } else {
                V v = hashMap.get(next);
                // A null plain value also drops the entry, so a map whose values are all null
                // yields an empty array.
                if (v == null) {
                    continue;
                } else {
                    entry.put("value", v);
                }
            }
            entries.put(entry);
        }
        // The same name serves as the type tag and as the field that holds the entry array.
        result.put("type", "java.util.HashMap");
        result.put("java.util.HashMap", entries);
        return result;
    }
}
