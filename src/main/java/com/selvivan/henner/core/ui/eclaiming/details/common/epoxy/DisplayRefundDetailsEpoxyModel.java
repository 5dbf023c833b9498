/*
 * A clickable row that opens the e-claim's file: binding sets its fixed title and makes the whole
 * row call the given function.
 */
package com.selvivan.henner.core.ui.eclaiming.details.common.epoxy;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Row that opens the e-claim's file (its summary PDF).
 */
public final class DisplayRefundDetailsEpoxyModel extends EpoxyModel<ConstraintLayout> {

    /**
     * A Kotlin no-argument function, so Java callers pass a Function0 whose invoke returns Unit;
     * the model only invokes it and ignores the result.
     */
    private final Function0<Unit> onDisplayFileClick;

    public DisplayRefundDetailsEpoxyModel(Function0<Unit> onDisplayFileClick) {
        this.onDisplayFileClick = onDisplayFileClick;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.refund_details_click_show_file_action_row;
    }

    @Override
    public void bind(ConstraintLayout view) {
        super.bind(view);
        TextView title = (TextView) view.findViewById(R.id.touch_display_refund_file_title);
        title.setText(R.string.eclaiming_details_click_show_file);
        // The listener sits on the whole row, not just the title, so a tap anywhere on it opens
        // the file.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                onDisplayFileClick.invoke();
            }
        });
    }
}
