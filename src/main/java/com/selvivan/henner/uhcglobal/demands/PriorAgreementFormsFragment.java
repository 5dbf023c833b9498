/*
 * Shows the prior-agreement forms as a list and opens a tapped form as a PDF. Loading starts once
 * the view exists: loadForms fetches the forms, then showForms fills the list with their titles,
 * or with one placeholder line when there are none. A tap stores the document in selectedDocument
 * and asks for storage permissions. The permission callbacks then either download it through
 * downloadDocument or show a toast. The network callbacks check getContext or getActivity before
 * touching the UI or the activity's loading indicator.
 */
package com.selvivan.henner.uhcglobal.demands;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.models.contract.Document;
import com.selvivan.henner.core.models.forms.PriorAgreementForms;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.utils.FileUtils;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.uhcglobal.R;

import java.util.List;

public class PriorAgreementFormsFragment extends RefundBaseFragment {

    /**
     * Kept from onCreateView so showForms, which runs later from the network callback, can find
     * the list view.
     */
    private View rootView;
    /**
     * Holds the document picked by the last tap until the permission answer comes back, so
     * onPermissionsGranted knows what to download. It is null until the first tap.
     */
    private Document selectedDocument;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ui_list, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so the forms are fetched again each time the view is
        // rebuilt.
        loadForms();
    }

    private void showForms(PriorAgreementForms forms) {
        ListView listView = (ListView) rootView.findViewById(R.id.list);
        final List<Document> documents = forms.getAllDocuments();
        // The array always has at least one slot. With no documents it holds the single empty-list
        // message; otherwise it holds one title per document in the same order, so row i maps to
        // documents.get(i). For example, 3 documents give 3 rows and 0 documents give one
        // placeholder row.
        final String[] values = new String[documents.isEmpty() ? 1 : documents.size()];
        if (documents.isEmpty()) {
            values[0] = getString(R.string.my_documents_empty);
        } else {
            for (int i = 0; i < documents.size(); i++) {
                values[i] = documents.get(i).getTitle();
            }
        }

        listView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_two));
        listView.setDivider(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.white_two)));
        Resources resources = getResources();
        // getDimension already yields pixels and the PX unit passes the value through unchanged,
        // so this only rounds the card margin to whole pixels (for example, 12.6 becomes 13).
        listView.setDividerHeight(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.cardview_vertical_margin), resources.getDisplayMetrics())));
        // Each row keeps ArrayAdapter's normal title binding, then gets the same contract icon,
        // including the placeholder row.
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.ui_my_documents_item, R.id.cftv_documents_title, values) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ImageView icon = (ImageView) view.findViewById(R.id.iv_documents_category);
                icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_contrat));
                return view;
            }
        });
        // No click listener is set when the list is empty, so tapping the placeholder row does
        // nothing and documents.get never receives a position it lacks.
        if (!documents.isEmpty()) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                    selectedDocument = documents.get(position);
                    // The answer comes back through onPermissionsGranted or onPermissionsDenied.
                    requestPermissionsIfNeeded(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
            });
        }
    }

    @Override
    protected void onPermissionsGranted() throws IllegalAccessException {
        if (selectedDocument != null) {
            downloadDocument(selectedDocument);
        }
    }

    @Override
    protected void onPermissionsDenied() throws IllegalAccessException {
        // The fragment may be detached by the time the answer arrives, so the toast needs a live
        // context.
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.storage_permission, Toast.LENGTH_LONG).show();
        }
    }

    private void loadForms() {
        ((BaseActivity2) getActivity()).setLoading(true);
        // The setLoading(true) call above is undone in both callbacks, but only while the fragment
        // is still attached. On error the list is left unfilled.
        HennerNetApiClient.getInstance(getContext()).getPriorAgreements(new ApiCallback<PriorAgreementForms>() {
            @Override
            public void onSuccess(PriorAgreementForms result, String url) {
                if (getContext() != null) {
                    ((BaseActivity2) getActivity()).setLoading(false);
                    showForms(result);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getContext() != null) {
                    ((BaseActivity2) getActivity()).setLoading(false);
                }
            }
        });
    }

    private void downloadDocument(final Document document) {
        // Tracked before the request, so the event is logged even if the download then fails.
        Analytics.trackEvent(getContext(), Screen.Form.getLabel(), EventAction.Download.getLabel(), "Formulaire - " + document.getTitle());

        final BaseActivity2 activityBase = (BaseActivity2) getActivity();
        activityBase.setLoading(true);
        HennerNetApiClient apiClient = HennerNetApiClient.getInstance(getContext());
        // The document is fetched again by its identifier, converted to a string. The returned
        // Document supplies the base64 content and file name used to open it.
        apiClient.getDocument(String.valueOf(document.getIdentifier()), new ApiCallback<Document>() {

            @Override
            public void onError(int code, String message) {
                if (getContext() != null) {
                    Analytics.trackEvent(getContext(), Screen.Form.getLabel(), EventAction.ValidateSuccess.getLabel(), "Téléchargement document erreur");
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
                if (getActivity() != null) {
                    ((BaseActivity2) getActivity()).setLoading(false);
                }
            }

            @Override
            public void onSuccess(Document result, String url) {
                if (getContext() != null) {
                    Analytics.trackEvent(getContext(), Screen.DownloadForm.getLabel(), EventAction.Download.getLabel(), result.getFileName());
                    try {
                        // FileUtils builds a PDF viewing intent from the base64 content and file
                        // name; the storage permissions requested before the download serve this
                        // step. The context is cast to BaseActivity2.
                        getContext().startActivity(FileUtils.getPdfIntentFromExternalStorage((BaseActivity2) getContext(), result.getBase64Flux(), result.getFileName()));
                    } catch (ActivityNotFoundException e) {
                        // Thrown by startActivity when no installed app can handle the PDF intent;
                        // the user gets a toast instead of a crash.
                        Toast.makeText(getContext(), "No Application Available to view this file type", Toast.LENGTH_SHORT).show();
                    }
                }
                if (getActivity() != null) {
                    ((BaseActivity2) getActivity()).setLoading(false);
                }
            }
        });
    }

}
