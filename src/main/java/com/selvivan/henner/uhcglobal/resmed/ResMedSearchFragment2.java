/*
 * Stores the picked list item as the session's language code.
 */
package com.selvivan.henner.uhcglobal.resmed;

import com.selvivan.henner.core.fragments.StringListFragment;
import com.selvivan.henner.core.models.SessionManager;

public class ResMedSearchFragment2 extends StringListFragment {

    @Override
    protected void onItemSelected(String item) {
        SessionManager.getInstance().setLanguageCode(item);
    }

}
