/*
 * Type token naming View2, the type the fragment is bound to.
 */
package com.selvivan.henner.core.ui.eclaiming.create.enddialog;

import com.github.salomonbrys.kodein.TypeReference;

public final class ModulePresenterTypeRef extends TypeReference<EclaimingEndDialogContract.View2> {
}
