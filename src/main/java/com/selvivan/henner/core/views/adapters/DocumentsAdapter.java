/*
 * Shows documents as sectioned rows: each item row has the CountedLabel's label and a fixed
 * contract icon, and section rows are left as inflated. Clicking a row with a non-negative count
 * downloads the document, using that count as its id, and opens the returned PDF in an external
 * viewer. Downloads need setPermissionGranted(true) first; otherwise the click only shows a
 * storage-permission toast. The context is cast to BaseActivity2 for the loading indicator, so it
 * must be one.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.models.contract.Document;
import com.selvivan.henner.core.models.listing.CountedLabel;
import com.selvivan.henner.core.models.listing.Selectable;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.utils.FileUtils;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.views.cards.DocumentsViewHolder;

import java.util.List;

public class DocumentsAdapter extends SectionedArrayAdapter {

    /**
     * Starts false, so every click is refused until the host reports the storage permission.
     */
    private boolean permissionGranted;

    public DocumentsAdapter(final Context context,
            final List<Selectable> documents) {
        super(context, documents, 0);
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.ui_my_documents_item;
    }

    @Override
    protected int getItemViewId() {
        return R.id.rl_document_item;
    }

    @Override
    protected int getSectionLayoutRes() {
        return R.layout.ui_sectioned_item_section;
    }

    @Override
    protected int getSectionViewId() {
        return R.id.rl_sectioned_item_section;
    }

    @Override
    protected void bindSection(final int position, final View section) {

    }

    @Override
    protected void bindItem(final int position, final View view) {
        DocumentsViewHolder holder = new DocumentsViewHolder(view);
        // Items reaching bindItem are cast to CountedLabel; any other Selectable type throws
        // ClassCastException.
        final CountedLabel currentValue = (CountedLabel) getItems().get(position);
        holder.getTitleText().setText(currentValue.getLabel());
        holder.getIcon().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_contrat));

        // The count doubles as the document id: a count of 42 downloads id "42", while a negative
        // count leaves the row without a new click listener.
        if (((CountedLabel)getItems().get(position)).getCount() >= 0) {
            view.setOnClickListener((v) -> downloadDocument(String.valueOf(((CountedLabel) getItems().get(position)).getCount())));
        }
    }

    /**
     * Call this after the storage permission result so that clicks can start downloads.
     */
    public void setPermissionGranted(boolean permissionGranted) {
        this.permissionGranted = permissionGranted;
    }

    /**
     * Turns loading on before the request; both callbacks turn it off again, so the indicator is
     * cleared whatever the outcome.
     */
    private void downloadDocument(String id) {
        if (permissionGranted) {
            Analytics.trackEvent(getContext(), Screen.MyDocuments.getLabel(), EventAction.Download.getLabel(), "Téléchargement document");
            ((BaseActivity2) getContext()).setLoading(true);
            HennerNetApiClient.getInstance(getContext()).getDocument(id,
                    new ApiCallback<Document>() {

                        @Override
                        public void onSuccess(Document response,
                                String displayMessage) {

                            // Only a MainActivityBase opens the PDF; the loading flag is cleared
                            // either way.
                            if (getContext() instanceof MainActivityBase) {
                                Analytics.trackEvent(getContext(), Screen.MyDocuments.getLabel(), EventAction.ValidateSuccess.getLabel(), "Téléchargement document terminé");
                                try {
                                    // Builds a PDF-viewing intent from the response's base64
                                    // content and file name. When no installed app can handle it,
                                    // startActivity throws ActivityNotFoundException, and an error
                                    // dialog is shown instead.
                                    getContext().startActivity(
                                            FileUtils.getPdfIntentFromExternalStorage(
                                                    (BaseActivity2) getContext(),
                                                    response.getBase64Flux(),
                                                    response.getFileName()));
                                } catch (ActivityNotFoundException anfe) {
                                    if (getContext() instanceof BaseActivity2) {
                                        ((BaseActivity2) getContext()).showErrorDialog(
                                                getContext().getString(
                                                        R.string.error_no_pdf_app));
                                    }
                                }
                            }
                            ((BaseActivity2) getContext()).setLoading(false);
                        }

                        @Override
                        public void onError(int httpStatus,
                                String alertMessage) {
                            Analytics.trackEvent(getContext(), Screen.MyDocuments.getLabel(), EventAction.ValidateSuccess.getLabel(), "Téléchargement document erreur");
                            // Shows the server's alert message as is.
                            Toast.makeText(getContext(),
                                    alertMessage,
                                    Toast.LENGTH_SHORT).show();
                            ((BaseActivity2) getContext()).setLoading(false);
                        }
                    });
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.storage_permission), Toast.LENGTH_LONG).show();
        }
    }
}
