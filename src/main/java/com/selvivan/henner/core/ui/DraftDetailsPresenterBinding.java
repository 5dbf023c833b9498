package com.selvivan.henner.core.ui;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.ui.eclaiming.details.detail.DraftEclaimingDetailsContract;
import com.selvivan.henner.core.ui.eclaiming.details.detail.DraftEclaimingDetailsPresenter;
import com.selvivan.henner.core.ui.helpers.DateFormatter;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.bindings.BindingKodein;
import com.github.salomonbrys.kodein.KodeinAwareBase;

/**
 * Kodein factory that builds a {@link DraftEclaimingDetailsPresenter} for the given eclaiming id.
 */
@Metadata(d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "Lcom/selvivan/henner/core/ui/eclaiming/details/detail/DraftEclaimingDetailsPresenter;", "Lcom/github/salomonbrys/kodein/bindings/BindingKodein;", "eclaimingId", "", "invoke"})
final class DraftDetailsPresenterBinding extends Lambda implements Function2 {
   public static final DraftDetailsPresenterBinding INSTANCE = new DraftDetailsPresenterBinding();

   public final DraftEclaimingDetailsPresenter invoke(BindingKodein receiver, int eclaimingId) {
      Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
      KodeinAwareBase kodein;
      return new DraftEclaimingDetailsPresenter((DraftEclaimingDetailsContract.View)(kodein = (KodeinAwareBase)receiver).getKodein().Instance((TypeToken)(new DraftDetailsViewType()), (Object)null), (Navigator)kodein.getKodein().Instance((TypeToken)(new DraftDetailsRepositoryType()), (Object)null), (EclaimingManager)kodein.getKodein().Instance((TypeToken)(new DraftDetailsDataType()), (Object)null), (ReimbursementTagManager)kodein.getKodein().Instance((TypeToken)(new DraftDetailsPolicyType()), (Object)null), (DateFormatter)kodein.getKodein().Instance((TypeToken)(new DraftDetailsScreenType()), (Object)null), eclaimingId, (Boolean)kodein.getKodein().Instance((TypeToken)(new DraftDetailsCountryFlagType()), (Object)"ECLAIMING_SHOW_COUNTRY"));
   }

   DraftDetailsPresenterBinding() {
      super(2);
   }

   // Untyped entry point: unboxes the id and delegates to the typed invoke.
   @Override
   public Object invoke(Object receiver, Object eclaimingId) {
      return invoke((BindingKodein)receiver, ((Number)eclaimingId).intValue());
   }
}
