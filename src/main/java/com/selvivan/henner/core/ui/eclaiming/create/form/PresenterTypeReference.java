/*
 * Captures the presenter contract type so the fragment's injected delegate can request it by type.
 */
package com.selvivan.henner.core.ui.eclaiming.create.form;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterTypeReference extends TypeReference<EclaimingFormContract.Presenter> {
}
