/*
 * Kodein type token capturing Navigator, used by the confirmation presenter's lookup.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.Navigator;
import com.github.salomonbrys.kodein.TypeReference;

public final class ConfirmationSessionToken
    extends TypeReference<Navigator> {}
