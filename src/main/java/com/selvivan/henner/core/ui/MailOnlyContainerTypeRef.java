/*
 * Captures EclaimingMailOnlyContainer.View as a Kodein lookup type whose generic argument stays
 * readable at runtime.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.eclaiming.create.mailonly.EclaimingMailOnlyContainer;
import com.github.salomonbrys.kodein.TypeReference;

public final class MailOnlyContainerTypeRef extends TypeReference<EclaimingMailOnlyContainer.View> {
}
