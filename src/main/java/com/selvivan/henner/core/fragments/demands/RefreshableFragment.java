/*
 * Loads the form definition named by jsonUri, builds its views with FormBuilder and, on submit,
 * checks the mandatory fields, builds a BasicForm and sends it. A previous message id of -1 sends
 * a new demand; any other value sends an answer to that message. The FormBuilder stays registered
 * in SessionManager as progress listener while the form is open, and is removed, with the
 * session's attachments, after a successful send. refresh rebuilds the views from the already
 * loaded definition, and onResume only refreshes the attachments.
 */
package com.selvivan.henner.core.fragments.demands;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.forms.FormBuilder;
import com.selvivan.henner.core.forms.FormValidator;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.contract.Contract;
import com.selvivan.henner.core.models.forms.BasicForm;
import com.selvivan.henner.core.models.forms.FormRoot;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.network.response.MyDemandsResponse;
import com.selvivan.henner.core.utils.JsonUtils;

/**
 * A demand form built from its JSON definition (the "jsonUri" argument, a class-path resource)
 * and sent to the insurer: a new demand, or an answer to the message "identifiantMessagePrecedent"
 * when it is not -1. The form is kept in the session, so its values survive a visit to the
 * attachments screen.
 */
public class RefreshableFragment extends RefundBaseFragment {

    private LinearLayout formLayout;
    private FormRoot formRoot;
    private FormBuilder formBuilder;
    private String jsonUri;
    private String contractLabel;
    /**
     * -1 marks a new demand, and it stays -1 when the argument is missing, since getLong is given
     * -1 as its default.
     */
    private long previousMessageId = -1L;
    /**
     * 0 when absent; buildForm then uses an empty title and onResume leaves the activity title
     * alone.
     */
    private int formTitleRes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form, container, false);
        formLayout = (LinearLayout) view.findViewById(R.id.ll_form);

        Bundle args = getArguments();
        if (args != null) {
            // Read with getSerializable and cast, so a value of another type under this key throws
            // ClassCastException here.
            jsonUri = (String) args.getSerializable("jsonUri");
            contractLabel = args.getString("labelSelectedContract");
            previousMessageId = args.getLong("identifiantMessagePrecedent", -1L);
            formTitleRes = args.getInt("resIdFormTitle");
        }

        // When the key is null or loading yields null, only a toast is shown: no views and no
        // button listener exist, so nothing can be sent.
        formRoot = jsonUri == null ? null : JsonUtils.loadFromJson(FormRoot.class, jsonUri);
        if (formRoot == null) {
            Toast.makeText(getContext(), R.string.form_unavailable, Toast.LENGTH_LONG).show();
        } else {
            buildForm();
        }
        return view;
    }

    private void buildForm() {
        // Old views are removed first so that a rebuild does not stack a second form under the
        // first one.
        formLayout.removeAllViews();
        String formTitle = formTitleRes == 0 ? "" : getString(formTitleRes);
        // A new builder replaces the old one, so views, values and loader button always belong to
        // the latest build.
        formBuilder = new FormBuilder(getContext(), formRoot, formLayout, formTitle, jsonUri);
        // Fields built later (after the attachments screen) take their values from this one.
        SessionManager.getInstance().setProgressListener(formBuilder);
        // A form without a loader button gets no listener and so can never be submitted.
        if (formBuilder.getLoaderButton() != null) {
            formBuilder.getLoaderButton().setOnClickListener(v -> submit());
        }
    }

    /**
     * Builds the form again, keeping the values typed so far (after the choice of a contract).
     */
    public void refresh() {
        // Does nothing when the definition never loaded, so a failed form stays empty.
        if (formRoot != null && formBuilder != null) {
            buildForm();
        }
    }

    private void submit() {
        // When a mandatory field is empty nothing is sent and the button stays idle; the form's
        // model id is passed along for the check.
        if (!FormValidator.checkMandatoryFields(formBuilder.getViews(), formBuilder.getValues(), formRoot.getModelId())) {
            Toast.makeText(getContext(), R.string.form_mandatory_fields, Toast.LENGTH_LONG).show();
            return;
        }
        BasicForm form = BasicForm.buildFromViews(formBuilder.getViews(), formRoot, previousMessageId, findContractId());
        // The button shows loading until one of the two callbacks resets it.
        formBuilder.getLoaderButton().setLoading(true);
        ApiCallback<MyDemandsResponse> callback = new ApiCallback<MyDemandsResponse>() {
            @Override
            public void onSuccess(MyDemandsResponse result, String message) {
                // A detached fragment has no views to update, so the answer is dropped together
                // with the button's loading state.
                if (getContext() == null) {
                    return;
                }
                formBuilder.getLoaderButton().setLoading(false);
                Toast.makeText(getContext(), TextUtils.isEmpty(message) ? getString(R.string.form_sent) : message, Toast.LENGTH_LONG).show();
                // Attachments and listener are cleared only on success, so a failed send keeps
                // both for another try.
                SessionManager.getInstance().getAttachments().clear();
                SessionManager.getInstance().setProgressListener(null);
                // The home and account tabs show the demands.
                sendFragmentUpdate(0, 4);
                // The form is popped before the messaging screen reloads; the context is cast
                // without a check, so this path needs a MainActivityBase.
                getFragmentManager().popBackStack();
                // An answer shows in its conversation, loaded again.
                ((MainActivityBase) getContext()).refreshMessaging();
            }

            @Override
            public void onError(int code, String message) {
                if (getContext() == null) {
                    return;
                }
                formBuilder.getLoaderButton().setLoading(false);
                // The server's message is shown as it is, without the fallback text the success
                // path uses.
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        };
        // Since -1 is also the default, a form opened without a previous message always goes to
        // sendDemandeMessage.
        if (previousMessageId == -1L) {
            HennerNetApiClient.getInstance(getContext()).sendDemandeMessage(form, callback);
        } else {
            HennerNetApiClient.getInstance(getContext()).sendMessage(form, callback);
        }
    }

    /**
     * @return the external id of the contract the form was opened for, or null
     */
    private String findContractId() {
        // The contract is matched by display name, not by id: the first contract of the current
        // beneficiary whose name equals the label wins, and a missing label, beneficiary or match
        // gives null.
        if (contractLabel != null && SessionManager.getInstance().getCurrentBeneficiary() != null) {
            for (Contract contract : SessionManager.getInstance().getCurrentBeneficiary().getContracts()) {
                if (contractLabel.equals(contract.getDisplayName(getContext()))) {
                    return contract.getExternalIdentifier();
                }
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(getContext(), ScreenTitle.DemandForm.getLabel());
        // Null when the definition failed to load, so then nothing is refreshed.
        if (formBuilder != null) {
            // Back from the attachments screen.
            formBuilder.refreshAttachments();
        }
        // Set on every resume, so the form's title comes back after a screen that changed the
        // activity title.
        if (formTitleRes != 0 && getContext() instanceof BaseActivity2) {
            ((BaseActivity2) getContext()).setTitleText(getString(formTitleRes));
        }
    }
}
