package com.selvivan.henner.core.ui;

import a.e.a.b_2;
import a.e.b.k;

import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.ui.contactPreference.ContactPreferenceContract;
import com.selvivan.henner.core.ui.contactPreference.ContactPreferencePresenter;
import com.github.salomonbrys.kodein.TypeReference;
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein;

// Builds the contact preference presenter from injected dependencies
final class ContactPreferencePresenterFactory
  extends k
  implements b_2<NoArgBindingKodein, ContactPreferencePresenter>
{
  public static final ContactPreferencePresenterFactory INSTANCE = new ContactPreferencePresenterFactory();
  
  ContactPreferencePresenterFactory()
  {
    // The argument 1 is the arity: the function takes only the receiver.
    super(1);
  }
  
  @Override
  public final ContactPreferencePresenter a(NoArgBindingKodein receiver)
  {
    // Both dependencies are resolved untagged by type, so a binding must exist for each or
    // resolution fails here.
    return new ContactPreferencePresenter((ContactPreferenceContract.ContactPreferenceView)receiver.g().c(new TypeReference<ContactPreferenceContract.ContactPreferenceView>() {}, null), (Navigator)receiver.g().c(new TypeReference<Navigator>() {}, null));
  }
}
