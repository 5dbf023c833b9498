/*
 * Kodein type token the fragment uses to inject its confirmation contract presenter.
 */
package com.selvivan.henner.core.ui.eclaiming.create.confirmation;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterTypeRef extends TypeReference<EclaimingConfirmationContract.Presenter> {
    PresenterTypeRef() {
    }
}
