/*
 * Kodein factory binding that builds an attachment list presenter from a binding receiver and a
 * parameter bundle. Four collaborators are resolved by type from the receiver's container, and the
 * bundle's first, second and third values follow them in the constructor's argument order.
 */
package com.selvivan.henner.core.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.ui.attachment.AttachmentContainer;
import com.selvivan.henner.core.ui.attachment.AttachmentListPresenter;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentManager;
import com.selvivan.henner.core.ui.helpers.FileManager;
import com.github.salomonbrys.kodein.TypeReference;
import com.github.salomonbrys.kodein.bindings.BindingKodein;

// Builds an attachment list presenter from injected dependencies and the factory parameters
final class AttachmentListPresenterFactory
  extends Lambda<AttachmentListPresenter>
  implements Function2<BindingKodein, AttachmentListPresenter.FactoryParameters, AttachmentListPresenter>
{
  /**
   * Shared instance; the class keeps no per-call state, so one object serves every binding.
   */
  public static final AttachmentListPresenterFactory INSTANCE = new AttachmentListPresenterFactory();
  
  AttachmentListPresenterFactory()
  {
    // Arity 2 matches the two arguments of Function2.invoke.
    super(2);
  }
  
  @Override
  public final AttachmentListPresenter invoke(BindingKodein receiver, AttachmentListPresenter.FactoryParameters parameters)
  {
    // A null tag selects the untagged binding, and each anonymous TypeReference subclass keeps its
    // generic type at runtime for the lookup.
    return new AttachmentListPresenter((AttachmentContainer.AttachmentListView)receiver.getKodein().Instance(new TypeReference<AttachmentContainer.AttachmentListView>() {}, null), (Navigator)receiver.getKodein().Instance(new TypeReference<Navigator>() {}, null), (AttachmentManager)receiver.getKodein().Instance(new TypeReference<AttachmentManager>() {}, null), (FileManager)receiver.getKodein().Instance(new TypeReference<FileManager>() {}, null), parameters.getFirstParameter(), parameters.getSecondParameter(), parameters.getThirdParameter());
  }
}
