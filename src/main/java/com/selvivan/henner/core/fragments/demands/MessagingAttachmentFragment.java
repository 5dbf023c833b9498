/*
 * Lists the attachments held by SessionManager and hands them to the adapter together with one
 * message id, read from the attachmentMessageId argument. Whatever list the session holds when the
 * views are built is what is shown.
 */
package com.selvivan.henner.core.fragments.demands;

import android.os.Bundle;
import android.widget.ListView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.fragments.AttachmentFragment;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.views.adapters.AttachmentAdapter;

import java.util.List;

/**
 * The attachments of a sent message (kept in the session by the message list), which open on tap.
 */
public class MessagingAttachmentFragment extends AttachmentFragment {

    private long messageId;

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        if (arguments != null) {
            // Without arguments messageId keeps its default of 0.
            messageId = arguments.getLong("attachmentMessageId");
        }
    }

    @Override
    protected List<Attachment> onFragmentAttached() {
        return SessionManager.getInstance().getAttachments();
    }

    @Override
    protected void initViews() {
        // onFragmentAttached is called again here, not cached, so the adapter gets the session's
        // list as it is when the views are built.
        adapter = new AttachmentAdapter(getContext(), onFragmentAttached(), messageId);
        ((ListView) rootView.findViewById(R.id.list)).setAdapter(adapter);
    }

    @Override
    protected String onDeviceInformationUpdated() {
        return "MessagingAttachmentFragment";
    }
}
