package com.selvivan.henner.core.ui.eclaiming.create.remotetransmission;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * Type of the fragment instance bound as the remote transmission view.
 */
public final class FragmentTypeReference extends TypeReference<RemoteTransmissionFragment> {}
