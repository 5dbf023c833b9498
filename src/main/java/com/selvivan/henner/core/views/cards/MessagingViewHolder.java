/*
 * Caches the views of one message in a conversation thread: the sender's icon and name, the
 * receiver, the date, the content and the attachments line. Each is resolved by id once in the
 * constructor and returned unchanged by its getter, so the adapter binding a message does all
 * formatting and visibility changes on these instances.
 */
package com.selvivan.henner.core.views.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

public class MessagingViewHolder extends RecyclerView.ViewHolder {

    private final ImageView senderIcon;
    private final CustomFontTextView senderName;
    private final CustomFontTextView receiver;
    private final CustomFontTextView date;
    private final CustomFontTextView content;
    private final CustomFontTextView attachments;

    /**
     * Every field is final and set only here, so a holder always refers to the views of the row it
     * was created with, even when that row is recycled for another message.
     */
    public MessagingViewHolder(View v) {
        super(v);

        this.senderIcon = (ImageView) v.findViewById(R.id.iv_messaging_sender);
        this.senderName = (CustomFontTextView) v.findViewById(R.id.cftv_messaging_sender_name);
        this.receiver = (CustomFontTextView) v.findViewById(R.id.cftv_messaging_receiver);
        this.date = (CustomFontTextView) v.findViewById(R.id.cftv_messaging_date);
        this.content = (CustomFontTextView) v.findViewById(R.id.cftv_messaging_content);
        this.attachments = (CustomFontTextView) v.findViewById(R.id.cftv_messaging_attachments);
    }

    public ImageView getSenderIcon() {
        return senderIcon;
    }

    public CustomFontTextView getSenderName() {
        return senderName;
    }

    public CustomFontTextView getReceiver() {
        return receiver;
    }

    public CustomFontTextView getDate() {
        return date;
    }

    public CustomFontTextView getContent() {
        return content;
    }

    public CustomFontTextView getAttachments() {
        return attachments;
    }
}
