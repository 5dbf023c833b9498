/*
 * Account menu screen. loadData builds the AccountHeaderAdapter on first load and only refreshes
 * it after that. Two entry points ask for storage permissions and first record which action to run
 * once they are granted. Code 0 shows HennerPass and code 1 calls trackCarteTp.
 * onPermissionsGranted reads the stored code back when the grant arrives.
 */
package com.selvivan.henner.uhcglobal.settings;

import android.Manifest;
import android.widget.Toast;

import com.selvivan.henner.core.fragments.settings.AccountBaseFragment;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.activities.MainActivity;
import com.selvivan.henner.uhcglobal.utils.hennerpass.HennerPassLauncher;
import com.selvivan.henner.uhcglobal.network.adapters.AccountHeaderAdapter;

public class MenuFragment extends AccountBaseFragment {

    /**
     * Set to 0 or 1 right before each permission request; an int field starts at 0.
     */
    private int pendingPermissionAction;

    @Override
    public void loadData() {
        // No adapter yet means the account list was never built, so it is built rather than
        // refreshed.
        if (getRecyclerView().getAdapter() == null) {
            reloadAccount();
        } else {
            ((AccountHeaderAdapter) getRecyclerView().getAdapter()).refresh();
        }
    }

    // Elements de l'interface du compte
    public void reloadAccount() {
        // Without an owner id nothing is built and the list stays without an adapter, so the next
        // loadData tries again.
        if (SessionManager.getInstance().getOwnerId() != null) {
            AccountHeaderAdapter accountHeaderAdapter = new AccountHeaderAdapter(getContext(), this);
            setupLinearRecyclerView(getRecyclerView(), accountHeaderAdapter);
            onFragmentAttached();
        }
    }

    @Override
    public void onAcceptClicked() {
        // Logs the validation click, opens the user profile, then records that first access is
        // done.
        Analytics.trackEvent(getContext(), Screen.Account.getLabel(), EventAction.Click.getLabel(), "Validation premier accès");
        ((MainActivity) getActivity()).showUserProfile(true, false);
        AppPreferences.setFirstAccessDone();
    }

    @Override
    public void requestStoragePermissions() {
        // Code 1 makes a later grant call trackCarteTp.
        setPendingPermissionAction(1);
        requestPermissionsIfNeeded(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    public void showFirstAccessDialog() {
        // Code 0 makes a later grant show HennerPass.
        setPendingPermissionAction(0);
        requestPermissionsIfNeeded(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    protected void onPermissionsGranted() throws IllegalAccessException {
        if (getContext() != null) {
            // Values other than 0 and 1 do nothing; nothing runs at all once the fragment has no
            // context.
            if (getPendingPermissionAction() == 0) {
                HennerPassLauncher.showHennerPass(getContext());
            } else if (getPendingPermissionAction() == 1) {
                trackCarteTp();
            }
        }
    }

    @Override
    protected void onPermissionsDenied() throws IllegalAccessException {
        if (getContext() != null) {
            // A refusal only shows a message; the pending code stays as it was until the next
            // request sets it.
            Toast.makeText(getContext(), R.string.storage_permission, Toast.LENGTH_LONG).show();
        }
    }

    public int getPendingPermissionAction() {
        return pendingPermissionAction;
    }

    public void setPendingPermissionAction(int pendingPermissionAction) {
        this.pendingPermissionAction = pendingPermissionAction;
    }

}
