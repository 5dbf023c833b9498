/*
 * Builds an EclaimingConfirmationPresenter inside a Kodein no-argument binding, as a one-argument
 * Kotlin function shared through INSTANCE. invoke checks the receiver and reaches its Kodein. It
 * then resolves seven dependencies by type token, six untagged and one Boolean under a tag, and
 * passes them to the presenter constructor in that order.
 */
package com.selvivan.henner.core.ui;

import com.github.salomonbrys.kodein.KodeinAwareBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.ui.modelmapper.EclaimingInvoiceMapper;
import com.selvivan.henner.core.ui.eclaiming.EclaimingCreator;
import com.selvivan.henner.core.ui.eclaiming.create.confirmation.EclaimingConfirmationPresenter;
import com.selvivan.henner.core.ui.eclaiming.create.confirmation.EclaimingConfirmationContract;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein;

final class ConfirmationPresenterFactory
    extends Lambda<EclaimingConfirmationPresenter> implements Function1<NoArgBindingKodein, EclaimingConfirmationPresenter> {
  /**
   * Singleton instance.
   */
  public static final ConfirmationPresenterFactory INSTANCE = new ConfirmationPresenterFactory();

  /**
   * Constructor.
   */
  ConfirmationPresenterFactory() {
    // Arity one: the only argument is the binding receiver.
    super(1);
  }


  @Override
  public final EclaimingConfirmationPresenter invoke(NoArgBindingKodein receiver) {
    // A null receiver is rejected before any dependency is resolved.
    Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
    // The cast exposes getKodein(); a receiver that is not a KodeinAwareBase throws
    // ClassCastException here.
    final com.github.salomonbrys.kodein.KodeinAwareBase receiver$0 = (com.github.salomonbrys.kodein.KodeinAwareBase) receiver;

    // Tokens resolve by their captured type, not their class, so the analytics token reaches the
    // same ReimbursementTagManager binding as any other token of that type. The Boolean lookup is
    // the only tagged one: "ECLAIMING_SHOW_COUNTRY" selects that specific Boolean binding, and
    // with no binding under that tag resolution fails.
    return new EclaimingConfirmationPresenter((EclaimingConfirmationContract.View) receiver$0.getKodein().Instance((TypeToken) new ConfirmationViewToken(),
        null),
        (Navigator) receiver$0.getKodein().Instance((TypeToken) new ConfirmationSessionToken(), null),
        (EclaimingManager) receiver$0.getKodein().Instance((TypeToken) new ConfirmationRepositoryToken(), null),
        (ReimbursementTagManager) receiver$0.getKodein().Instance((TypeToken) new ConfirmationAnalyticsToken(), null),
        (EclaimingCreator) receiver$0.getKodein().Instance((TypeToken) new ConfirmationFlowToken(), null),
        (EclaimingInvoiceMapper) receiver$0.getKodein().Instance((TypeToken) new ConfirmationCountryToken(), null),
        (Boolean) receiver$0.getKodein().Instance((TypeToken) new ShowCountryFlagToken(), "ECLAIMING_SHOW_COUNTRY"));
  }
}
