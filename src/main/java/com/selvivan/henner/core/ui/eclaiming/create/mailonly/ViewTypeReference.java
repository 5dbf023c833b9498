package com.selvivan.henner.core.ui.eclaiming.create.mailonly;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * Kodein type token under which the fragment binds itself as the view.
 */
public final class ViewTypeReference extends TypeReference<EclaimingMailOnlyContainer.View> {
}
