/*
 * Kodein type token for Integer, the claim-id argument used when resolving the presenter.
 */
package com.selvivan.henner.core.ui.eclaiming.details.pending;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterIdTypeToken extends TypeReference<Integer> {}
