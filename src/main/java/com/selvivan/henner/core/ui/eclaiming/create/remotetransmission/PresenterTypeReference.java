package com.selvivan.henner.core.ui.eclaiming.create.remotetransmission;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * Type used to inject the remote transmission presenter.
 */
public final class PresenterTypeReference extends TypeReference<RemoteTransmissionContract.Presenter> {}
