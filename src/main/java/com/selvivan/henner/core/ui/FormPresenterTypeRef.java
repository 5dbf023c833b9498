/*
 * Captures EclaimingFormPresenter as the lookup type, so its generic argument survives erasure at
 * runtime.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.eclaiming.create.form.EclaimingFormPresenter;
import com.github.salomonbrys.kodein.TypeReference;

public final class FormPresenterTypeRef extends TypeReference<EclaimingFormPresenter> {
}
