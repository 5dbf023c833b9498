/*
 * Binds one invoice entry of an e-claiming form to a recycled ConstraintLayout row. bind() fills
 * each section from the invoice view model and wires clicks and text edits to the form listener,
 * which always receives the invoice index, position minus one. The attachment picker instead
 * receives the raw position. The showCountry flag swaps between two layout groups and decides
 * whether the country-of-care and information controls are active. Amount edits re-run the EUR
 * threshold check on every change. unbind() detaches the two text watchers that bind() attached,
 * so it relies on bind() having set both EditText fields first.
 */
@file:Suppress("UNSAFE_CALL", "ASSIGNMENT_TYPE_MISMATCH", "ARGUMENT_TYPE_MISMATCH", "CANNOT_INFER_PARAMETER_TYPE")
package com.selvivan.henner.core.ui.eclaiming.create.form.epoxy

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.constraint.Group
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import com.airbnb.epoxy.EpoxyModel
import com.selvivan.henner.core.R
import com.selvivan.henner.core.ui.attachment.utils.AttachmentPickerService
import com.selvivan.henner.core.ui.eclaiming.create.form.model.EclaimingFormInvoiceViewModel
import com.selvivan.henner.core.ui.eclaiming.create.form.listener.EclaimingFormInvoiceListener

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * The threshold string is only shown in the warning text, while thresholdAmount is what amounts
 * are compared against.
 */
