/*
 * Builds the Epoxy row list for the details screen of a pending e-claim from a
 * PendingEclaimingViewModel and the click listeners given at construction. Callers set the view
 * model and the country flag through the setters, and each buildModels pass reads them. The rows
 * always come in the same order: header, an optional exceeding-amount notice, the step rows, the
 * invoice section, the second and third steps, and finally the edit/delete row. Whether the
 * invoice section shows a single "display" button or the invoice rows with refund details depends
 * on isInvoiceDisplayed. Nothing is built while the view model is null.
 */
package com.selvivan.henner.core.ui.eclaiming.details.pending.epoxy;

import android.content.res.Resources;

import com.airbnb.epoxy.EpoxyController;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.common.epoxy.FirstStepEpoxyModel;
import com.selvivan.henner.core.ui.eclaiming.common.epoxy.LastStepTitleEpoxyModel;
import com.selvivan.henner.core.ui.eclaiming.common.model.EclaimingInvoiceViewModel;
import com.selvivan.henner.core.ui.eclaiming.create.confirmation.epoxy.ExceedingInfoEpoxyModel;
import com.selvivan.henner.core.ui.eclaiming.details.common.epoxy.DisplayInvoiceEpoxyModel;
import com.selvivan.henner.core.ui.eclaiming.details.common.epoxy.DisplayRefundDetailsEpoxyModel;
import com.selvivan.henner.core.ui.eclaiming.details.common.epoxy.EditEclaimingEpoxyModel;
import com.selvivan.henner.core.ui.eclaiming.details.common.epoxy.InvoiceDetailsEpoxyModel;
import com.selvivan.henner.core.ui.eclaiming.details.common.epoxy.InvoiceDetailsTitleEpoxyModel;
import com.selvivan.henner.core.ui.eclaiming.details.common.listener.EclaimingDisplayInvoiceListener;
import com.selvivan.henner.core.ui.eclaiming.details.pending.listener.EclaimingEditDeleteListener;
import com.selvivan.henner.core.ui.eclaiming.details.pending.model.PendingEclaimingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PendingEclaimingEpoxyController extends EpoxyController {

  private final Resources resources;

  /**
   * Handed to the refund details row, which is only present while invoices are displayed.
   */
  private final Function0<Unit> onDisplayFileClick;

  private final EclaimingDisplayInvoiceListener eclaimingDisplayInvoiceListener;

  private final EclaimingEditDeleteListener eclaimingEditDeleteListener;

  /**
   * Forwarded to every invoice row. It starts as true and changes only through setShowCountry.
   */
  private boolean showCountry;

  /**
   * Holds the 1-based number shown on each invoice row. It is only meaningful during the loop in
   * buildModels.
   */
  private int invoiceIndex;

  private PendingEclaimingViewModel viewModel;

  public PendingEclaimingEpoxyController(final Resources resources,
      final Function0<Unit> onDisplayFileClick,
      final EclaimingDisplayInvoiceListener eclaimingDisplayInvoiceListener,
      final EclaimingEditDeleteListener eclaimingEditDeleteListener) {
    super();

    this.resources = resources;
    this.onDisplayFileClick = onDisplayFileClick;
    this.eclaimingDisplayInvoiceListener = eclaimingDisplayInvoiceListener;
    this.eclaimingEditDeleteListener = eclaimingEditDeleteListener;

    showCountry = true;
    invoiceIndex = 1;
  }

  public final PendingEclaimingViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Only stores the value and does not start a new build. The caller has to request one so the
   * rows reflect the new model.
   */
  public final void setViewModel(PendingEclaimingViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public final boolean getShowCountry() {
    return showCountry;
  }

  public final void setShowCountry(boolean showCountry) {
    this.showCountry = showCountry;
  }

  @Override
  protected void buildModels() {
    PendingEclaimingViewModel viewModel = getViewModel();

    // With no view model the controller adds no models, so the list ends up empty.
    if (viewModel != null) {
      new PendingHeaderEpoxyModel(viewModel)
          .id((CharSequence) "PendingHeaderEpoxyModel")
          .addTo(this);

      // getQuantityString picks the plural form from the exceeding count and formats the count and
      // the amount into it. For example, a count of 2 uses the form for 2 with "2" and the amount
      // filled in. The text is resolved even when the count is 0, although the row is then left
      // out.
      String exceedingAmountInfoText =
          resources.getQuantityString(R.plurals.pending_eclaiming_exceeding_amount_info,
              viewModel.getExceedingCount(), viewModel.getExceedingCount(),
              viewModel.getExceedingAmount());

      // addIf adds the notice only when at least one item exceeds, so a count of 0 or below gives
      // no row.
      new ExceedingInfoEpoxyModel(exceedingAmountInfoText, R.drawable.background_green_gradient)
          .id((CharSequence) "ExceedingInfoEpoxyModel")
          .addIf(viewModel.getExceedingCount() > 0, this);

      new LastStepTitleEpoxyModel()
          .id((CharSequence) "LastStepTitleEpoxyModel")
          .addTo(this);

      new FirstStepEpoxyModel(viewModel.getReference())
          .id((CharSequence) "FirstStepEpoxyModel")
          .addTo(this);

      new InvoiceDetailsTitleEpoxyModel(viewModel.getInvoices().size())
          .id((CharSequence) "InvoiceDetailsTitleEpoxyModel")
          .addTo(this);

      // The button to display the invoices is shown only while they are hidden
      new DisplayInvoiceEpoxyModel(eclaimingDisplayInvoiceListener, viewModel.getInvoices().size())
          .id((CharSequence) "DisplayInvoiceEpoxyModel")
          .addIf(!viewModel.isInvoiceDisplayed(), this);

      // Resets the counter so numbering restarts on every build; three invoices are always shown
      // as 1, 2, 3.
      invoiceIndex = 1;

      for (EclaimingInvoiceViewModel invoiceViewModel : viewModel.getInvoices()) {
        // Each row's id comes from the invoice id so Epoxy can tell the rows apart. When the
        // invoices are hidden no row is added, but the counter still advances.
        new InvoiceDetailsEpoxyModel(invoiceViewModel, invoiceIndex, showCountry)
            .id((CharSequence) invoiceViewModel.getId())
            .addIf(viewModel.isInvoiceDisplayed(), this);
        invoiceIndex++;
      }

      new DisplayRefundDetailsEpoxyModel(onDisplayFileClick)
          .id((CharSequence) "DisplayRefundDetailsEpoxyModel")
          .addIf(viewModel.isInvoiceDisplayed(), this);

      new SecondAndThirdStepsEpoxyModel(viewModel.getAddress())
          .id((CharSequence) "SecondAndThirdStepsEpoxyModel")
          .addTo(this);

      // The row gets both flags so it can show each action separately. It is dropped only when the
      // claim is neither editable nor deletable.
      new EditEclaimingEpoxyModel(viewModel.isEditable(), viewModel.isDeletable(), eclaimingEditDeleteListener)
          .id((CharSequence) "EditEclaimingEpoxyModel")
          .addIf(viewModel.isDeletable() || viewModel.isEditable(), this);
    }
  }
}
