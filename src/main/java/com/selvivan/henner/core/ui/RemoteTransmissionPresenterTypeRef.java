/*
 * Captures RemoteTransmissionPresenter as a Kodein lookup type, so the generic argument stays
 * readable at runtime.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.RemoteTransmissionPresenter;
import com.github.salomonbrys.kodein.TypeReference;

public final class RemoteTransmissionPresenterTypeRef extends TypeReference<RemoteTransmissionPresenter> {
}
