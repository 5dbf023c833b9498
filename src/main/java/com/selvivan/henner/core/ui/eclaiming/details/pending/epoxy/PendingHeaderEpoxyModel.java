/*
 * Fills the header row of a pending e-claim with a title, reference and date read from the view
 * model, showing a generic reference title when the model's title is null or blank.
 */
package com.selvivan.henner.core.ui.eclaiming.details.pending.epoxy;

import kotlin.text.StringsKt;

import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.details.pending.model.PendingEclaimingViewModel;

public final class PendingHeaderEpoxyModel extends EpoxyModel<ConstraintLayout> {

  /**
   * Read again on every bind, so the row reflects the model's values at bind time rather than at
   * construction.
   */
  private final PendingEclaimingViewModel viewModel;

  public PendingHeaderEpoxyModel(PendingEclaimingViewModel pendingEclaimingViewModel) {
    viewModel = pendingEclaimingViewModel;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.eclaiming_details_pending_header_row;
  }

  @Override
  public void bind(ConstraintLayout view) {
    // A null view is skipped and nothing is bound.
    if (view != null) {
      CharSequence title = viewModel.getTitle();
      // Falls back to the generic title when none is set or it is blank
      if (title == null || StringsKt.isBlank(title)) {
        ((TextView) view.findViewById(R.id.eclaiming_act_title)).setText(view.getContext().getResources().getString(R.string.eclaiming_reference_title));
      } else {
        ((TextView) view.findViewById(R.id.eclaiming_act_title)).setText(viewModel.getTitle());
      }

      ((TextView) view.findViewById(R.id.eclaiming_act_reference)).setText(viewModel.getReference());
      ((TextView) view.findViewById(R.id.eclaiming_act_date)).setText(viewModel.getDate());
    }
  }
}
