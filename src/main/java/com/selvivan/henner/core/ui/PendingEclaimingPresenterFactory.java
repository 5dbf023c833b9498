package com.selvivan.henner.core.ui;

import com.github.salomonbrys.kodein.KodeinAwareBase;
import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.ui.eclaiming.details.pending.PendingEclaimingContract;
import com.selvivan.henner.core.ui.eclaiming.details.pending.PendingEclaimingPresenter;
import com.selvivan.henner.core.ui.helpers.DateFormatter;
import com.github.salomonbrys.kodein.bindings.BindingKodein;

@Metadata(d1="\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005",
  d2={"<anonymous>", "Lcom/selvivan/henner/core/ui/eclaiming/details/pending/PendingEclaimingPresenter;", "Lcom/github/salomonbrys/kodein/bindings/BindingKodein;", "eclaimingId", "", "invoke"})
final class PendingEclaimingPresenterFactory
  extends Lambda
  implements Function2
{
  public static final PendingEclaimingPresenterFactory INSTANCE = new PendingEclaimingPresenterFactory();
  
  PendingEclaimingPresenterFactory()
  {
    super(2);
  }
  
  public final PendingEclaimingPresenter invoke(BindingKodein receiver, int eclaimingId)
  {
    Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
    return new PendingEclaimingPresenter((PendingEclaimingContract.View)((com.github.salomonbrys.kodein.KodeinAwareBase)receiver).getKodein().Instance(new PendingDetailsViewType(), null), (Navigator)((com.github.salomonbrys.kodein.KodeinAwareBase)receiver).getKodein().Instance(new PendingDetailsRepositoryType(), null), (EclaimingManager)((com.github.salomonbrys.kodein.KodeinAwareBase)receiver).getKodein().Instance(new PendingDetailsDataType(), null), (ReimbursementTagManager)((com.github.salomonbrys.kodein.KodeinAwareBase)receiver).getKodein().Instance(new PendingDetailsPolicyType(), null), (DateFormatter)((com.github.salomonbrys.kodein.KodeinAwareBase)receiver).getKodein().Instance(new PendingDetailsScreenType(), null), eclaimingId, (Boolean)((com.github.salomonbrys.kodein.KodeinAwareBase)receiver).getKodein().Instance(new ShowCountryFlagBinding(), "ECLAIMING_SHOW_COUNTRY"));
  }
  
  // Untyped entry point: unboxes the eclaiming id and delegates to the typed invoke
  @Override
  public Object invoke(Object receiver, Object eclaimingId)
  {
    return invoke((BindingKodein)receiver, ((Number)eclaimingId).intValue());
  }
}
