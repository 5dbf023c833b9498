package com.selvivan.henner.core.ui;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.ui.reimbursementfilter.ReimbursementFilterContract;
import com.selvivan.henner.core.ui.reimbursementfilter.ReimbursementFilterPresenter;
import com.selvivan.henner.core.ui.reimbursementfilter.ReimbursementFilterManager;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein;
import com.github.salomonbrys.kodein.KodeinAwareBase;

// Provider binding that builds the presenter from dependencies resolved through Kodein.
@Metadata(d1 = "\0\f\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "Lcom/selvivan/henner/core/ui/reimbursementfilter/ReimbursementFilterPresenter;", "Lcom/github/salomonbrys/kodein/bindings/NoArgBindingKodein;", "invoke"})
final class ReimbursementFilterPresenterFactory extends Lambda<ReimbursementFilterPresenter> implements Function1<NoArgBindingKodein, ReimbursementFilterPresenter> {
    public static final ReimbursementFilterPresenterFactory INSTANCE = new ReimbursementFilterPresenterFactory();

    ReimbursementFilterPresenterFactory() {
        super(1);
    }

    @Override
    public final ReimbursementFilterPresenter invoke(NoArgBindingKodein $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        KodeinAwareBase receiver = (KodeinAwareBase) $receiver;
        ReimbursementFilterContract.View view = (ReimbursementFilterContract.View) receiver.getKodein().Instance((TypeToken) new ReimbursementFilterDependencyOne(), null);
        Navigator navigator = (Navigator) receiver.getKodein().Instance((TypeToken) new ReimbursementFilterDependencyTwo(), null);
        return new ReimbursementFilterPresenter(view, navigator, (ReimbursementTagManager) receiver.getKodein().Instance((TypeToken) new ReimbursementFilterCoreConfigType(), null), (ReimbursementFilterManager) receiver.getKodein().Instance((TypeToken) new ReimbursementFilterDependencyFour(), null));
    }
}
