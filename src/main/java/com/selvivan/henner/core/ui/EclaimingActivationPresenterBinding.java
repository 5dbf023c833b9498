package com.selvivan.henner.core.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.refundmanager.EclaimingBeneficiaryManager;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.ui.eclaiming.create.activation.EclaimingActivationStepContract;
import com.selvivan.henner.core.ui.eclaiming.create.activation.EclaimingActivationStepPresenter;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.KodeinAwareBase;
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein;

// Kodein provider that builds the activation step presenter from injected instances
@Metadata(d1 = "\0\f\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>",
        "Lcom/selvivan/henner/core/ui/eclaiming/create/activation/EclaimingActivationStepPresenter;",
        "Lcom/github/salomonbrys/kodein/bindings/NoArgBindingKodein;", "invoke"})
final class EclaimingActivationPresenterBinding extends Lambda<EclaimingActivationStepPresenter> implements Function1<NoArgBindingKodein, EclaimingActivationStepPresenter> {
    public static final EclaimingActivationPresenterBinding instance = new EclaimingActivationPresenterBinding();

    @Override
    public final EclaimingActivationStepPresenter invoke(NoArgBindingKodein $receiver) {
        KodeinAwareBase kodeinAware;
        return new EclaimingActivationStepPresenter((EclaimingActivationStepContract.View) (kodeinAware = (KodeinAwareBase) $receiver).getKodein()
                .Instance((TypeToken) new EclaimingActivationDependencyOne(), null), (Navigator) kodeinAware.getKodein().Instance((TypeToken) new EclaimingActivationDependencyTwo(), null),
                (EclaimingBeneficiaryManager) kodeinAware.getKodein().Instance((TypeToken) new EclaimingActivationDependencyThree(), null),
                (EclaimingManager) kodeinAware.getKodein().Instance((TypeToken) new EclaimingActivationDependencyFour(), null),
                (ReimbursementTagManager) kodeinAware.getKodein().Instance((TypeToken) new CoreComponentTypeRef(), null));
    }

    EclaimingActivationPresenterBinding() {
        super(1);
    }
}
