package com.selvivan.henner.core.setting;

/**
 * Information on the member, bound in the container for the screens that ask for it.
 */
public final class AppUserInformationProvider {
}
