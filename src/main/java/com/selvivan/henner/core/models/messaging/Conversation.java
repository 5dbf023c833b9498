/*
 * Models a message thread: its messages, read flag and last-message date are filled from JSON, and
 * a separate checked flag supports Checkable selection.
 */
package com.selvivan.henner.core.models.messaging;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.Checkable;
import com.selvivan.henner.core.utils.converters.LocalDateTimeConverter;

import java.util.List;
import java.util.Objects;

import org.joda.time.LocalDateTime;

@JsonObject
public class Conversation implements Checkable {

    @JsonField
    private List<Message> messages;

    @JsonField
    private boolean read;

    @JsonField(typeConverter = LocalDateTimeConverter.class)
    private LocalDateTime lastMessageDate;

    private boolean marked = false;

    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(final List<Message> messages) {
        this.messages = messages;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(final boolean read) {
        this.read = read;
    }

    public LocalDateTime getLastMessageDate() {
        return lastMessageDate;
    }

    public void setLastMessageDate(final LocalDateTime lastMessageDate) {
        this.lastMessageDate = lastMessageDate;
    }

    @Override
    public boolean isChecked() {
        return marked;
    }

    @Override
    public void setChecked(final boolean marked) {
        this.marked = marked;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final Conversation that = (Conversation) o;
        // Equality covers messages, read and the last-message date but not marked, so checking a
        // conversation leaves equals and hashCode unchanged. Messages are compared with the list's
        // own equals.
        return read == that.read && Objects.equals(messages, that.messages) && Objects.equals(lastMessageDate, that.lastMessageDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(messages, read, lastMessageDate);
    }
}
