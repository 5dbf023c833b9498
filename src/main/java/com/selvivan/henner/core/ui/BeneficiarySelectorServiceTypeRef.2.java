package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.refundmanager.EclaimingBeneficiaryManager;
import com.github.salomonbrys.kodein.TypeReference;

/**
 * Type token resolving the EclaimingBeneficiaryManager for the selector.
 */
public final class BeneficiarySelectorServiceTypeRef
    extends TypeReference<EclaimingBeneficiaryManager> {
}
