/*
 * Plugs ConversationAdapter into MyDemandsFragment. Whatever context and conversation list the
 * base fragment passes to createAdapter are wrapped in that adapter.
 */
package com.selvivan.henner.uhcglobal.demands;

import android.content.Context;

import com.selvivan.henner.core.fragments.demands.MyDemandsFragment;
import com.selvivan.henner.core.models.messaging.Conversation;
import com.selvivan.henner.core.views.adapters.MyDemandsAdapter;
import com.selvivan.henner.uhcglobal.network.adapters.ConversationAdapter;

import java.util.List;

public class ConversationListFragment extends MyDemandsFragment {

    @Override
    protected MyDemandsAdapter createAdapter(Context context, List<Conversation> conversations) {
        return new ConversationAdapter(context, conversations);
    }
}
