/*
 * Request body that wraps one Message, which its JSON mapper reads and writes under the key
 * "message".
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.messaging.Message;

@JsonObject
public class GenericMessageRequest {

    @JsonField
    private Message message;

    /**
     * Package-private so the mapper in this package can build an empty instance before filling it.
     */
    GenericMessageRequest() {

    }

    public GenericMessageRequest(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

}
