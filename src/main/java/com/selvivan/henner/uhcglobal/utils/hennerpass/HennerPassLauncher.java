/*
 * Lets the user pick a contract, requests a HennerPass for its external identifier, then downloads
 * the matching PDF and shows it in a fragment. showHennerPass opens a ContractSelector, and a
 * valid pick calls requestHennerPass. Its success saves the response to AppPreferences and chains
 * to downloadHennerPassPdf, whose success writes the PDF to the app files directory and calls
 * showHennerPassFragment. The context is cast to BaseActivity2 at each step, so callers must pass
 * an activity of that type. The loading indicator switched on by the first request stays on
 * through the chained download.
 */
package com.selvivan.henner.uhcglobal.utils.hennerpass;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.selvivan.henner.core.activities.AbstractAuthentActivity;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.models.contract.Contract;
import com.selvivan.henner.core.models.hennerpass.HennerPassRequest;
import com.selvivan.henner.core.models.hennerpass.HennerPassResponse;
import com.selvivan.henner.core.models.resMed.DocumentPDF;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.utils.FileUtils;
import com.selvivan.henner.core.views.widgets.ContractSelector;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.activities.MainActivity;
import com.selvivan.henner.uhcglobal.hennerpass.HennerPassFragment;

public final class HennerPassLauncher {

    public static void showHennerPass(final Context context) {
        new ContractSelector() {
            @Override
            public void onContractSelected(final Contract contract) {
                // A null contract or a blank identifier (empty or whitespace only) shows the
                // unavailable-service toast, and no request is sent.
                if (contract != null && org.apache.commons.lang3.StringUtils.isNotBlank(contract.getExternalIdentifier())) {
                    // The second request field is passed as null, so only the contract identifier
                    // is sent.
                    requestHennerPass(context, buildHennerPassRequest(contract.getExternalIdentifier(), null));
                } else {
                    Toast.makeText(context, context.getString(R.string.error_unavailable_service), Toast.LENGTH_LONG).show();
                }

            }
        }.show(context);
    }

    private static void requestHennerPass(final Context context, final HennerPassRequest request) {
        ((BaseActivity2) context).setLoading(true);
        HennerNetApiClient.getInstance(context).getHennerPass(request, new ApiCallback<HennerPassResponse>() {
            @Override
            public void onError(final int statusCode, final String errorMessage) {
                // The server's error message is shown as it is, and the status code is ignored.
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                ((BaseActivity2) context).setLoading(false);
            }

            @Override
            public void onSuccess(final HennerPassResponse response, final String message) {
                if (response != null) {
                    // Initialises the preferences store with this context before the response is
                    // saved into it.
                    AppPreferences.init(context, null);
                    AppPreferences.saveHennerPass(response);
                    // Loading is not cleared here. The download keeps it on and clears it when its
                    // own callback ends. The id comes from the original request, not from the
                    // response.
                    downloadHennerPassPdf(context, request.getExternalContractId());
                } else {
                    Toast.makeText(context, context.getString(R.string.error_unavailable_service), Toast.LENGTH_LONG).show();
                    ((BaseActivity2) context).setLoading(false);
                }
            }
        });
    }

    private static void downloadHennerPassPdf(final Context context, final String contractId) {
        ((BaseActivity2) context).setLoading(true);
        HennerNetApiClient.getInstance(context).getHennerPassPDF(buildHennerPassRequest(contractId, null), new ApiCallback<DocumentPDF>() {
            @Override
            public void onError(final int statusCode, final String errorMessage) {
                Toast.makeText(context, context.getString(R.string.hennerpass_error_load_PDF), Toast.LENGTH_LONG).show();
                ((BaseActivity2) context).setLoading(false);
            }

            @Override
            public void onSuccess(final DocumentPDF documentPDF, final String message) {
                // A missing document or missing Base64 content is treated like a load error.
                // Either way loading is cleared below, and the fragment is shown only after the
                // file has been written.
                if (documentPDF != null && documentPDF.getBase64Content() != null) {
                    // Writes the decoded PDF under a fixed file name in the app's internal files
                    // directory.
                    FileUtils.writeBase64ToFile(context.getFilesDir(), documentPDF.getBase64Content(), "HennerPass.pdf");
                    showHennerPassFragment(context);
                } else {
                    Toast.makeText(context, context.getString(R.string.hennerpass_error_load_PDF), Toast.LENGTH_LONG).show();
                }
                ((BaseActivity2) context).setLoading(false);
            }
        });
    }

    private static HennerPassRequest buildHennerPassRequest(final String contractId, final String eanContract) {
        return new HennerPassRequest(contractId, eanContract);
    }

    /**
     * Replaces whatever is in the R.id.fragment container with a new HennerPassFragment. The
     * transaction is added to the back stack so that Back returns to the previous screen.
     */
    public static void showHennerPassFragment(final Context context) {
        final Fragment hennerPassFragment = new HennerPassFragment();

        if (context instanceof MainActivity) {
            ((MainActivity) context).setToolbarMode(true);
        }

        FragmentManager fm = ((BaseActivity2) context).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        ft.replace(R.id.fragment, hennerPassFragment, "hennerPassFragment");
        ft.addToBackStack("hennerPassFragment");

        // Toolbar styling applies only to AbstractAuthentActivity hosts. Other BaseActivity2 hosts
        // keep their toolbar and only get the title set.
        if (context instanceof AbstractAuthentActivity) {
            ((AbstractAuthentActivity) context).hideShowToolbar(false);
            ((AbstractAuthentActivity) context).hideToolbarButton(true);
            ((AbstractAuthentActivity) context).setToolbarColor(ContextCompat.getColor(context, R.color.navigation_primary));
            ((AbstractAuthentActivity) context).setTitleColor(ContextCompat.getColor(context, R.color.white));
            ((BaseActivity2) context).setBackButtonStyle();
        }

        ((BaseActivity2) context).setTitleText(context.getString(R.string.ctv_hennerpass));
        // Allowing state loss lets the commit run from a network callback even after the activity
        // state was saved, but the transaction is then lost if that state is restored.
        ft.commitAllowingStateLoss();
    }
}
