/*
 * Fills the second/third-steps row, putting the address given at construction into its address
 * field and setting the third-step instruction text from a string resource.
 */
package com.selvivan.henner.core.ui.eclaiming.details.pending.epoxy;

import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

public final class SecondAndThirdStepsEpoxyModel extends EpoxyModel<ConstraintLayout> {

  private final String address;

  public SecondAndThirdStepsEpoxyModel(String address) {
    this.address = address;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.eclaiming_details_pending_second_third_steps_row;
  }

  @Override
  public void bind(ConstraintLayout view) {
    // A null view is skipped. The third-step text is set from resources on every bind, whatever
    // the address.
    if (view != null) {
      ((TextView) view.findViewById(R.id.henner_address)).setText(address);
      ((TextView) view.findViewById(R.id.how_to_send_documents_third_step)).setText(view.getResources().getString(R.string.how_to_send_documents_third_step));
    }
  }
}