class EclaimingFormInvoiceEpoxyModel(
    private val eclaimingFormInvoiceViewModel: EclaimingFormInvoiceViewModel,
    private val showCountry: Boolean,
    private val threshold: String,
    private val formInvoiceListener: EclaimingFormInvoiceListener,
    private val attachmentPickerService: AttachmentPickerService,
    private val currency: String,
    private val thresholdAmount: Float
) : EpoxyModel<ConstraintLayout>() {

    private lateinit var cetComment: EditText
    private lateinit var cetAmount: EditText
    /**
     * Kept from the last bind so validateAmount, which also runs from the amount watcher, can
     * reach the threshold label; while it is null, validation does nothing.
     */
    private var eCalimingView: View? = null

    /**
     * One watcher instance per model, so unbind can remove exactly the listener that bindComment
     * added.
     */
    private val commentTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            formInvoiceListener.onCommentChanged(eclaimingFormInvoiceViewModel.position - 1, s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    private val amountTextWatcher = object : TextWatcher {
        // Every edit re-checks the threshold, but a blank amount is not reported, so clearing the
        // field leaves the listener with the last non-blank value.
        override fun afterTextChanged(s: Editable) {
            validateAmount(s.toString())
            if (s.toString().isNotBlank()) {
                formInvoiceListener.onAmountChanged(eclaimingFormInvoiceViewModel.position - 1, s.toString())
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_eclaiming_form_invoice

    override fun bind(view: ConstraintLayout) {
        super.bind(view)
        eCalimingView = view
        // Listener callbacks take this zero-based index, e.g. position 3 gives index 2, while the
        // title shows the position itself.
        val invoiceIndex = eclaimingFormInvoiceViewModel.position - 1

        view.findViewById<Group>(R.id.group_myhenner).visibility = if (showCountry) View.GONE else View.VISIBLE
        view.findViewById<Group>(R.id.group_hennerplus).visibility = if (showCountry) View.VISIBLE else View.GONE

        view.findViewById<TextView>(R.id.tv_eclaiming_form_invoice_title).text = view.resources.getString(R.string.eclaiming_invoice_position, eclaimingFormInvoiceViewModel.position.toString())

        bindAttachmentPicker(view)

        if (showCountry) {
            bindCountryOfCare(view, invoiceIndex)
        }

        bindAmount(view, invoiceIndex)

        bindInvoiceBeneficiary(view, invoiceIndex)

        // Must be assigned before bindComment, which focuses, fills and watches this field.
        cetComment = view.findViewById(R.id.et_eclaiming_form_comment)
        bindComment(view, invoiceIndex)
    }

    private fun bindAttachmentPicker(view: View) {
        view.findViewById<View>(R.id.view_attached_document).setOnClickListener {
            attachmentPickerService.pickDocument(eclaimingFormInvoiceViewModel.position)
        }
        view.findViewById<View>(R.id.view_attached_picture).setOnClickListener {
            attachmentPickerService.pickPicture(eclaimingFormInvoiceViewModel.position)
        }

        // The count label is hidden when there are no attachments; otherwise the attachment count
        // selects the plural form and also fills the text, e.g. 2 attachments.
        if (eclaimingFormInvoiceViewModel.attachments.isEmpty()) {
            view.findViewById<TextView>(R.id.tv_attachment_number).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.tv_attachment_number).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_attachment_number).text = view.findViewById<TextView>(R.id.tv_attachment_number)
                .context.resources.getQuantityString(R.plurals.messaging_attachments, eclaimingFormInvoiceViewModel.attachments.size, eclaimingFormInvoiceViewModel.attachments.size)
        }
    }

    /**
     * Only called when showCountry is true, so the country label gets no text or click handler in
     * the other layout.
     */
    private fun bindCountryOfCare(view: View, invoiceIndex: Int) {
        view.findViewById<TextView>(R.id.tv_eclaiming_form_country_care).text = eclaimingFormInvoiceViewModel.countryOfCare
        view.findViewById<TextView>(R.id.tv_eclaiming_form_country_care).setOnClickListener {
            formInvoiceListener.onCountryOfCareClick(invoiceIndex)
        }
    }

    private fun bindAmount(view: View, invoiceIndex: Int) {
        cetAmount = view.findViewById(R.id.et_eclaiming_form_amount)
        // The text (the saved amount, or empty without one) is filled in before the watcher is
        // attached, so binding does not call onAmountChanged.
        if (eclaimingFormInvoiceViewModel.amount != null) {
            // English symbols force a dot as the decimal separator, which validateAmount can parse
            // back. The pattern has no grouping and at most two decimals, so 1234.5 shows as
            // "1234.5" and 7.0 as "7".
            val invoiceDecimalFormat = DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
            invoiceDecimalFormat.maximumFractionDigits = 2
            cetAmount.setText(invoiceDecimalFormat.format(eclaimingFormInvoiceViewModel.amount))
        } else {
            cetAmount.setText("")
        }
        cetAmount.addTextChangedListener(amountTextWatcher)
        // Runs once at bind so the warning matches the saved amount without waiting for an edit.
        validateAmount(cetAmount.text.toString())

        // The label shows the invoice's own currency, but the threshold check uses the currency
        // passed to this model.
        view.findViewById<TextView>(R.id.tv_eclaiming_form_currency).text = eclaimingFormInvoiceViewModel.currency
        view.findViewById<TextView>(R.id.tv_eclaiming_form_currency)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down_turquoise_blue_two, 0)
        view.findViewById<TextView>(R.id.tv_eclaiming_form_currency).setOnClickListener {
            formInvoiceListener.onCurrencyClick(invoiceIndex)
        }
    }

    // Shows the threshold warning only for EUR amounts at or above a positive threshold
    private fun validateAmount(text: String) {
        val view = eCalimingView ?: return
        // A blank entry or one starting with a dot counts as 0, so a lone "." never reaches
        // toFloat.
        val amountValue = if (text.isBlank() || text.startsWith(".")) 0f else text.toFloat()

        val thresholdAmountView = view.findViewById<TextView>(R.id.tv_eclaiming_form_amount_threshold)
        if (currency != "EUR") {
            thresholdAmountView.visibility = View.GONE
        } else if (thresholdAmount < 0.01f) {
            thresholdAmountView.visibility = View.GONE
        } else if (amountValue >= thresholdAmount) {
            thresholdAmountView.visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_eclaiming_form_amount_threshold).text =
                    view.resources.getString(R.string.eclaiming_invoice_amount_threshold, threshold)
        } else {
            thresholdAmountView.visibility = View.GONE
        }
    }

    private fun bindInvoiceBeneficiary(view: View, invoiceIndex: Int) {
        view.findViewById<TextView>(R.id.tv_eclaiming_form_beneficiary).text =
                eclaimingFormInvoiceViewModel.beneficiaries?.joinToString(", ") ?: ""
        view.findViewById<TextView>(R.id.tv_eclaiming_form_beneficiary).setOnClickListener {
            formInvoiceListener.onBeneficiaryClick(invoiceIndex)
        }

        if (showCountry) {
            view.findViewById<ImageButton>(R.id.ib_eclaiming_form_information).visibility = View.GONE
        } else {
            view.findViewById<ImageButton>(R.id.ib_eclaiming_form_information).visibility = View.VISIBLE
            view.findViewById<ImageButton>(R.id.ib_eclaiming_form_information).setOnClickListener {
                formInvoiceListener.onInformationClick()
            }
        }
    }

    private fun bindComment(view: View, invoiceIndex: Int) {
        // A null comment means no comment has been started, so only the add button appears. An
        // empty string means a comment was opened but not written, so the field is shown and
        // focused.
        if (eclaimingFormInvoiceViewModel.comment == null) {
            view.findViewById<TextView>(R.id.btn_eclaiming_form_add_comment).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.btn_eclaiming_form_add_comment).setOnClickListener {
                formInvoiceListener.onAddCommentClick(invoiceIndex)
            }

            view.findViewById<Group>(R.id.group_eclaiming_form_comment).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.btn_eclaiming_form_add_comment).visibility = View.GONE
            // The click handler is cleared so a recycled row that has a comment cannot trigger
            // onAddCommentClick.
            view.findViewById<TextView>(R.id.btn_eclaiming_form_add_comment).setOnClickListener(null)

            view.findViewById<Group>(R.id.group_eclaiming_form_comment).visibility = View.VISIBLE
            if (eclaimingFormInvoiceViewModel.comment.isNullOrBlank()) {
                // A blank comment gets focus and the soft keyboard, so the user can type right
                // after choosing to add one.
                cetComment.requestFocus()
                (cetComment.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }
            // The text is set before the watcher is added, so binding does not call
            // onCommentChanged.
            cetComment.setText(eclaimingFormInvoiceViewModel.comment)
            cetComment.addTextChangedListener(commentTextWatcher)
        }
    }

    override fun unbind(view: ConstraintLayout) {
        // Removing both watchers stops a recycled EditText from reporting edits to this model's
        // invoice index once the row is bound to another model.
        cetComment.removeTextChangedListener(commentTextWatcher)
        cetAmount.removeTextChangedListener(amountTextWatcher)
        super.unbind(view)
    }
}
