/*
 * Holds an event id and a dispatch code and converts them to and from JSON. Both values sit in an
 * inner object stored under the class's fully qualified name. toJSON writes that wrapper, and
 * fromJSON/parseEvent read it back into this same instance.
 */
package com.ad4screen.sdk.service.modules.tracking.model;

import com.ad4screen.sdk.common.json.JSONDeserializable;
import com.ad4screen.sdk.common.json.JSONSerializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Event implements JSONSerializable, JSONDeserializable {

    /**
     * The event id, may be null
     */
    public String eventId;

    /**
     * The dispatch code
     */
    public int dispatch;

    // Keys
    private final String eventKey = "com.ad4screen.sdk.service.modules.tracking.model.Event";
    private final String idKey = "id";
    private final String dispatchKey = "dispatch";

    @Override
    public Object fromJSON(String eventData) throws JSONException {
        return this.parseEvent(eventData);
    }

    public Event() {

    }

    public Event parseEvent(String eventData) throws JSONException {
        // Throws JSONException if the string is not JSON or has no object under eventKey.
        JSONObject eventObject = new JSONObject(eventData).getJSONObject(eventKey);

        // isNull is true for a missing key as well as a JSON null, so eventId keeps its current
        // value in both cases. toJSON with a null id writes no id key, because org.json's put
        // drops null values.
        if (!eventObject.isNull(idKey)) {
            eventId = eventObject.getString(idKey);
        }
        // dispatch is required: getInt throws if the key is missing or not numeric.
        dispatch = eventObject.getInt(dispatchKey);
        // Returning this means fromJSON fills and returns the receiver rather than a new Event.
        return this;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        // Create Json object
        JSONObject object = new JSONObject();

        // Event values
        JSONObject data = new JSONObject();
        data.put(dispatchKey, dispatch);
        data.put(idKey, eventId);

        // Event
        object.put(eventKey, data);

        return object;
    }

}
