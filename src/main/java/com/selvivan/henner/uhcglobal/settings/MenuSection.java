/*
 * Defines the settings entries in display order as the one constant LIST. getMenuItems returns a
 * new mutable ArrayList on each call, so callers such as SettingsListFragment can remove entries
 * without changing the constant.
 */
package com.selvivan.henner.uhcglobal.settings;

import com.selvivan.henner.core.fragments.settings.SettingsItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum MenuSection {
	LIST(
			SettingsItem.PASSWORD_CHANGE,
			SettingsItem.CHANGE_USER,
			SettingsItem.FINGERPRINT,
			SettingsItem.MEDICAL_DETAILS,
			SettingsItem.LANGUAGE,
			SettingsItem.TOOLS_SHORTCUTS,
			SettingsItem.LOGOUT
	);

	private final List<SettingsItem> menuItems;

	MenuSection(SettingsItem... menuItems) {
		this.menuItems = new ArrayList<>(Arrays.asList(menuItems));
	}

	public List<SettingsItem> getMenuItems() {
		return new ArrayList<>(menuItems);
	}
}
