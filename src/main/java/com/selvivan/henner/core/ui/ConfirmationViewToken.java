/*
 * Kodein type token capturing EclaimingConfirmationContract.View, the view the confirmation
 * presenter resolves first.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.eclaiming.create.confirmation.EclaimingConfirmationContract;
import com.github.salomonbrys.kodein.TypeReference;

public final class ConfirmationViewToken
    extends TypeReference<EclaimingConfirmationContract.View> {}
