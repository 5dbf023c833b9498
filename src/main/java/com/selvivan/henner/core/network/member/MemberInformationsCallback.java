/*
 * Handles the answer to the member information request. When it holds any beneficiary or contract,
 * the callback fills the shared session, stores the dental authorization flag, optionally stops
 * the loader and notifies the activity. Otherwise it reroutes to onError with code -1 and a
 * localized message, which ends in a long toast. The activity passed in must implement
 * MemberInformationsLoadedListener, because success casts it to that type.
 */
package com.selvivan.henner.core.network.member;

import android.app.Activity;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.AbstractAuthentActivity;
import com.selvivan.henner.core.activities.MemberInformationsLoadedListener;
import com.selvivan.henner.core.session.SessionDataKt;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.response.MemberInformationsResponse;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.views.widgets.LoaderButton;

public abstract class MemberInformationsCallback implements ApiCallback<MemberInformationsResponse> {

    private final Activity activity;
    private final LoaderButton loaderButton;
    private final Boolean hideLoaderOnSuccess;

    protected MemberInformationsCallback(Activity activity, LoaderButton loaderButton, Boolean hideLoaderOnSuccess) {
        this.activity = activity;
        this.loaderButton = loaderButton;
        this.hideLoaderOnSuccess = hideLoaderOnSuccess;
    }

    @Override
    public void onSuccess(MemberInformationsResponse data, String status) {
        // For example, zero beneficiaries and one contract still count as usable data; only two
        // empty lists are treated as an error.
        boolean hasContractsInfos = !data.getBeneficiaries().isEmpty() || !data.getContracts().isEmpty();

        if (!hasContractsInfos) {
            onError(-1, activity.getString(R.string.error_no_available_infos));
        } else {
            SessionDataKt.setSessionDataFromMemberInformationsResponse(SessionManager.getInstance(), data);
            // Runs after the session is filled from this response on the line above, so the stored
            // flag is read from the updated session; keep the two steps in this order.
            AppPreferences.setPreviousAffiliateHasAuthorizationToTpCard(SessionManager.getInstance().hasDentalAuthorization());

            if (data.getAuthorizations() != null) {
                AppPreferences.getPreviousIdContractFor(AppPreferences.getPreviousLogin());
            }

            // When hideLoaderOnSuccess is false, the button stays in its loading state; a null
            // button is skipped.
            if (hideLoaderOnSuccess && loaderButton != null) {
                loaderButton.setLoading(false);
            }
            ((MemberInformationsLoadedListener)activity).onMemberInformationsLoaded();
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // The loader is reset only when the activity is a AbstractAuthentActivity, but the toast is always
        // shown.
        if (activity instanceof AbstractAuthentActivity) {
            if (loaderButton != null) {
                loaderButton.setLoading(false);
            }
        }
        Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
    }
}
