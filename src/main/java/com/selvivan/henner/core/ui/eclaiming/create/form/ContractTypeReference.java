/*
 * Captures the generic view contract type so Kodein can bind it by type at runtime.
 */
package com.selvivan.henner.core.ui.eclaiming.create.form;

import com.github.salomonbrys.kodein.TypeReference;

public final class ContractTypeReference extends TypeReference<EclaimingFormContract.View> {
}
