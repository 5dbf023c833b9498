package com.selvivan.henner.core.ui;

import a.e.a.b_2;
import a.e.b.k;
import a.j_2;

import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.refundmanager.EclaimingBeneficiaryManager;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.tagging.ReimbursementTagManager;
import com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.RemoteTransmissionContract;
import com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.RemoteTransmissionPresenter;
import com.github.salomonbrys.kodein.aa;
import com.github.salomonbrys.kodein.m;
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein;

// Kodein provider that builds the remote transmission presenter from injected instances
@j_2(a = "\0\f\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", b = {"<anonymous>",
        "Lcom/selvivan/henner/core/ui/eclaiming/create/remotetransmission/RemoteTransmissionPresenter;",
        "Lcom/github/salomonbrys/kodein/bindings/NoArgBindingKodein;", "invoke"})
final class RemoteTransmissionPresenterBinding extends k implements b_2<NoArgBindingKodein, RemoteTransmissionPresenter> {
    public static final RemoteTransmissionPresenterBinding instance = new RemoteTransmissionPresenterBinding();

    @Override
    public final RemoteTransmissionPresenter a(NoArgBindingKodein $receiver) {
        m kodeinAware;
        return new RemoteTransmissionPresenter((RemoteTransmissionContract.View2) (kodeinAware = (m) $receiver).g()
                .c((aa) new RemoteTransmissionViewTypeRef(), null), (Navigator) kodeinAware.g().c((aa) new RemoteTransmissionGroupTypeRef(), null),
                (ReimbursementTagManager) kodeinAware.g().c((aa) new RemoteTransmissionCoreTypeRef(), null),
                (EclaimingManager) kodeinAware.g().c((aa) new RemoteTransmissionServiceTypeRef(), null),
                (EclaimingBeneficiaryManager) kodeinAware.g().c((aa) new RemoteTransmissionDependencyTypeRef(), null));
    }

    RemoteTransmissionPresenterBinding() {
        super(1);
    }
}
