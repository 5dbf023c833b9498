package com.selvivan.henner.core.ui;

import com.github.salomonbrys.kodein.KodeinAwareBase;
import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.refundmanager.RefundManager;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentManager;
import com.selvivan.henner.core.ui.helpers.DateFormatter;
import com.selvivan.henner.core.ui.refund.pending.electronicdocument.RefundPendingElectronicDocumentContract;
import com.selvivan.henner.core.ui.refund.pending.electronicdocument.RefundElectronicDocumentRouter;
import com.selvivan.henner.core.ui.refund.pending.electronicdocument.RefundPendingElectronicDocumentPresenter;
import com.github.salomonbrys.kodein.bindings.BindingKodein;

@Metadata(d1="\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005",
  d2={"<anonymous>", "Lcom/selvivan/henner/core/ui/refund/pending/electronicdocument/RefundPendingElectronicDocumentPresenter;", "Lcom/github/salomonbrys/kodein/bindings/BindingKodein;", "parameters", "Lcom/selvivan/henner/core/ui/refund/pending/electronicdocument/RefundPendingElectronicDocumentPresenter$FactoryParameters;", "invoke"})
final class RefundPendingElectronicDocumentPresenterFactory
  extends Lambda<RefundPendingElectronicDocumentPresenter>
  implements Function2<BindingKodein, RefundElectronicDocumentRouter, RefundPendingElectronicDocumentPresenter>
{
  public static final RefundPendingElectronicDocumentPresenterFactory INSTANCE = new RefundPendingElectronicDocumentPresenterFactory();
  
  RefundPendingElectronicDocumentPresenterFactory()
  {
    super(2);
  }
  
  @Override
  public final RefundPendingElectronicDocumentPresenter invoke(BindingKodein receiver, RefundElectronicDocumentRouter parameters)
  {
    Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
    Intrinsics.checkParameterIsNotNull(parameters, "parameters");
    return new RefundPendingElectronicDocumentPresenter((RefundPendingElectronicDocumentContract.View)((com.github.salomonbrys.kodein.KodeinAwareBase)receiver).getKodein().Instance(new ElectronicDocumentViewType(), null), (Navigator)((com.github.salomonbrys.kodein.KodeinAwareBase)receiver).getKodein().Instance(new ElectronicDocumentComponentType(), null), (RefundManager)((com.github.salomonbrys.kodein.KodeinAwareBase)receiver).getKodein().Instance(new ElectronicDocumentServiceType(), null), (AttachmentManager)((com.github.salomonbrys.kodein.KodeinAwareBase)receiver).getKodein().Instance(new ElectronicDocumentAttachmentType(), null), (ReimbursementTagManager)((com.github.salomonbrys.kodein.KodeinAwareBase)receiver).getKodein().Instance(new ElectronicDocumentTrackerType(), null), (DateFormatter)((com.github.salomonbrys.kodein.KodeinAwareBase)receiver).getKodein().Instance(new ElectronicDocumentNavigatorType(), null), (Boolean)((com.github.salomonbrys.kodein.KodeinAwareBase)receiver).getKodein().Instance(new ElectronicDocumentFlagBinding(), "ECLAIMING_SHOW_DETAILED_SPEND_AMOUNT"), parameters.component1(), parameters.component2());
  }
}
