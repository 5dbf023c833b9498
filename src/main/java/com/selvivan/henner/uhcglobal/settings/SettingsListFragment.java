/*
 * Settings list built from MenuSection.LIST. Before returning the list it removes the fingerprint
 * entry when the device lacks support and always removes the language entry. setupList adds
 * version information once the parent has built the list.
 */
package com.selvivan.henner.uhcglobal.settings;

import android.os.Build;

import com.selvivan.henner.core.fragments.settings.SettingsFragment;
import com.selvivan.henner.core.fragments.settings.SettingsItem;
import com.selvivan.henner.core.utils.FingerprintHelper;

import java.util.List;

public class SettingsListFragment extends SettingsFragment {

	@Override
	protected void setupList() {
		super.setupList();
		// Passes fixed version values to showVersion after the parent has set up the list.
		showVersion("1.3.0", 10031935);
	}

	@Override
	protected List<SettingsItem> buildSettingsItems() {
		List<SettingsItem> menuItems = MenuSection.LIST.getMenuItems();
		// Below API 23 the first test is already true, so FingerprintHelper is not called.
		if (Build.VERSION.SDK_INT < 23 ||
				!FingerprintHelper.isFingerprintAvailable(getContext().getApplicationContext())) {
			menuItems.remove(SettingsItem.FINGERPRINT);
        }
        menuItems.remove(SettingsItem.LANGUAGE);
        return menuItems;
	}

}
