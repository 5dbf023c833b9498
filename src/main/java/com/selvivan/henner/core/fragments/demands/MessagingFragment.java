/*
 * Shows one conversation's messages in a list, sorted by their natural order and scrolled to the
 * last one. The list starts from the messages argument; refresh replaces it with the server's copy
 * of the same conversation, found through its first message's id. The reply button opens the free
 * request form with the last message's id, so the form answers it, under the new message tile's
 * title.
 */
package com.selvivan.henner.core.fragments.demands;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.models.messaging.Conversation;
import com.selvivan.henner.core.models.messaging.Message;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.views.adapters.MessageAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One conversation: its messages (the "messages" argument), oldest first. The adapter marks the
 * shown message read; the reply button opens a free request answering the last message.
 */
public class MessagingFragment extends RefundBaseFragment {

    private ListView messageList;
    /**
     * Starts empty, so a missing argument shows an empty list, and reply and refresh then do
     * nothing.
     */
    private List<Message> messages = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messaging, container, false);
        messageList = (ListView) view.findViewById(R.id.list);

        if (getArguments() != null && getArguments().getParcelableArrayList("messages") != null) {
            // Copied into a new list so that sorting it in place does not reorder the list held in
            // the arguments Bundle.
            messages = new ArrayList<>(getArguments().<Message>getParcelableArrayList("messages"));
        }
        showMessages();

        view.findViewById(R.id.fab_reply).setOnClickListener(v -> reply());
        return view;
    }

    private void showMessages() {
        // Sorting uses Message's own compareTo; the last index after sorting is the message the
        // list scrolls to and the one a reply answers.
        Collections.sort(messages);
        messageList.setAdapter(new MessageAdapter(getContext(), messages));
        messageList.setSelection(messages.size() - 1);
    }

    private void reply() {
        if (getContext() instanceof MainActivityBase && !messages.isEmpty()) {
            // For three messages sorted A, B, C, the reply passes C's id as the previous message
            // of the free request.
            long lastMessageId = messages.get(messages.size() - 1).getMessageId();
            ((MainActivityBase) getContext()).showFormTest(ContractSection.FREE_REQUEST.getFormKey(), null, lastMessageId,
                    DemandCategory.NEW_MESSAGE.getTitleRes(), ContractSection.FREE_REQUEST.getLabelRes());
        }
    }

    /**
     * Loads the conversation again (after a message was marked read) and shows its messages.
     */
    public void refresh() {
        // Without a context the API client cannot be reached, and with no messages there is no id
        // to look for.
        if (getContext() == null || messages.isEmpty()) {
            return;
        }
        // Any id of the conversation would identify it; the first message's is taken because it
        // always exists here.
        final long messageId = messages.get(0).getMessageId();
        HennerNetApiClient.getInstance(getContext()).getConversations(new ApiCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations, String message) {
                // The fragment may have been detached while the call ran; with no context there is
                // no view to update.
                if (getContext() == null || conversations == null) {
                    return;
                }
                for (Conversation conversation : conversations) {
                    for (Message conversationMessage : conversation.getMessages()) {
                        // The first conversation holding that id wins and its whole message list
                        // replaces the shown one; when none holds it, the list stays as it was.
                        if (conversationMessage.getMessageId() == messageId) {
                            messages = new ArrayList<>(conversation.getMessages());
                            showMessages();
                            return;
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(getContext(), ScreenTitle.Messaging.getLabel());
        // The title is the subject of the first message after sorting, and it is set again on
        // every resume.
        if (getContext() instanceof MainActivityBase && !messages.isEmpty()) {
            ((MainActivityBase) getContext()).setTitleText(messages.get(0).getSubject());
        }
    }
}
