/*
 * Sends a chosen search suggestion's URL to the host activity's news details screen.
 */
package com.selvivan.henner.core.fragments.health;

import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.fragments.FaqSearchFragment;

public class SearchFragment extends FaqSearchFragment {

    @Override
    public void onSuggestionSelected(String url){
        ((BaseActivity2) getContext()).showNewsDetails(url);
    }
}
