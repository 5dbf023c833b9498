/*
 * Authenticates with the email and password typed into the inherited login form, sending whatever
 * AppPreferences.getPreviousIdContractFor returns for the typed identifier. It also builds the
 * fast-access menu shown on the login screen. Error code -140 passes the typed login and password
 * to AuthentActivity.showAdditionalInformation; every other code goes to the inherited error
 * handling.
 */
package com.selvivan.henner.uhcglobal.fragments.authent;

import android.support.v7.widget.RecyclerView;

import com.selvivan.henner.core.activities.AbstractAuthentActivity;
import com.selvivan.henner.core.fragments.firstconnection.BasicAuthentFragment;
import com.selvivan.henner.core.models.FastAccessItem;
import com.selvivan.henner.core.models.FastAccessMenu;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.network.response.AuthenticateResponse;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.views.widgets.CustomEditText;
import com.selvivan.henner.uhcglobal.activities.AuthentActivity;
import com.selvivan.henner.uhcglobal.network.adapters.ServicesMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class LoginFragment extends BasicAuthentFragment {

    @Override
    protected void authenticate(CustomEditText email, CustomEditText password) {
        // The typed identifier is read here to look up the stored value for that identifier.
        String id = email.getText().toString();
        ((AbstractAuthentActivity) getContext()).setLoading(true);
        Analytics.trackEvent(getContext(), Screen.Authent.getLabel(), EventAction.Click.getLabel(), "Connexion");
        HennerNetApiClient.getInstance(getContext())
                .authenticate(SessionManager.getInstance().getAppLanguage(),
                        email.getText().toString(),
                        password.getText().toString(),
                        AppPreferences.getPreviousIdContractFor(id),
                        createAuthenticateCallback(getActivity()));
    }

    @Override
    protected void onAuthenticateSuccess(AuthenticateResponse response, String message) {
        // When the typed login differs from the login returned by the server, the typed text is
        // stored as the previous employee code.
        if (!getLoginField().getText().toString().equals(response.getUser().getLogin())) {
            AppPreferences.setPreviousEmployeeCode(getLoginField().getText().toString());
        }
    }

    @Override
    protected void onAuthenticateError(int code, String message) {
        if (code == -140) {
            ((AuthentActivity) getActivity()).showAdditionalInformation(getLoginField().getText().toString(), getPasswordField().getText().toString());
        } else {
            super.onAuthenticateError(code, message);
        }
    }

    @Override
    protected void setupMenu(RecyclerView rv) {
        List<FastAccessItem> exclusions = new ArrayList<>();
        // Each of the three checks excludes one shortcut whose preference is off or whose data is
        // missing. HENNER_PASS is also excluded when no previous login is stored.
        if (!AppPreferences.isShortcutHennerPassEnabled() || AppPreferences.getPreviousLogin() == null) exclusions.add(FastAccessItem.HENNER_PASS);
        if (!AppPreferences.isHealthcareProvidersAuthorized()) exclusions.add(FastAccessItem.NETWORK_CARE);
        if (!AppPreferences.isShortcutTpCardEnabled() || !AppPreferences.getPreviousAffiliateHasAuthorizationToTpCard()) {
            exclusions.add(FastAccessItem.TP_CARD);
        }
        // LOGIN is excluded unless all three shortcuts were excluded. With only TP_CARD excluded,
        // the size is 1, which is below 3, so LOGIN is dropped too. With all three excluded, the
        // size is 3 and LOGIN stays.
        if (exclusions.size() < 3) exclusions.add(FastAccessItem.LOGIN);
        // Assigns the inherited menu field before the adapter is built from it.
        this.menu = FastAccessMenu.MENU.excludeItems(exclusions);
        rv.setAdapter(new ServicesMenuAdapter(getContext(), menu));
    }
}
