/*
 * Kodein type token capturing Navigator, used by the end-dialog presenter's lookup.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.Navigator;
import com.github.salomonbrys.kodein.TypeReference;

public final class EndDialogSessionToken
    extends TypeReference<Navigator> {}
