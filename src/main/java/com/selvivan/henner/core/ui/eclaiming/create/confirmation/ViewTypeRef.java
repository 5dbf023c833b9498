/*
 * Kodein type token of the contract View, bound to the fragment instance.
 */
package com.selvivan.henner.core.ui.eclaiming.create.confirmation;

import com.github.salomonbrys.kodein.TypeReference;

public final class ViewTypeRef extends TypeReference<EclaimingConfirmationContract.View> {
    ViewTypeRef() {
    }
}
