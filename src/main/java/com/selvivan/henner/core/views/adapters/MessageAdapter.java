/*
 * Binds Message objects into conversation rows that the user can expand and collapse. When content
 * filling is on, only the last row starts expanded, and showing the last unread message marks it
 * read through the API. Expanding any other unread row by tapping it does the same. A successful
 * mark triggers refreshMessaging on the activity, which is how the read flags reach the list.
 * Attachments open in a gallery screen that reads them from the shared SessionManager list.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.models.messaging.Message;
import com.selvivan.henner.core.models.user.BeneficiaryRelationship;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.utils.ImageUtils;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.views.cards.MessagingViewHolder;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

import java.util.List;

/**
 * Adapter to populate a listview with Message objects.
 */
public class MessageAdapter extends BaseListAdapter<Message> {

    /**
     * Every row is inflated from the single messaging item layout.
     */
    public MessageAdapter(final Context context, final List<Message> messages) {
        super(context, messages, R.layout.ui_messaging_item);
    }

    @Override
    protected View populateView(View view, int position, boolean fillContent) {

        final MessagingViewHolder holder = new MessagingViewHolder(view);
        final Message message = getItem(position);

        if (fillContent) {
            // Collapses every row but the last; with 3 messages, position 2 is shown and positions
            // 0 and 1 are hidden.
            holder.getContent()
                    .setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
        }

        // The local read flag is not changed here; it only changes once the refreshed data arrives
        // after a successful request.
        if (fillContent && position == getCount() - 1 && !message.getRead()) {
            Analytics.trackEvent(getContext(), Screen.MyDemands.getLabel(), EventAction.Click.getLabel(), "Marquer message comme lu");
            markAsRead(message);
        }

        // A sender equal to the current beneficiary's formatted name gets the stored profile
        // picture; any other sender gets a generated initials drawable.
        if (SessionManager.getInstance().getCurrentBeneficiary().formatName(false)
                .equals(message.getSender())) {
            ImageUtils.setInitialsImage(getContext(), holder.getSenderIcon(),
                    message.getSender(), "", BeneficiaryRelationship.OTHER,
                    AppPreferences.getPicturePath());
        } else {
            holder.getSenderIcon().setImageDrawable(ImageUtils.createInitialsDrawable(getContext(),
                    message.getSender(), "", BeneficiaryRelationship.OTHER));
        }

        holder.getSenderName().setText(message.getSender());
        holder.getReceiver()
                .setText(getContext().getString(R.string.messaging_date, message.getRecipient()));
        holder.getDate()
                .setText(message.getIssueDate().toString(getContext().getString(R.string.date_pattern)));
        holder.getContent().setText(message.getContent());

        // The attachments view is only made visible here; this method has no branch that hides it.
        if (message.getHasAttachments()) {

            // mutate() gives this row its own drawable state, so the colour filter does not tint
            // other users of the same icon resource.
            Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_attach).mutate();

            icon.setColorFilter(new PorterDuffColorFilter(
                    ContextCompat.getColor(getContext(), R.color.primary_one),
                    PorterDuff.Mode.MULTIPLY));

            holder.getAttachments().setVisibility(View.VISIBLE);
            // The quantity falls back to 1 for an empty list while the formatted number stays 0.
            // For example, 0 attachments selects the quantity-1 plural and prints 0; 3 attachments
            // uses 3 for both.
            holder.getAttachments().setText(getContext().getResources()
                    .getQuantityString(R.plurals.messaging_attachments,
                            message.getAttachments().size() == 0 ? 1
                                    : message.getAttachments().size(),
                            message.getAttachments().size()));
            holder.getAttachments()
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
            holder.getAttachments().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Open attachments gallery
                    openAttachments(message.getAttachments(), message.getMessageId());
                }
            });
        }

        // Tapping a row toggles its content, and only expanding it can trigger a read mark.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CustomFontTextView contentTv = holder.getContent();
                if (contentTv.getVisibility() == View.VISIBLE) {
                    contentTv.setVisibility(View.GONE);
                } else {
                    contentTv.setVisibility(View.VISIBLE);

                    if (!message.getRead()) {
                        Analytics.trackEvent(getContext(), Screen.MyDemands.getLabel(), EventAction.Click.getLabel(), "Marquer message comme lu");
                        markAsRead(message);
                    }
                }
            }
        });

        return view;
    }

    /**
     * Replaces the shared attachment list contents before navigating, so the attachment screen
     * sees only this message's files; nothing happens outside a MainActivityBase.
     */
    private void openAttachments(List<Attachment> attachments, long messageId) {
        if (getContext() instanceof MainActivityBase) {
            SessionManager.getInstance().getAttachments().clear();
            SessionManager.getInstance().getAttachments().addAll(attachments);
            ((MainActivityBase) getContext()).showMessagingAttachment(null, null, messageId);
        }
    }

    /**
     * On success, asks the activity to reload messaging so the read state is redrawn; on failure,
     * shows the server alert as a long toast.
     */
    private void markAsRead(Message message) {

        HennerNetApiClient.getInstance(getContext()).setMessageAsRead(message.getMessageId(), new ApiCallback<String>() {

            @Override
            public void onSuccess(String response, String displayMessage) {

                if (getContext() instanceof MainActivityBase) {
                    Analytics.trackEvent(getContext(), Screen.MyDemands.getLabel(), EventAction.ValidateSuccess.getLabel(), "Conversation marquée comme lu");
                    ((MainActivityBase) getContext()).refreshMessaging();
                }
            }

            @Override
            public void onError(int httpStatus, String alertMessage) {
                Analytics.trackEvent(getContext(), Screen.MyDemands.getLabel(), EventAction.ValidateFail.getLabel(), "Conversation marquée comme lu");
                Toast.makeText(getContext(), alertMessage, Toast.LENGTH_LONG).show();
            }
        });
    }
}
