package com.selvivan.henner.core.ui.eclaiming.create.remotetransmission;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * Type under which the remote transmission view is bound.
 */
public final class ViewTypeReference extends TypeReference<RemoteTransmissionContract.View> {}
