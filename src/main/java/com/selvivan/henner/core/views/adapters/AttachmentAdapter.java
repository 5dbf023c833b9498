/*
 * Lists the attachments of a message, each in an edit field that shows the file name without its
 * extension. When messageId is 0, edits to that field are written back into the session's
 * attachment list, and the extension is kept apart in the attachment label. Otherwise the field
 * cannot be edited, and tapping it or its row downloads the attachment through the API client and
 * opens it in an external viewer. The loading state is set on MainActivityBase before the request
 * and cleared in both callbacks.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.models.messaging.Message;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.utils.FilePickerIntents;
import com.selvivan.henner.core.views.cards.AttachmentInputViewHolder;

import java.util.List;

public class AttachmentAdapter extends BaseListAdapter<Attachment> {

  /**
   * Passed to the server request that fetches an attachment's content. A value of 0 turns on name
   * editing.
   */
  private final long messageId;
  private final boolean readOnly;

  public AttachmentAdapter(final Context context, final List<Attachment> attachments,
                           long messageId) {
    super(context, attachments, R.layout.ui_attachment_item);
    this.readOnly = messageId == 0; // Can edit attachment name before sending the message
    this.messageId = messageId;
  }

  @Override
  protected View populateView(View view, final int position, boolean loading) {
    AttachmentInputViewHolder holder = new AttachmentInputViewHolder(view);
    // A recycled view loses the watcher of its earlier position before its text changes.
    holder.getEditText().removeTextChangedListener((TextWatcher) holder.getEditText().getTag());


    final Attachment a = getItem(position);
    // If the item is null, the field is not filled, but the rest of the binding still runs.
    if (a != null) {
      String name = a.getName();
      // The extension starts at the last dot. For example, "scan.v2.pdf" gets the label ".pdf" and
      // the field shows "scan.v2". A name with no dot sets neither the label nor the text.
      if (name.lastIndexOf('.') != -1) {
        // Get the file extension (.pdf ; .xls...)
        a.setLabel(name.substring(name.lastIndexOf('.')));
        // Display the file name without extension in the field
        holder.getEditText().setText(name.substring(0, name.lastIndexOf('.')));
      }
    }

    if (readOnly) {
      // When formTest is filling, the attachment can be edit
      TextWatcher watcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
          // Writes to the SessionManager attachment at the same position rather than to the
          // adapter item, so both lists must keep the same order. Typing "invoice" with the label
          // ".pdf" sets the name "invoice.pdf".
          Attachment attachment = SessionManager.getInstance().getAttachments().get(position);
          attachment.setName(s.toString() + attachment.getLabel());
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
      };
      holder.getEditText().addTextChangedListener(watcher);
      // Keeping the watcher in the tag lets the next bind of this view remove it before the text
      // is set.
      holder.getEditText().setTag(watcher);
    } else {
      // When the messagesFragment is displaying, just allow the attachment to be read
      holder.getEditText().setFocusableInTouchMode(false);
      // The field is not focusable, so a tap acts as a click and opens the attachment instead of
      // editing it.
      holder.getEditText().setFocusable(false);
      holder.getEditText().setClickable(true);
      holder.getEditText().setOnClickListener(v -> openAttachment(a));

      holder.itemView.setOnClickListener(v -> openAttachment(a));
    }

    return view;
  }

  private void openAttachment(final Attachment attachment) {
    // Only a MainActivityBase context can show the loading state, so any other context ignores the
    // tap.
    if (getContext() instanceof MainActivityBase) {
      ((MainActivityBase) getContext()).setLoading(true);

      // The request identifies the attachment by this adapter's message id together with the
      // attachment itself.
      Message message = new Message(messageId);
      message.setAttachment(attachment);

      HennerNetApiClient.getInstance(getContext()).getAttachment(message, new ApiCallback<Attachment>() {
        @Override
        public void onSuccess(Attachment bodyContent, String rawBytes) {
          // Writes the returned content into a "tmpAttachments" folder under the attachment's
          // name. A null intent means that step failed.
          Intent intent = FilePickerIntents.createFileIntent(getContext(), bodyContent.getContent(), "tmpAttachments", bodyContent.getName());
          try {
            if (intent != null) {
              getContext().startActivity(intent);
            } else {
              Log.e("showAttachment", "attachment dir not created ! failure");
              Toast.makeText(getContext(), "Impossible de créer le dossier pour les pièces-jointes", Toast.LENGTH_SHORT).show();
            }
          } catch (final ActivityNotFoundException e) {
            ((BaseActivity2) getContext()).showErrorDialog(
                getContext().getString(R.string.error_no_pdf_app));
          }
          ((MainActivityBase) getContext()).setLoading(false);
        }

        @Override
        public void onError(int statusCode, String message) {
          ((MainActivityBase) getContext()).setLoading(false);
          Toast.makeText(getContext(), getContext().getString(R.string.attachment_error_download), Toast.LENGTH_SHORT).show();
        }
      });
    }
  }
}
