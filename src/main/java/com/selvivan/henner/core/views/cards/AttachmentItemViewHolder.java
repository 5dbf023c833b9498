/*
 * Shows one attachment as a swipeable row whose text field edits the file name, with edit, delete
 * and swipe-menu buttons. bindItem fills the field and must run before bindListeners for the same
 * position, because it removes the text watcher that bindListeners then replaces. Typed text is
 * written back to the attachment that SessionManager holds at the bound position, not to the list
 * passed to bindItem. Button presses reach the ItemActionListener as an action string plus the
 * position.
 */
package com.selvivan.henner.core.views.cards;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.views.listeners.EditorDoneListener;
import com.selvivan.henner.core.views.widgets.CustomEditText;

import java.util.List;

public class AttachmentItemViewHolder extends SwipeableViewHolder<Attachment> {
   private final CustomEditText editText;
   private final Button editButton;
   private final Button deleteButton;
   private final ImageView swipeIcon;
   private final Context context;

   private Attachment attachment;
   /**
    * The watcher added by the last bindListeners call, kept so that the next bindItem can detach
    * it before the field is refilled.
    */
   private TextWatcher textWatcher;

   public AttachmentItemViewHolder(View itemView, Context context) {
      super(itemView);

      this.editText = (CustomEditText) itemView.findViewById(R.id.cet_attachment);
      this.editButton = (Button) itemView.findViewById(R.id.button_edit);
      this.deleteButton = (Button) itemView.findViewById(R.id.button_delete);
      this.swipeIcon = (ImageView) itemView.findViewById(R.id.iv_swipe_menu);
      this.context = context;
   }

   @Override
   public void bindItem(List<Attachment> itemsList, int position) {
      attachment = itemsList.get(position);
      if (textWatcher != null) {
         editText.removeTextChangedListener(textWatcher);
      }
      // The text is set after the old watcher is removed and before the new one is added, so this
      // programmatic change doesn't write into the session's attachment for the previous position.
      getEditText().setText(attachment.getFilePath());

      // An empty path marks a newly added attachment. The field takes focus and the keyboard opens
      // so the user can type a name straight away.
      if ("".equals(attachment.getFilePath())) {
         editText.requestFocus();
         // Posted so it runs after this bind returns, once the row is in place; focus is requested
         // again inside the runnable for that reason before the keyboard is forced open.
         new Handler().post(new Runnable() {
            @Override
            public void run() {
               getEditText().requestFocus();

               InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

               inputMethodManager.showSoftInput(getEditText(), InputMethodManager.SHOW_FORCED);
            }
         });
      }

      // For the label ".pdf" the edit button is greyed out and made non-clickable.
      if (".pdf".equals(attachment.getLabel())) {
         editButton.setBackgroundColor(context.getResources().getColor(R.color.black_20));
         editButton.setClickable(false);
      }
   }

   @Override
   public void bindListeners(final ItemActionListener listener, final int position) {
      // Setting even an empty listener makes the container clickable, so taps on the row are
      // consumed but start no action.
      getSwipeableContainerView().setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
         }
      });
      editButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            listener.onItemActionSelected(position, v, "edit");
         }
      });
      deleteButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            listener.onItemActionSelected(position, v, "delete");
         }
      });
      swipeIcon.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            listener.onItemActionSelected(position, v, "swipe");
         }
      });

      // bindItem has removed the previous bind's watcher, so a recycled holder keeps only one.
      textWatcher = new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }

         @Override
         public void afterTextChanged(Editable s) {
            Attachment attachment = SessionManager.getInstance().getAttachments().get(position);
            // Example: with typed text "scan" and label ".pdf", the name becomes "scan.pdf" while
            // the file path holds just "scan". Clearing the error removes any validation message
            // as soon as the user edits.
            attachment.setName(s.toString() + attachment.getLabel());
            attachment.setFilePath(s.toString());

            editText.setError(null);
         }
      };
      editText.addTextChangedListener(textWatcher);
      getEditText().setOnEditorActionListener(new EditorDoneListener() {
         @Override
         public void onEditorDone() {
            // Climbs two levels from the field to its grandparent and gives that view focus, which
            // takes focus off the field. The keyboard is then hidden using that view's window
            // token.
            View view = (View) getEditText().getParent().getParent();
            view.requestFocus();

            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
         }
      });
   }

   // -- Setters/Getters -- //

   public CustomEditText getEditText() {
      return editText;
   }
}
