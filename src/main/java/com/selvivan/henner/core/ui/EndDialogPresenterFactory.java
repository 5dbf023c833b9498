/*
 * Builds an EclaimingEndDialogPresenter inside a Kodein no-argument binding, as a one-argument
 * Kotlin function shared through INSTANCE. invoke resolves a View2, a Navigator, a
 * ReimbursementTagManager and an EclaimingCreator from the receiver's Kodein, all untagged. It
 * passes them to the constructor in that order.
 */
package com.selvivan.henner.core.ui;

import com.github.salomonbrys.kodein.KodeinAwareBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.ui.eclaiming.EclaimingCreator;
import com.selvivan.henner.core.ui.eclaiming.create.enddialog.EclaimingEndDialogContract;
import com.selvivan.henner.core.ui.eclaiming.create.enddialog.EclaimingEndDialogPresenter;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein;

final class EndDialogPresenterFactory
    extends Lambda<EclaimingEndDialogPresenter> implements Function1<NoArgBindingKodein,
    EclaimingEndDialogPresenter> {
  /**
   * Singleton instance.
   */
  public static final EndDialogPresenterFactory INSTANCE = new EndDialogPresenterFactory();

  /**
   * Constructor.
   */
  EndDialogPresenterFactory() {
    // Arity one, for the single binding receiver.
    super(1);
  }


  @Override
  public final EclaimingEndDialogPresenter invoke(NoArgBindingKodein receiver) {
    // A null receiver is rejected before any dependency is resolved.
    Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
    // The cast exposes getKodein(); a receiver that is not a KodeinAwareBase throws
    // ClassCastException.
    final com.github.salomonbrys.kodein.KodeinAwareBase receiver$0 = (com.github.salomonbrys.kodein.KodeinAwareBase) receiver;

    // The view is looked up as EclaimingEndDialogContract.View2, so only a binding for that type
    // satisfies it, and lookups run left to right.
    return new EclaimingEndDialogPresenter((EclaimingEndDialogContract.View2) receiver$0.getKodein().Instance((TypeToken) new EndDialogViewToken(),
        null),
        (Navigator) receiver$0.getKodein().Instance((TypeToken) new EndDialogSessionToken(), null),
        (ReimbursementTagManager) receiver$0.getKodein().Instance((TypeToken) new EndDialogAnalyticsToken(), null),
        (EclaimingCreator) receiver$0.getKodein().Instance((TypeToken) new EndDialogFlowToken(), null));
  }
}
