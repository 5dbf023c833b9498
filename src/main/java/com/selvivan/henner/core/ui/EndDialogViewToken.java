/*
 * Kodein type token capturing EclaimingEndDialogContract.View2, the end-dialog presenter's view
 * type.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.eclaiming.create.enddialog.EclaimingEndDialogContract;
import com.github.salomonbrys.kodein.TypeReference;

public final class EndDialogViewToken
    extends TypeReference<EclaimingEndDialogContract.View2> {}
