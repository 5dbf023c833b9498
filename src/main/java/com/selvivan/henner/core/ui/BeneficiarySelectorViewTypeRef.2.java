package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector.EclaimingBeneficiarySelectorContract;
import com.github.salomonbrys.kodein.TypeReference;

/**
 * Type token resolving the beneficiary selector view from Kodein.
 */
public final class BeneficiarySelectorViewTypeRef
    extends TypeReference<EclaimingBeneficiarySelectorContract.View2> {
}
