/*
 * Kodein provider binding that creates a contact preference presenter from two collaborators, its
 * view and the navigator, both resolved by type from the receiver's container with no tag.
 */
package com.selvivan.henner.core.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.ui.contactPreference.ContactPreferenceContract;
import com.selvivan.henner.core.ui.contactPreference.ContactPreferencePresenter;
import com.github.salomonbrys.kodein.TypeReference;
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein;

// Builds the contact preference presenter from injected dependencies
final class ContactPreferencePresenterFactory
  extends Lambda<ContactPreferencePresenter>
  implements Function1<NoArgBindingKodein, ContactPreferencePresenter>
{
  public static final ContactPreferencePresenterFactory INSTANCE = new ContactPreferencePresenterFactory();
  
  ContactPreferencePresenterFactory()
  {
    // Arity 1 matches the single receiver argument of Function1.
    super(1);
  }
  
  @Override
  public final ContactPreferencePresenter invoke(NoArgBindingKodein receiver)
  {
    // Arguments follow the presenter constructor's order, view first and then navigator, and a
    // null tag means the untagged binding.
    return new ContactPreferencePresenter((ContactPreferenceContract.ContactPreferenceView)receiver.getKodein().Instance(new TypeReference<ContactPreferenceContract.ContactPreferenceView>() {}, null), (Navigator)receiver.getKodein().Instance(new TypeReference<Navigator>() {}, null));
  }
}
