/*
 * Kodein type token naming HennerKotlinApplication as the concrete type of a bound instance.
 */
package com.selvivan.henner.core.activities;

import com.github.salomonbrys.kodein.TypeReference;

public final class HennerApplicationTypeRef extends TypeReference<HennerKotlinApplication> {}
