/*
 * Binds a card that summarises the user's conversations. It fills a grid with a demand adapter and
 * writes a pluralised subtitle giving how many messages are still unread across all of the
 * conversations. bindItems is the entry point used by the holder base, and createAdapter is the
 * hook that supplies the grid's adapter.
 */
package com.selvivan.henner.core.views.cards;

import android.content.Context;
import android.view.View;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.messaging.Conversation;
import com.selvivan.henner.core.models.messaging.Message;
import com.selvivan.henner.core.views.adapters.DemandGridAdapter;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.core.views.widgets.CustomGridView;

import java.util.List;

public class ExchangeHistoryViewHolder extends RecyclerHolderBase<Conversation> {

    private final CustomGridView gridView;
    private final CustomFontTextView subtitleText;

    public ExchangeHistoryViewHolder(View v, Context context) {
        super(v, context);

        gridView = (CustomGridView) v.findViewById(R.id.gv_my_demands);
        subtitleText = (CustomFontTextView) v.findViewById(R.id.cftv_exchange_history_subtitle);
    }

    @Override
    public void bindItems(List<Conversation> items) {
        // A fresh adapter is built and set on every bind; a subclass can override createAdapter to
        // supply a different one.
        gridView.setAdapter(createAdapter(context));

        int unreadMessagesCount = 0;

        for (Conversation conversation : items) {
            for (Message message : conversation.getMessages()) {
                if (!message.getRead()) ++unreadMessagesCount;
            }
        }

        // Zero unread selects the plural form for quantity 1 while still formatting the number 0.
        // For example, 0 unread gives form "one" with 0, and 4 unread gives the form for 4 with 4.
        subtitleText.setText(context.getResources().getQuantityString(R.plurals.my_demands_exchange_history_news_messages,
                unreadMessagesCount == 0 ? 1 : unreadMessagesCount, unreadMessagesCount));

        gridView.setClipToPadding(false);
    }

    protected DemandGridAdapter createAdapter(Context context) {
        return new DemandGridAdapter(context);
    }
}
