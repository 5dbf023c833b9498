/*
 * Type token used to request the dialog's presenter from Kodein.
 */
package com.selvivan.henner.core.ui.eclaiming.create.enddialog;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterTypeRef extends TypeReference<EclaimingEndDialogContract.Presenter> {
}
