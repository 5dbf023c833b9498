package com.selvivan.henner.core.ui;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.refundmanager.EclaimingBeneficiaryManager;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.ui.eclaiming.EclaimingCreator;
import com.selvivan.henner.core.ui.eclaiming.create.mailstep.EclaimingMailStepContract;
import com.selvivan.henner.core.ui.eclaiming.create.mailstep.EclaimingMailStepPresenter;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein;
import com.github.salomonbrys.kodein.KodeinAwareBase;

// Provider binding that builds the presenter from dependencies resolved through Kodein.
@Metadata(d1 = "\0\f\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "Lcom/selvivan/henner/core/ui/eclaiming/create/mailstep/EclaimingMailStepPresenter;", "Lcom/github/salomonbrys/kodein/bindings/NoArgBindingKodein;", "invoke"})
final class EclaimingMailStepPresenterFactory extends Lambda<EclaimingMailStepPresenter> implements Function1<NoArgBindingKodein, EclaimingMailStepPresenter> {
    public static final EclaimingMailStepPresenterFactory INSTANCE = new EclaimingMailStepPresenterFactory();

    EclaimingMailStepPresenterFactory() {
        super(1);
    }

    @Override
    public final EclaimingMailStepPresenter invoke(NoArgBindingKodein $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        KodeinAwareBase receiver = (KodeinAwareBase) $receiver;
        return new EclaimingMailStepPresenter((EclaimingMailStepContract.View) receiver.getKodein().Instance((TypeToken) new EclaimingMailStepDependencyOne(), null), (Navigator) receiver.getKodein().Instance((TypeToken) new EclaimingMailStepDependencyTwo(), null), (EclaimingBeneficiaryManager) receiver.getKodein().Instance((TypeToken) new EclaimingMailStepDependencyThree(), null), (EclaimingManager) receiver.getKodein().Instance((TypeToken) new EclaimingMailStepDependencyFour(), null), (ReimbursementTagManager) receiver.getKodein().Instance((TypeToken) new EclaimingMailStepCoreConfigType(), null), (EclaimingCreator) receiver.getKodein().Instance((TypeToken) new EclaimingMailStepDependencySix(), null), (Boolean) receiver.getKodein().Instance((TypeToken) new ShowNewBadgeFlagType(), "ECLAIMING_SHOW_NEW_BADGE"), (Boolean) receiver.getKodein().Instance((TypeToken) new ShowAdvertisingFlagType(), "ECLAIMING_SHOW_ADVERTISING"));
    }
}
