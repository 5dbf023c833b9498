/*
 * Envelope for replies that carry a list of T, together with a status, a numeric code, user
 * messages and technical messages. It overrides BaseNetResponse's accessors with this class's own
 * field names, and it is filled only through the package-private setters that its mapper calls.
 * The text accessors join message arrays with newlines.
 */
package com.selvivan.henner.core.network.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class HennerNetListResponse<T> extends BaseNetResponse {

    /**
     * The converter named here is the same one the mapper uses for the "statut" key.
     */
    @JsonField(typeConverter = ResponseStatus.ResponseStatusConverter.class)
    private ResponseStatus status;

    @JsonField
    private int statusCode;

    @JsonField
    private String[] messages;

    @JsonField
    private String[] technicalMessages;

    @JsonField
    private List<T> data;

    /**
     * Gives the base type access to the list as an untyped Object.
     */
    @Override
    public Object getDonnees() {
        return getData();
    }

    @Override
    public ResponseStatus getStatut() {
        return status;
    }

    void setStatus(ResponseStatus status) {
        this.status = status;
    }

    @Override
    public int getCodeStatut() {
        return statusCode;
    }

    void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Returns a copy of the array, so callers cannot change the stored messages.
     */
    @Override
    public String[] getMessages() {
        return messages.clone();
    }

    void setMessages(String... messages) {
        this.messages = messages;
    }

    /**
     * Messages are joined with '\n', so {"A","B"} gives "A\nB". The separator is added only once
     * the builder is non-empty, so {"", "B"} gives "B".
     */
    @Override
    public String getMessagesText() {
        StringBuilder sb = new StringBuilder();
        for (String message : messages) {
            if (sb.length() > 0)
                sb.append('\n');
            sb.append(message);
        }
        return sb.toString();
    }

    public String getTechnicalMessagesText() {
        StringBuilder sb = new StringBuilder();
        for (String message : technicalMessages) {
            if (sb.length() > 0)
                sb.append('\n');
            sb.append(message);
        }
        return sb.toString();
    }

    public String[] getTechnicalMessages() {
        return technicalMessages.clone();
    }

    void setTechnicalMessages(String... technicalMessages) {
        this.technicalMessages = technicalMessages;
    }

    public List<T> getData() {
        return data;
    }

    void setData(List<T> data) {
        this.data = data;
    }

}
