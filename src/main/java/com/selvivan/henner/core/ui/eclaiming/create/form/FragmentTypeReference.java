/*
 * Captures the concrete fragment type for the instance binding that supplies the contract view.
 */
package com.selvivan.henner.core.ui.eclaiming.create.form;

import com.github.salomonbrys.kodein.TypeReference;

public final class FragmentTypeReference extends TypeReference<EclaimingFormFragment> {
}
