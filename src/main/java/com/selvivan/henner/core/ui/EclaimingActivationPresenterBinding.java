package com.selvivan.henner.core.ui;

import a.e.a.b_2;
import a.e.b.k;
import a.j_2;

import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.refundmanager.EclaimingBeneficiaryManager;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.tagging.ReimbursementTagManager;
import com.selvivan.henner.core.ui.eclaiming.create.activation.EclaimingActivationStepContract;
import com.selvivan.henner.core.ui.eclaiming.create.activation.EclaimingActivationStepPresenter;
import com.github.salomonbrys.kodein.aa;
import com.github.salomonbrys.kodein.m;
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein;

// Kodein provider that builds the activation step presenter from injected instances
@j_2(a = "\0\f\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", b = {"<anonymous>",
        "Lcom/selvivan/henner/core/ui/eclaiming/create/activation/EclaimingActivationStepPresenter;",
        "Lcom/github/salomonbrys/kodein/bindings/NoArgBindingKodein;", "invoke"})
final class EclaimingActivationPresenterBinding extends k implements b_2<NoArgBindingKodein, EclaimingActivationStepPresenter> {
    public static final EclaimingActivationPresenterBinding instance = new EclaimingActivationPresenterBinding();

    @Override
    public final EclaimingActivationStepPresenter a(NoArgBindingKodein $receiver) {
        m kodeinAware;
        return new EclaimingActivationStepPresenter((EclaimingActivationStepContract.View2) (kodeinAware = (m) $receiver).g()
                .c((aa) new EclaimingActivationDependencyOne(), null), (Navigator) kodeinAware.g().c((aa) new EclaimingActivationDependencyTwo(), null),
                (EclaimingBeneficiaryManager) kodeinAware.g().c((aa) new EclaimingActivationDependencyThree(), null),
                (EclaimingManager) kodeinAware.g().c((aa) new EclaimingActivationDependencyFour(), null),
                (ReimbursementTagManager) kodeinAware.g().c((aa) new CoreComponentTypeRef(), null));
    }

    EclaimingActivationPresenterBinding() {
        super(1);
    }
}
