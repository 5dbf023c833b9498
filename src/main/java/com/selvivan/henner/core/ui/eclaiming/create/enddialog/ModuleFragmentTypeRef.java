/*
 * Type token for the fragment instance bound in the overriding module.
 */
package com.selvivan.henner.core.ui.eclaiming.create.enddialog;

import com.github.salomonbrys.kodein.TypeReference;

public final class ModuleFragmentTypeRef extends TypeReference<EclaimingEndDialogFragment> {
}
