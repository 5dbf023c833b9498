/*
 * A settings menu built from the SettingsItem values, without the fingerprint entry below API 23
 * or when fingerprint is unavailable. Each row is a text view with the item's own title and
 * colour. A tap finds the item at that position in the same list the adapter shows, logs an
 * analytics event and opens the matching screen on the host activity. Logout calls the server's
 * disconnect and resets the main content when it succeeds. The item list, list setup, version text
 * and click handling are protected so subclasses can change them.
 */
package com.selvivan.henner.core.fragments.settings;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.utils.FingerprintHelper;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.analytics.ScreenTitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingsFragment extends RefundBaseFragment {

    private ListView settingsList;
    private TextView versionView;
    private List<SettingsItem> items;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_settings, container, false);
        settingsList = (ListView) view.findViewById(R.id.lv_settings);
        this.versionView = (TextView) view.findViewById(R.id.ctfv_version);

        // Items must exist before setupList, because the adapter and the click handler both index
        // into this same list.
        items = buildSettingsItems();
        setupList();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(getContext(), ScreenTitle.Settings.getLabel());
        ((MainActivityBase) getContext()).setTitleResource(R.string.main_toolbar_settings_label);
    }

    protected List<SettingsItem> buildSettingsItems() {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and remove
        // would throw UnsupportedOperationException; rows keep the enum's declaration order.
        List<SettingsItem> res = new ArrayList<>(Arrays.asList(SettingsItem.values()));

        if (Build.VERSION.SDK_INT < 23 || !FingerprintHelper.isFingerprintAvailable(getContext().getApplicationContext())) {
            res.remove(SettingsItem.FINGERPRINT);
        }
        return res;
    }

    private void showLoading(final boolean loading) {
        ((BaseActivity2) getActivity()).setLoading(loading);
        // The list is removed while loading and shown again when loading ends.
        settingsList.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    protected void setupList() {
        ArrayAdapter adapter = new ArrayAdapter<SettingsItem>(getActivity(), R.layout.ui_settings_list_item, items) {

            @Override
            public View getView(final int position, final View convertView, final ViewGroup parent) {
                final SettingsItem item = items.get(position);
                // super.getView handles view reuse and inflation, so the row layout's root must be
                // a TextView for this cast; the text and colour are then replaced per item.
                final TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(item.getTitleRes());
                final int colorRes = item.getColorRes();

                view.setTextColor(ContextCompat.getColor(getContext(), colorRes));

                return view;
            }
        };
        settingsList.setAdapter(adapter);
        settingsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                onSettingsItemClick(position);
            }
        });
        // The version line is filled from the fixed name "1.0" and code 1 through showVersion,
        // which a subclass can override.
        showVersion("1.0", 1);
    }

    protected void showVersion(String versionName, int versionCode) {
        // The format string takes the version name first and then the code.
        versionView.setText(getString(R.string.version, versionName, versionCode));
    }

    protected void onSettingsItemClick(final int position) {
        // The position maps straight onto items, so removing FINGERPRINT shifts every later row up
        // by one; the same tap index then names the next entry, as the adapter shows.
        switch (items.get(position)) {
            case PASSWORD_CHANGE:
                if (getActivity() instanceof MainActivityBase) {
                    Analytics.trackEvent(getContext(), Screen.Account.getLabel(), EventAction.Click.getLabel(), "Paramètres - Modifier le mot de passe");
                    ((MainActivityBase) getActivity()).showChangePasswordFragment(true);
                }
                break;
            case FINGERPRINT:
                if (getActivity() instanceof MainActivityBase) {
                    Analytics.trackEvent(getContext(), Screen.Account.getLabel(), EventAction.Click.getLabel(), "Paramètres - Touch ID");
                    ((MainActivityBase) getActivity()).showFingerprintSettings();
                }
                break;
            case CHANGE_USER:
                if (getActivity() instanceof MainActivityBase) {
                    Analytics.trackEvent(getContext(), Screen.Account.getLabel(), EventAction.Click.getLabel(), "Paramètres - Changer utilisateur");
                    ((MainActivityBase) getActivity()).showBeneficiarySelection();
                }
                break;
            case MEDICAL_DETAILS:
                // From here on the event is logged before the host check, while the first three
                // cases log only when the host is a MainActivityBase.
                Analytics.trackEvent(getContext(), Screen.Account.getLabel(), EventAction.Click.getLabel(), "Paramètres - Modifier accès carnet de santé");
                if (getActivity() instanceof MainActivityBase) {
                    ((MainActivityBase) getActivity()).showActivateHealth();
                }
                break;
            case LANGUAGE:
                Analytics.trackEvent(getContext(), Screen.Account.getLabel(), EventAction.Click.getLabel(), "Paramètres - Changer de langue");
                if (getActivity() instanceof BaseActivity2) {
                    ((BaseActivity2) getActivity()).showLanguageFragment(false);
                }
                break;
            case TOOLS_SHORTCUTS:
                Analytics.trackEvent(getContext(), Screen.Account.getLabel(), EventAction.Click.getLabel(), "Paramètres - Paramétrer vos services utiles");
                if (getActivity() instanceof BaseActivity2) {
                    ((MainActivityBase) getActivity()).showShortcutAccesses();
                }
                break;
            case LOGOUT:
                Analytics.trackEvent(getContext(), Screen.Account.getLabel(), EventAction.Click.getLabel(), "Paramètres - Me déconnecter");
                logout();
                break;
            default:
                break;
        }
    }

    /**
     * The list is hidden before the request is sent. On success the content is reset to index 0
     * and the loading state is left on. On failure the server's message is shown in a toast and
     * the list comes back.
     */
    private void logout() {
        showLoading(true);
        HennerNetApiClient hennerNetApiClient = HennerNetApiClient.getInstance(getContext());
        ApiCallback<String> callback = new ApiCallback<String>() {
            @Override
            public void onSuccess(final String displayableMessage, final String displayableMessageKey) {
                // Skipped without a context, since the response can arrive after the fragment has
                // left its activity.
                if (getContext() != null) {
                    Analytics.trackEvent(getContext(), Screen.Account.getLabel(), EventAction.ValidateSuccess.getLabel(), "Déconnecté");
                    ((MainActivityBase) getContext()).resetContent(0, null);
                }
            }

            @Override
            public void onError(final int errorCode, final String displayableMessage) {
                if (getContext() != null) {
                    Analytics.trackEvent(getContext(), Screen.Account.getLabel(), EventAction.ValidateFail.getLabel(), "Non déconnecté");
                    Toast.makeText(getActivity(), displayableMessage, Toast.LENGTH_LONG).show();
                    showLoading(false);
                }
            }
        };
        hennerNetApiClient.disconnect(callback);
    }
}
