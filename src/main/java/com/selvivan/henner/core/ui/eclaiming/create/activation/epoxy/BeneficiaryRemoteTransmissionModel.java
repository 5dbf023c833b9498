/*
 * Binds one row of the remote transmission list: the beneficiary's name, a text for their status,
 * and an enable button that appears only while the status is DISABLED. A tap on that button calls
 * the listener with no arguments.
 */
package com.selvivan.henner.core.ui.eclaiming.create.activation.epoxy;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.create.activation.listener.EnableBeneficiaryRemoteTransmissionListener;
import com.selvivan.henner.core.ui.eclaiming.create.activation.model.BeneficiaryRemoteTransmissionState;
import com.selvivan.henner.core.ui.eclaiming.create.activation.model.EclaimingServiceStatus;

/**
 * A beneficiary with their remote transmission state, and the button that turns it on while it is
 * off.
 */
public final class BeneficiaryRemoteTransmissionModel extends EpoxyModel<ConstraintLayout> {

    private final BeneficiaryRemoteTransmissionState beneficiary;
    private final EnableBeneficiaryRemoteTransmissionListener listener;

    public BeneficiaryRemoteTransmissionModel(BeneficiaryRemoteTransmissionState beneficiary,
                                              EnableBeneficiaryRemoteTransmissionListener listener) {
        this.beneficiary = beneficiary;
        this.listener = listener;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_beneficiary_remote_transmission;
    }

    @Override
    public void bind(ConstraintLayout view) {
        super.bind(view);
        ((TextView) view.findViewById(R.id.tv_beneficiary_name)).setText(beneficiary.getName());
        int statusRes;
        // ENABLED, PENDING and MAIL_ONLY have their own texts; DISABLED and any other status fall
        // to the default, so an added enum value would show the disabled text until it gets its
        // own case.
        switch (beneficiary.getStatus()) {
            case ENABLED:
                statusRes = R.string.remote_transmission_status_enabled;
                break;
            case PENDING:
                statusRes = R.string.remote_transmission_status_pending;
                break;
            case MAIL_ONLY:
                statusRes = R.string.remote_transmission_status_mail_only;
                break;
            default:
                statusRes = R.string.remote_transmission_status_disabled;
                break;
        }
        ((TextView) view.findViewById(R.id.tv_beneficiary_remote_transmission_status)).setText(statusRes);
        View enable = view.findViewById(R.id.btn_enable_remote_transmission);
        // GONE both hides the button and removes it from layout, so rows with any status other
        // than DISABLED take no space for it.
        enable.setVisibility(beneficiary.getStatus() == EclaimingServiceStatus.DISABLED ? View.VISIBLE : View.GONE);
        // The listener is attached whatever the status, but a GONE view receives no clicks, so
        // only DISABLED rows can trigger activation.
        enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                listener.onEnableRemoteTransmissionClicked();
            }
        });
    }
}
