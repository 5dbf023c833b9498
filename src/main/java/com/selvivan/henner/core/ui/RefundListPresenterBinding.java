package com.selvivan.henner.core.ui;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.refundmanager.EclaimingBeneficiaryManager;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.refundmanager.RefundManager;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.ui.eclaiming.EclaimingCreator;
import com.selvivan.henner.core.ui.reimbursementfilter.ReimbursementFilterManager;
import com.selvivan.henner.core.ui.helpers.DateFormatter;
import com.selvivan.henner.core.ui.refund.list.RefundListContract;
import com.selvivan.henner.core.ui.refund.list.RefundListPresenter;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein;
import com.github.salomonbrys.kodein.KodeinAwareBase;

/**
 * Kodein provider that builds a {@link RefundListPresenter} from the bound dependencies and badge flags.
 */
@Metadata(d1 = "\0\f\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "Lcom/selvivan/henner/core/ui/refund/list/RefundListPresenter;", "Lcom/github/salomonbrys/kodein/bindings/NoArgBindingKodein;", "invoke"})
final class RefundListPresenterBinding extends Lambda<RefundListPresenter> implements Function1<NoArgBindingKodein, RefundListPresenter> {
   public static final RefundListPresenterBinding INSTANCE = new RefundListPresenterBinding();

   @Override
   public final RefundListPresenter invoke(NoArgBindingKodein receiver) {
      Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
      KodeinAwareBase kodein;
      return new RefundListPresenter((RefundListContract.RefundListView)(kodein = (KodeinAwareBase)receiver).getKodein().Instance((TypeToken)(new RefundListViewTypeRef()), (Object)null), (Navigator)kodein.getKodein().Instance((TypeToken)(new ClaimSettingsType()), (Object)null), (RefundManager)kodein.getKodein().Instance((TypeToken)(new ClaimRepositoryType()), (Object)null), (EclaimingManager)kodein.getKodein().Instance((TypeToken)(new ClaimCountryType()), (Object)null), (EclaimingBeneficiaryManager)kodein.getKodein().Instance((TypeToken)(new ClaimDataType()), (Object)null), (ReimbursementFilterManager)kodein.getKodein().Instance((TypeToken)(new ClaimListHelperType()), (Object)null), (ReimbursementTagManager)kodein.getKodein().Instance((TypeToken)(new ClaimPolicyType()), (Object)null), (EclaimingCreator)kodein.getKodein().Instance((TypeToken)(new EclaimingScreenType()), (Object)null), (DateFormatter)kodein.getKodein().Instance((TypeToken)(new EclaimDetailScreenType()), (Object)null), (Boolean)kodein.getKodein().Instance((TypeToken)(new ShowNewBadgeFlagType()), (Object)"ECLAIMING_SHOW_NEW_BADGE"), (Boolean)kodein.getKodein().Instance((TypeToken)(new HideFilterBadgeFlagType()), (Object)"ECLAIMING_HIDE_FILTER_BADGE"));
   }

   RefundListPresenterBinding() {
      super(1);
   }
}
