/*
 * Binds one conversation in the user's demands list and wires its clicks. bindItem reads the
 * conversation's last message to fill an initials icon, the subject, a preview of the content and
 * the date, then counts unread messages to draw or clear a numeric badge. bindListeners routes a
 * tap on the swipeable container to onItemViewClicked and a tap on the delete button to
 * onItemActionSelected with the action "delete", and logs an analytics event before each.
 */
package com.selvivan.henner.core.views.cards;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.messaging.Conversation;
import com.selvivan.henner.core.models.messaging.Message;
import com.selvivan.henner.core.utils.ImageUtils;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

import java.util.List;

public class MyDemandsConversationViewHolder extends SwipeableViewHolder<Conversation> {

    /**
     * Kept as a field because the drawables, dimensions, strings and analytics calls in both bind
     * methods all need it.
     */
    private final Context context;
    private final ImageView initialsIcon;
    private final CustomFontTextView objectText;
    private final CustomFontTextView contentText;
    private final CustomFontTextView dateText;
    private final ImageView badgeIcon;
    private final Button deleteButton;

    public MyDemandsConversationViewHolder(View v, Context context) {
        super(v);

        this.context = context;
        this.initialsIcon = (ImageView) v.findViewById(R.id.iv_my_demands_exchange_initials);
        this.objectText = (CustomFontTextView) v.findViewById(R.id.cftv_my_demands_exchange_object);
        this.contentText = (CustomFontTextView) v.findViewById(R.id.cftv_my_demands_exchange_content);
        this.dateText = (CustomFontTextView) v.findViewById(R.id.cftv_my_demands_exchange_date);
        this.badgeIcon = (ImageView) v.findViewById(R.id.iv_my_demands_exchange_badge);
        this.deleteButton = (Button) v.findViewById(R.id.btn_conversation_delete);
    }

    @Override
    public void bindItem(List<Conversation> items, int position) {
        Conversation conversation = items.get(position);
        // The last message is found at size minus one, so the conversation must hold at least one
        // message. With an empty list the index is -1 and the get call fails.
        int lastMessageIndex = conversation.getMessages().size() - 1;
        Message lastMessage = conversation.getMessages().get(lastMessageIndex);

        // The initials come from the last message's sender and are drawn in white on the primary
        // colour, at the beneficiary initials font size.
        initialsIcon.setImageDrawable(ImageUtils.createInitialsDrawable(context,
                lastMessage.getSender(), "", R.color.white, R.color.primary_one,
                context.getResources().getDimensionPixelSize(R.dimen.iv_beneficiary_initials_font_size)));

        objectText.setText(lastMessage.getSubject());
        contentText.setText(lastMessage.getContent());
        // The date shown is the conversation's last message date, formatted with the date_pattern
        // string resource.
        dateText.setText(conversation.getLastMessageDate().toString(context.getString(R.string.date_pattern)));

        int unreadMessagesCount = 0;

        for (Message message : conversation.getMessages()) if (!message.getRead()) ++unreadMessagesCount;

        // The unread count itself is drawn as the badge; for example, 3 unread messages give a
        // white-on-accent badge reading 3. With none, the drawable is set to null so a recycled
        // row does not keep an earlier badge.
        badgeIcon.setImageDrawable(unreadMessagesCount > 0 ?
                ImageUtils.createInitialsDrawable(context, String.valueOf(unreadMessagesCount), "", R.color.white,
                        R.color.accent, context.getResources().getDimensionPixelSize(R.dimen.iv_my_demands_badge_font_size)) : null);
    }

    @Override
    public void bindListeners(final ItemActionListener listener, final int position) {
        // Both listeners capture the position passed at bind time, so the position reported back
        // is the one this row had when bindListeners last ran.
        getSwipeableContainerView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.trackEvent(context, Screen.MyDemands.getLabel(), EventAction.Click.getLabel(),
                        "Voir une conversation");
                listener.onItemViewClicked(position, view);
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent(context, Screen.MyDemands.getLabel(), EventAction.Click.getLabel(),
                        "Supprimer un message");
                listener.onItemActionSelected(position, v, "delete");
            }
        });
    }
}
