/*
 * Container for the health tab. Creating its view swaps a new HealthHubFragment into the
 * fragment_health container and passes the current first-access flag. getTabIndex reports this tab
 * as index 3.
 */
package com.selvivan.henner.core.fragments.health;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.AbstractAuthentActivity;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.fragments.UpdatableFragment;
import com.selvivan.henner.core.utils.AppPreferences;

public class HealthHubTabsFragment extends UpdatableFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The hub transaction is committed before this view is returned, through
        // getFragmentManager(), the manager this fragment belongs to, not a child manager.
        showHealthHub();

        return inflater.inflate(R.layout.fragment_health, container, false);
    }


    private void showHealthHub() {
        if (getContext() instanceof BaseActivity2) {
            ((BaseActivity2) getContext()).setTitleText(getString(R.string.main_toolbar_health_book_title));
        }

        FragmentManager fragmentManager = getFragmentManager();
        Fragment fragment = new HealthHubFragment();

        Bundle bundle = new Bundle();
        // The flag is read from preferences at this moment, so the hub gets the value as it stood
        // when the tab was opened.
        bundle.putBoolean("healthHubFragmentFirstAccess", AppPreferences.isHealthFirstAccess());
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_health, fragment, "healthHubFragment");
        // Only an AbstractAuthentActivity host records the replace on the back stack, so only
        // there can back navigation undo it.
        if (getContext() instanceof AbstractAuthentActivity) {
            fragmentTransaction.addToBackStack("healthHubFragment");
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onFingerprintDismissed(int pinLength) {
    }

    @Override
    public int getTabIndex() {
        return 3;
    }
}
