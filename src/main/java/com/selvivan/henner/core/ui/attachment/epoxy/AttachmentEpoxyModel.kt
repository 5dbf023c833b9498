/*
 * Binds one attachment row, a swipeable card with an editable name field, edit and delete buttons
 * and a menu icon. bind looks up the child views and keeps them in lateinit fields that the text
 * watcher, setError and unbind later read, so those run correctly only after bind. Name edits go
 * through textWatcher to the name update listener together with the attachment id, while edit and
 * delete clicks hand the whole view model to the swipe action listener. Swipe callbacks toggle
 * isMenuOpen on the view model, and the menu icon reads that flag to decide whether to open or
 * close. unbind detaches the watcher and swipe listeners that bind attached.
 */
@file:Suppress("UNSAFE_CALL", "ASSIGNMENT_TYPE_MISMATCH", "ARGUMENT_TYPE_MISMATCH", "CANNOT_INFER_PARAMETER_TYPE")
package com.selvivan.henner.core.ui.attachment.epoxy

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout

import com.airbnb.epoxy.EpoxyModel
import com.daimajia.swipe.SwipeLayout
import com.selvivan.henner.core.R
import com.selvivan.henner.core.ui.attachment.model.AttachmentViewModel
import com.selvivan.henner.core.ui.attachment.utils.AttachmentNameUpdateListener
import com.selvivan.henner.core.ui.attachment.utils.AttachmentSwipeActionListener
import com.selvivan.henner.core.views.listeners.EditorDoneListener
import com.selvivan.henner.core.views.widgets.CustomEditText

/**
 * This class builds the swipeable attachment epoxy model [SwipeLayout]
 * for a given [AttachmentViewModel][com.selvivan.henner.core.ui.attachment.model.AttachmentViewModel]
 */
internal class AttachmentEpoxyModel(
        private val attachmentViewModel: AttachmentViewModel,
        private val attachmentNameUpdateListener: AttachmentNameUpdateListener,
        private val attachmentSwipeActionListener: AttachmentSwipeActionListener)
    : EpoxyModel<SwipeLayout>() {

    /**
     * Assigned in bind; reading any of these three fields before bind has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var swipeableContainerView: View
    private lateinit var swipeActionView: SwipeLayout
    private lateinit var cetAttachment: EditText

    /**
     * Matched by exact string equality with the view model's extension, so values such as ".PDF"
     * or "pdf" do not match and leave editing enabled.
     */
    private val PDF: String = ".pdf"

    /**
     * Each change reports the full current text, not a diff, and clears any message shown by
     * setError, so that message disappears at the first edit.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            attachmentNameUpdateListener.onNameChanged(attachmentViewModel.attachmentId(), s.toString())
            cetAttachment.error = null
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    }

    /**
     * Listener for swipe events
     */
    private val swipeListener = object : SwipeLayout.SwipeListener {
        override fun onHandRelease(layout: SwipeLayout, xVelocity: Float, yVelocity: Float) {}

        override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {}

        override fun onStartOpen(layout: SwipeLayout) {}

        override fun onOpen(layout: SwipeLayout) {
            // isMenuOpen is flipped rather than set, so it stays in step only if this callback and
            // onClose each fire exactly once per state change; a missed or repeated event inverts the
            // flag from then on.
            attachmentViewModel.isMenuOpen = !attachmentViewModel.isMenuOpen
        }

        override fun onStartClose(layout: SwipeLayout) {}

        override fun onClose(layout: SwipeLayout) {
            attachmentViewModel.isMenuOpen = !attachmentViewModel.isMenuOpen
        }
    }

    override fun getDefaultLayout(): Int = R.layout.attachments_cardview_swipeable

    override fun bind(layout: SwipeLayout) {
        if (layout == null) return

        swipeableContainerView = layout.findViewById<RelativeLayout>(R.id.rl_container)
        swipeActionView = layout.findViewById<SwipeLayout>(R.id.sl_attachments)
        cetAttachment = layout.findViewById<CustomEditText>(R.id.cet_attachment)
        // The text is set before textWatcher is added further down, so filling in the stored name
        // does not report a name change.
        cetAttachment.setText(attachmentViewModel.name)
        // An empty name gets focus at once and again on a later pass of the current thread's
        // looper, after bind returns, where the keyboard is also forced open.
        if("" == attachmentViewModel.name){
            cetAttachment.requestFocus()
            Handler().post(object : Runnable {
                override fun run() {
                    cetAttachment.requestFocus()
                    val imm = cetAttachment.context.getSystemService(Context
                            .INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(cetAttachment, InputMethodManager.SHOW_FORCED)
                }
            })
        }

        // Editing is disabled for PDF attachments
        val editButton = layout.findViewById<Button>(R.id.button_edit)
        // Rows are recycled, so the button's original background is saved in its own tag once,
        // before the first PDF row replaces it with the black_20 colour. For example, a PDF row
        // saves the drawable and disables the button, and when the same view is rebound for ".jpg"
        // the else branch puts the saved drawable back and enables the button.
        if (PDF == attachmentViewModel.extension) {
            if (editButton.getTag(R.id.button_edit) == null) {
                editButton.setTag(R.id.button_edit, editButton.background?.constantState?.newDrawable())
            }
            layout.findViewById<Button>(R.id.button_edit).setBackgroundColor(ContextCompat.getColor(layout.context, R.color.black_20))
            layout.findViewById<Button>(R.id.button_edit).isEnabled = false
        } else {
            (editButton.getTag(R.id.button_edit) as? Drawable)?.let { editButton.background = it }
            editButton.isEnabled = true
        }
        // The listener is removed again in unbind, so a recycled view stops toggling isMenuOpen on
        // this model.
        swipeActionView.addSwipeListener(swipeListener)
        layout.findViewById<Button>(R.id.button_edit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                attachmentSwipeActionListener.onEdit(attachmentViewModel)
            }
        })

        layout.findViewById<Button>(R.id.button_delete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                attachmentSwipeActionListener.onDelete(attachmentViewModel)
            }
        })

        layout.findViewById<ImageView>(R.id.iv_swipe_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The menu icon relies on isMenuOpen, which is kept only by the swipe callbacks,
                // to choose between close(true) and open(true).
                if (attachmentViewModel.isMenuOpen) {
                    swipeActionView.close(true)
                } else {
                    swipeActionView.open(true)
                }
            }
        })

        cetAttachment.addTextChangedListener(textWatcher)

        cetAttachment.setOnEditorActionListener(object : EditorDoneListener() {
            override fun onEditorDone() {
                // The field's grandparent takes focus so the field itself loses it, and the
                // grandparent's window token is then used to hide the keyboard.
                val viewContainer = cetAttachment.parent.parent as View
                viewContainer.requestFocus()
                val imm = cetAttachment.context.getSystemService(Context
                        .INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(viewContainer.windowToken, 0)
            }
        })
    }

    /**
     * Shows the message on the name field, focuses the field and forces the keyboard open; it
     * depends on bind having set cetAttachment.
     */
    fun setError(errorMessage: String) {
        cetAttachment.error = errorMessage
        cetAttachment.requestFocus()
        val imm = cetAttachment.context.getSystemService(Context
                .INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(cetAttachment, InputMethodManager.SHOW_FORCED)
    }

    /**
     * Undoes the listeners added in bind, so a view reused for another attachment no longer
     * reports name changes or swipe toggles to this model.
     */
    override fun unbind(layout: SwipeLayout) {
        cetAttachment.removeTextChangedListener(textWatcher)
        swipeActionView.removeAllSwipeListener()
        super.unbind(layout)
    }
}
