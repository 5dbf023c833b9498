/*
 * Epoxy header at the top of the claim list: it wires two text views to the header listener and
 * shows or hides a new-claim badge. Both click listeners reach eclaimHeaderListener through the
 * model, so each bind sets callbacks of the model being bound, replacing any left on a recycled
 * view.
 */
package com.selvivan.henner.core.ui.refund.list;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

public final class HeaderModel extends EpoxyModel<ConstraintLayout> {
    private final EclaimingHeaderListener eclaimHeaderListener;
    private final boolean showNewLabel;

    public HeaderModel(EclaimingHeaderListener eclaimHeaderListener, boolean showNewLabel) {
        this.eclaimHeaderListener = eclaimHeaderListener;
        this.showNewLabel = showNewLabel;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_eclaiminglist_header;
    }

    @Override
    public void bind(ConstraintLayout view) {
        //Configuration of go to my dispatched cares
        TextView dispatchedCares = (TextView) view.findViewById(R.id.tv_dispatched_cares);
        dispatchedCares.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                
                HeaderModel.this.eclaimHeaderListener.onDispatchedCaresClick();
            }
        });

        //Display the new eclaiming badge
        TextView tv_new_badge = (TextView) view.findViewById(R.id.tv_new_badge);
        // showNewLabel true yields 0 (View.VISIBLE); false leaves num null, so 8 (View.GONE) is
        // used and the badge takes no space in the layout.
        Integer num = showNewLabel ? 0 : null;
        tv_new_badge.setVisibility(num != null ? num.intValue() : 8);

        //Configuration of the new eclaiming CTA
        TextView tv_new_eclaiming = (TextView) view.findViewById(R.id.tv_new_eclaiming);
        // The call-to-action label is read from the view's resources at each bind rather than held
        // in the model.
        tv_new_eclaiming.setText(view.getResources().getString(R.string.refund_ctv_new_eclaiming));
        tv_new_eclaiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HeaderModel.this.eclaimHeaderListener.onNewEclaimingClick();
            }
        });
    }
}
