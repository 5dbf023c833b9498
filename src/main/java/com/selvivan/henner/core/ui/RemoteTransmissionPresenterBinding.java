package com.selvivan.henner.core.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.refundmanager.EclaimingBeneficiaryManager;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.RemoteTransmissionContract;
import com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.RemoteTransmissionPresenter;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.KodeinAwareBase;
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein;

// Kodein provider that builds the remote transmission presenter from injected instances
@Metadata(d1 = "\0\f\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>",
        "Lcom/selvivan/henner/core/ui/eclaiming/create/remotetransmission/RemoteTransmissionPresenter;",
        "Lcom/github/salomonbrys/kodein/bindings/NoArgBindingKodein;", "invoke"})
final class RemoteTransmissionPresenterBinding extends Lambda<RemoteTransmissionPresenter> implements Function1<NoArgBindingKodein, RemoteTransmissionPresenter> {
    public static final RemoteTransmissionPresenterBinding instance = new RemoteTransmissionPresenterBinding();

    @Override
    public final RemoteTransmissionPresenter invoke(NoArgBindingKodein $receiver) {
        KodeinAwareBase kodeinAware;
        return new RemoteTransmissionPresenter((RemoteTransmissionContract.View) (kodeinAware = (KodeinAwareBase) $receiver).getKodein()
                .Instance((TypeToken) new RemoteTransmissionViewTypeRef(), null), (Navigator) kodeinAware.getKodein().Instance((TypeToken) new RemoteTransmissionGroupTypeRef(), null),
                (ReimbursementTagManager) kodeinAware.getKodein().Instance((TypeToken) new RemoteTransmissionCoreTypeRef(), null),
                (EclaimingManager) kodeinAware.getKodein().Instance((TypeToken) new RemoteTransmissionServiceTypeRef(), null),
                (EclaimingBeneficiaryManager) kodeinAware.getKodein().Instance((TypeToken) new RemoteTransmissionDependencyTypeRef(), null));
    }

    RemoteTransmissionPresenterBinding() {
        super(1);
    }
}
