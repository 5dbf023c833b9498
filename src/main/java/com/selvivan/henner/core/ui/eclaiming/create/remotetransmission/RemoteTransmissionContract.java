/*
 * Pairs the remote transmission view, which only receives a RemoteTransmissionViewModel to
 * display, with a presenter that also handles clicks as a RemoteTransmissionClickListener.
 */
package com.selvivan.henner.core.ui.eclaiming.create.remotetransmission;

import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.henner.core.AppView;
import com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.model.RemoteTransmissionViewModel;

public interface RemoteTransmissionContract {

    interface View extends AppView<Presenter> {

        void setRemoteTransmission(RemoteTransmissionViewModel remoteTransmissionViewModel);
    }

    interface Presenter extends BasePresenter, RemoteTransmissionClickListener {
    }
}
