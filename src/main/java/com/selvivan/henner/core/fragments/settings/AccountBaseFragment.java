/*
 * Base for the account tab fragment. It stays registered as an observer of the application's data
 * store from onCreate to onDestroy, and reloads the account on each store notification, after the
 * fingerprint prompt is dismissed, and when the view is built while the current beneficiary or its
 * postal and mobile details are missing. The view is set up in a fixed order: onCreateView
 * inflates the layout and keeps the list, then onViewCreated runs the onViewReady hook before the
 * abstract loadData. When the tab becomes visible, a first access by a beneficiary whose id equals
 * the owner id brings up a dialog that cannot be cancelled; accepting it is handled by the
 * subclass.
 */
package com.selvivan.henner.core.fragments.settings;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseApplication;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.fragments.UpdatableFragment;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.ScreenTitle;

import java.util.Observable;
import java.util.Observer;

public abstract class AccountBaseFragment extends UpdatableFragment implements Observer {

    private RecyclerView recyclerView;

    /**
     * The observer is added here and removed in onDestroy, so it spans the fragment's whole life.
     * Both calls cast the host's application to BaseApplication, so any other application class
     * throws ClassCastException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseApplication) getActivity().getApplication()).getDataStore().addObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((BaseApplication) getActivity().getApplication()).getDataStore().deleteObserver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rl_account);
        // fetch account if needed
        if (SessionManager.getInstance().getCurrentBeneficiary() == null ||
                SessionManager.getInstance().getCurrentBeneficiary().getCoordonneesPostalesEtMobiles() == null) {
            // A reload happens only when there is no current beneficiary or its postal and mobile
            // details are null; otherwise the data already in the session is left alone.
            reloadAccount();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hook runs first so a subclass can finish its views before loadData fills them.
        onViewReady(view);
        loadData();
    }

    @Override
    public void update(Observable observable, Object data) {
        // Store notifications can arrive after the fragment has left its activity; with no context
        // the reload is skipped.
        if (getContext() != null) {
            reloadAccount();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            // The preferences name is the package name followed by the beneficiary id, so the
            // first-access flag is kept per beneficiary. For example, package "p" and id "42" give
            // "p42".
            AppPreferences.init(getContext(), getContext().getPackageName() + SessionManager.getInstance().getBeneficiaryId());
            // The dialog needs the first-access flag, both ids non-null, and the beneficiary id
            // equal to the owner id.
            if (AppPreferences.isFirstAccess() && SessionManager.getInstance() != null &&
                    SessionManager.getInstance().getBeneficiaryId() != null && SessionManager.getInstance().getOwnerId() != null
                    && SessionManager.getInstance().getBeneficiaryId().equals(SessionManager.getInstance().getOwnerId())) {
                showFirstAccessDialog();
            }
        }
    }

    @Override
    public void onFingerprintDismissed(int action) {
        reloadAccount();
        onFragmentAttached();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getActivity() instanceof MainActivityBase) {
            // Index 4 is the value getTabIndex returns, so the screen is tracked only when this
            // tab is the pager's current page.
            if (((MainActivityBase) getActivity()).getViewPager().getCurrentItem() == 4) {
                Analytics.trackScreen(getContext(), ScreenTitle.Account.getLabel());
            }
        }
    }

    /**
     * Only the accept button acts, through onAcceptClicked; "ask later" just closes the dialog.
     * The message view exists only after show(), so it is centred afterwards, and the null check
     * covers a layout without that view.
     */
    private void showFirstAccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.account_first_access_dialog_title));
        builder.setMessage(getString(R.string.account_first_access_dialog_content));
        builder.setPositiveButton(getString(R.string.account_first_access_dialog_msg_accept), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                onAcceptClicked();
            }
        });

        builder.setNegativeButton(getString(R.string.account_first_access_dialog_msg_ask_later), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing
            }
        });

        builder.setCancelable(false);
        AlertDialog alert = builder.show();
        TextView textView = (TextView) alert.findViewById(android.R.id.message);
        if (textView != null) {
            textView.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void requestStoragePermissions() {
        requestPermissionsIfNeeded(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    public int getTabIndex() {
        return 4;
    }

    /**
     * Empty hook, called from onViewCreated before loadData.
     */
    protected void onViewReady(View view) {

    }

    public abstract void loadData();

    public abstract void onAcceptClicked();

    /**
     * Null until onCreateView has run.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Loads the account and shows it; subclasses do it (nothing here).
     */
    protected void reloadAccount() {
    }
}
