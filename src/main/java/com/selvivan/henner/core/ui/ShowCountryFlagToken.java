/*
 * Kodein type token capturing Boolean, which the confirmation presenter pairs with a tag.
 */
package com.selvivan.henner.core.ui;

import com.github.salomonbrys.kodein.TypeReference;

public final class ShowCountryFlagToken
    extends TypeReference<Boolean> {


}
