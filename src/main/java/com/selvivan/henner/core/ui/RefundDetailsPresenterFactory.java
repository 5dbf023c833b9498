package com.selvivan.henner.core.ui;

import com.github.salomonbrys.kodein.KodeinAwareBase;
import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.refundmanager.RefundManager;
import com.selvivan.henner.core.ui.helpers.DateFormatter;
import com.selvivan.henner.core.ui.refund.details.RefundDetailsContract;
import com.selvivan.henner.core.ui.refund.details.RefundDetailsPresenter;
import com.github.salomonbrys.kodein.bindings.BindingKodein;

@Metadata(d1="\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005",
  d2={"<anonymous>", "Lcom/selvivan/henner/core/ui/refund/details/RefundDetailsPresenter;", "Lcom/github/salomonbrys/kodein/bindings/BindingKodein;", "parameters", "Lcom/selvivan/henner/core/ui/refund/details/RefundDetailsPresenter$FactoryParameters;", "invoke"})
final class RefundDetailsPresenterFactory
  extends Lambda<RefundDetailsPresenter>
  implements Function2<BindingKodein, RefundDetailsPresenter.RefundDetailsParams, RefundDetailsPresenter>
{
  public static final RefundDetailsPresenterFactory INSTANCE = new RefundDetailsPresenterFactory();
  
  RefundDetailsPresenterFactory()
  {
    super(2);
  }
  
  @Override
  public final RefundDetailsPresenter invoke(BindingKodein receiver, RefundDetailsPresenter.RefundDetailsParams parameters)
  {
    Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
    Intrinsics.checkParameterIsNotNull(parameters, "parameters");
    return new RefundDetailsPresenter((RefundDetailsContract.View)((com.github.salomonbrys.kodein.KodeinAwareBase)receiver).getKodein().Instance(new RefundDetailsViewType(), null), (Navigator)((com.github.salomonbrys.kodein.KodeinAwareBase)receiver).getKodein().Instance(new RefundDetailsComponentType(), null), (RefundManager)((com.github.salomonbrys.kodein.KodeinAwareBase)receiver).getKodein().Instance(new RefundDetailsServiceType(), null), (EclaimingManager)((com.github.salomonbrys.kodein.KodeinAwareBase)receiver).getKodein().Instance(new RefundDetailsStoreType(), null), (ReimbursementTagManager)((com.github.salomonbrys.kodein.KodeinAwareBase)receiver).getKodein().Instance(new RefundDetailsTrackerType(), null), (DateFormatter)((com.github.salomonbrys.kodein.KodeinAwareBase)receiver).getKodein().Instance(new RefundDetailsNavigatorType(), null), (Boolean)((com.github.salomonbrys.kodein.KodeinAwareBase)receiver).getKodein().Instance(new ShowDetailedAmountFlagBinding(), "ECLAIMING_SHOW_DETAILED_SPEND_AMOUNT"), parameters.component1(), parameters.component2());
  }
}
