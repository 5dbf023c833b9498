/*
 * Kodein type token capturing EclaimingCreator, used by the end-dialog presenter's lookup.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.eclaiming.EclaimingCreator;
import com.github.salomonbrys.kodein.TypeReference;

public final class EndDialogFlowToken
    extends TypeReference<EclaimingCreator> {
}
