/*
 * Submits a temporary password request for the given identifier and the birthdate typed in the
 * inherited first-connection form. isForgotPassword selects between the forgot-password and
 * first-connection cases, and the same flag picks the analytics screen label. The response goes to
 * an AskTemporaryPasswordCallback that receives the button, identifier, phone number, flag and
 * converted date.
 */
package com.selvivan.henner.uhcglobal.fragments.authent;

import com.selvivan.henner.core.fragments.firstconnection.FirstConnectionFragment;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.network.response.AskTemporaryPasswordResponse;
import com.selvivan.henner.core.network.user.AskTemporaryPasswordCallback;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.views.widgets.LoaderButton;

public class TemporaryPasswordFragment extends FirstConnectionFragment {

    @Override
    protected void submitRequest(String identifier, String phoneNumber) {
        Analytics.trackEvent(getContext(),
                isForgotPassword() ? Screen.ForgotPwd.getLabel() : Screen.Authent.getLabel(),
                EventAction.Click.getLabel(),
                "Valider");
        String date = getBirthdateField().getText().toString();
        // The birthdate is converted to the request format once, and that same value goes to both
        // the request and the callback.
        date = convertDateForRequest(date);
        HennerNetApiClient.getInstance(getContext()).askTemporaryPassword(identifier,
                date,
                isForgotPassword(),
                createTemporaryPasswordCallback(getValidateButton(),
                        identifier,
                        phoneNumber,
                        date));
    }

    protected ApiCallback<AskTemporaryPasswordResponse> createTemporaryPasswordCallback(LoaderButton button, String identifier, String phoneNumber, String date) {
        return new AskTemporaryPasswordCallback(getActivity(), button, identifier, phoneNumber, isForgotPassword(), date) {};
    }
}
