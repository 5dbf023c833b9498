/*
 * Kodein provider binding that assembles the dashboard presenter from eight collaborators resolved
 * by type and three Boolean flags resolved by type plus a tag. The receiver's container supplies
 * every value, and the factory keeps no state, so the single shared instance serves each call.
 */
package com.selvivan.henner.core.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.analytics.DashboardTagManager;
import com.selvivan.henner.core.push.InAppTagController;
import com.selvivan.henner.core.refundmanager.RefundManager;
import com.selvivan.henner.core.ui.manager.DashboardManager;
import com.selvivan.henner.core.ui.modelmapper.dashboard.DashboardViewModelMapper;
import com.selvivan.henner.core.ui.dashboard.DashboardContract;
import com.selvivan.henner.core.ui.dashboard.DashboardPresenter;
import com.selvivan.henner.core.ui.eclaiming.EclaimingCreator;
import com.github.salomonbrys.kodein.TypeReference;
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein;

// Builds the dashboard presenter; the boolean flags are looked up by tag
final class DashboardPresenterFactory
  extends Lambda<DashboardPresenter>
  implements Function1<NoArgBindingKodein, DashboardPresenter>
{
  public static final DashboardPresenterFactory INSTANCE = new DashboardPresenterFactory();
  
  DashboardPresenterFactory()
  {
    // Arity 1 matches Function1's single receiver argument.
    super(1);
  }
  
  @Override
  public final DashboardPresenter invoke(NoArgBindingKodein receiver)
  {
    // The three Boolean arguments share one type, so only their tags tell them apart: swapping the
    // tag strings or their positions still compiles but hands the presenter the wrong flag. The
    // first eight lookups pass a null tag to get the untagged binding.
    return new DashboardPresenter((DashboardContract.DashboardView)receiver.getKodein().Instance(new TypeReference<DashboardContract.DashboardView>() {}, null), (Navigator)receiver.getKodein().Instance(new TypeReference<Navigator>() {}, null), (RefundManager)receiver.getKodein().Instance(new TypeReference<RefundManager>() {}, null), (DashboardManager)receiver.getKodein().Instance(new TypeReference<DashboardManager>() {}, null), (DashboardViewModelMapper)receiver.getKodein().Instance(new TypeReference<DashboardViewModelMapper>() {}, null), (EclaimingCreator)receiver.getKodein().Instance(new TypeReference<EclaimingCreator>() {}, null), (DashboardTagManager)receiver.getKodein().Instance(new TypeReference<DashboardTagManager>() {}, null), (InAppTagController)receiver.getKodein().Instance(new TypeReference<InAppTagController>() {}, null), (Boolean)receiver.getKodein().Instance(new TypeReference<Boolean>() {}, "ECLAIMING_SHOW_NEW_BADGE"), (Boolean)receiver.getKodein().Instance(new TypeReference<Boolean>() {}, "IS_MY_HENNER"), (Boolean)receiver.getKodein().Instance(new TypeReference<Boolean>() {}, "IS_MY_UHCG"));
  }
}
