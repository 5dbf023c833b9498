/*
 * Captures ContactPreferencePresenter as the lookup type, so its generic argument survives erasure
 * at runtime.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.contactPreference.ContactPreferencePresenter;
import com.github.salomonbrys.kodein.TypeReference;

public final class UiAdapterTypeRef extends TypeReference<ContactPreferencePresenter> {
}
