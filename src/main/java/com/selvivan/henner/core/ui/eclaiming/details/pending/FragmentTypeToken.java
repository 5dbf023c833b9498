/*
 * Kodein type token naming PendingEclaimingFragment, used when binding the fragment instance.
 */
package com.selvivan.henner.core.ui.eclaiming.details.pending;

import com.github.salomonbrys.kodein.TypeReference;

public final class FragmentTypeToken extends TypeReference<PendingEclaimingFragment> { }
