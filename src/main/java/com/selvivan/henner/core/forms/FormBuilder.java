/*
 * Builds an Android form inside a parent layout from a FormRoot. Each section becomes a
 * FormSectionView with a title, an info icon that is either hidden or opens a dialog, and one view
 * per row, made by FormViewFactory according to the row type. Each row's view and value type are
 * stored under the row key. Callers read them through getViews and getValues, the two maps that
 * FormValidator.checkMandatoryFields takes. Spinner options come from session data or a bundled
 * JSON list and always start with an empty entry. refreshAttachments rewrites the attachment count
 * label in the first LinearLayout it finds among the views.
 */
package com.selvivan.henner.core.forms;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.contract.Contract;
import com.selvivan.henner.core.models.forms.FormRoot;
import com.selvivan.henner.core.models.forms.FormRow;
import com.selvivan.henner.core.models.forms.FormSection;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.utils.JsonUtils;
import com.selvivan.henner.core.utils.ResourceUtils;
import com.selvivan.henner.core.views.widgets.CustomBetterSpinner;
import com.selvivan.henner.core.views.widgets.FormSectionView;
import com.selvivan.henner.core.views.widgets.LoaderButton;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.android.AndroidInjector;
import com.github.salomonbrys.kodein.jxinject.Jx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Class to build form
 */
public class FormBuilder {
    private static final String TAG = "b";
    /**
     * Maps each row key to the view built for it; filled as rows are created and scanned later by
     * refreshAttachments.
     */
    private final Map<String, View> views;
    /**
     * Maps each row key to the row's value type, such as the phone, zipCode or email kinds that
     * FormValidator checks for text fields.
     */
    private final Map<String, String> values;
    private final Context context;
    /**
     * Resolved once in the constructor and passed to every label this builder creates.
     */
    private final int primaryColor;
    private final int formType;
    /**
     * Holds the view of the last button row built; stays null when the form has no button row.
     */
    private LoaderButton loaderButton;
    /**
     * Holds the info text of the section being built; each section overwrites it.
     */
    private String infoText;
    private final String formTitle;
    /**
     * Filled by the Kodein injection in the constructor; read to hide the new-message info when
     * messaging is disabled.
     */
    @Inject
    private EclaimingManager featureFlags;

    /**
     * Class constructor
     *
     * @param context using by call this class
     * @param formRoot top level of all sections
     * @param parent   layout which will contains created form
     */
    public FormBuilder(Context context, FormRoot formRoot, LinearLayout parent, String formTitle, String formId) {
        views = new HashMap<>();
        values = new HashMap<>();
        // The dependent views of a form built before are let go, so switches act on this form's.
        FormViewFactory.viewsByKey.clear();
        // The context must be an AndroidInjector, or this cast fails. Injection has to run before
        // the section loop, which reads featureFlags.
        Jx.of((Kodein) ((AndroidInjector) context).getInjector().kodein().getValue())
                .inject(this);
        this.context = context;
        this.formTitle = formTitle;
        infoText = "";
        List<FormSection> sections = formRoot.getSections();

        // Resolved before any row is created, because labels built in the loop need it.
        primaryColor = ContextCompat.getColor(context, R.color.primary_one);
        // Read before the loop can change a model 4 id to 31 or 32, so the gridView branch in
        // createRowView still sees 4.
        formType = formRoot.getModelId();

        // create forms sections
        for (FormSection section : sections) {
            FormSectionView sectionView = new FormSectionView(context);
            sectionView.setPadding(context.getResources().getDimension(R.dimen.form_section_default_padding));

            // A section with no title id gets an empty title instead of a resource lookup.
            String sectionTitle = section.getTitleId() == null
                    ? "" : ResourceUtils.getStringResource(context, section.getTitleId(), TAG);

            // For model 4 the title follows the current beneficiary's teletransmission state code:
            // "O" gives the disable title and model id 32, and any other code gives the enable
            // title and model id 31.
            if (formRoot.getModelId() == 4) {
                if ("O".equals(SessionManager.getInstance().getCurrentBeneficiary()
                        .getDonneesSecuriteSociale().getCodeEtatTeletransmission())) {
                    sectionTitle = context.getString(R.string.form_disable_teletransmission);
                    formRoot.setModelId(32);
                } else {
                    sectionTitle = context.getString(R.string.form_enable_teletransmission);
                    formRoot.setModelId(31);
                }
            }

            sectionView.setTitle(sectionTitle);

            // A null or empty info id gives empty text, and blank text hides the info icon in the
            // first branch below.
            this.infoText = section.getInfoId() == null || "".equals(section.getInfoId()) ? "" : ResourceUtils.getStringResource(context, section.getInfoId());
            if (org.apache.commons.lang3.StringUtils.isBlank(this.infoText)) {
                sectionView.getInfo().setVisibility(View.GONE);
            } else if ("form_new_message".equals(section.getInfoId()) && !featureFlags.isMessagingEnabled()) {
                sectionView.getInfo().setVisibility(View.GONE);
            } else {
                // Copied into a final local because the listener runs later, after the next
                // section may have overwritten infoText.
                final String sectionInfo = this.infoText;
                sectionView.getInfo().setOnClickListener(view -> {
                    AlertDialog.Builder alertDialogBuilder =
                            new AlertDialog.Builder(view.getContext());
                    alertDialogBuilder.setMessage(sectionInfo);
                    // The OK button only closes the dialog. With cancelable set to false, back
                    // presses and outside taps do not close it, so OK is the only way out.
                    alertDialogBuilder.setPositiveButton(view.getContext().getString(R.string.btn_ok), (dialog, which) -> {

                    });

                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.show();
                });
            }

            // Rows are added to the section view before that view is attached to the parent.
            addSectionRows(formId, section, sectionView);

            parent.addView(sectionView);
        }
    }

    private void addSectionRows(String formId, FormSection section, FormSectionView sectionView) {
        List<FormRow> rows = section.getRows();

        // create form rows
        for (FormRow row : rows) {
            View rowView = createRowView(row, formId);
            sectionView.addView(rowView);
        }
    }

    private View createRowView(FormRow row, String formId) {
        View view;

        // A row type not listed here gets an empty placeholder View. It is still recorded below,
        // and FormValidator logs it as unmanaged and lets it pass.
        switch (row.getType()) {
            case "editText":
                view = FormViewFactory.createTextField(context, row);
                break;
            case "textView":
                view = FormViewFactory.createLabel(context, null, primaryColor, row.isMandatory(), row);
                break;
            case "datePicker":
                view = FormViewFactory.createDateField(context, row);
                break;
            case "spinner":
                view = createSpinner(row);
                break;
            case "gridView":
                // In a model 4 form the document grid is mandatory only when the teletransmission
                // code is not "O", which matches the enable title the constructor chose.
                if (formType == 4) {
                    row.setMandatory(!("O".equals(SessionManager.getInstance().getCurrentBeneficiary()
                            .getDonneesSecuriteSociale().getCodeEtatTeletransmission())));
                }

                view = FormViewFactory.createGridField(context, row, formId);
                break;
            case "button":
                // If the form has several button rows, only the last one remains reachable through
                // getLoaderButton.
                loaderButton = FormViewFactory.createButton(context, row);
                view = loaderButton;
                break;
            case "switch":
                view = FormViewFactory.createSwitch(context, row);
                break;

            default:
                view = new View(context);
                break;
        }

        // A duplicate row key replaces the earlier row's view and value type, so only the last of
        // those rows is validated.
        views.put(row.getKey(), view);
        values.put(row.getKey(), row.getValueType());

        return view;
    }

    private CustomBetterSpinner createSpinner(FormRow row) {

        // Options always start with an empty entry, so the list is never empty.
        List<String> options = loadOptions(row.getKey());
        // The context must be a BaseActivity2. The fragment found at R.id.fragment may be null if
        // nothing is hosted there.
        Fragment fragment = ((BaseActivity2) context).getSupportFragmentManager().findFragmentById(R.id.fragment);
        CustomBetterSpinner spinner = FormViewFactory.createSpinner(context, row, options, formType, formTitle, fragment);

        // if item is uniq
        if (options.size() == 2) {
            spinner.setText(options.get(1));

            final String displayError = FormViewFactory.getErrorMessage(formType, context);
            FormValidator.checkContractSpinner(context, options.get(1), spinner, displayError);
        }

        // Mandatory comes from the row, and FormValidator reads it to decide whether an empty
        // spinner fails.
        spinner.setMandatory(row.isMandatory());

        // If the session's progress listener holds a view under this key, that view is cast to
        // CustomBetterSpinner and its text is copied in. This runs last, so it overrides the
        // single-option preselection.
        if (SessionManager.getInstance().getProgressListener() != null && SessionManager.getInstance().getProgressListener().getViews().get(row.getKey()) != null) {
            spinner.setText(((CustomBetterSpinner) SessionManager.getInstance().getProgressListener().getViews().get(row.getKey())).getText().toString());
        }

        return spinner;
    }

    /**
     * Refreshes the attachments view
     */
    public void refreshAttachments() {
        List<Attachment> list = SessionManager.getInstance().getAttachments();
        // Only the first LinearLayout met is updated; when there are several, HashMap iteration
        // order decides which one.
        for (Map.Entry<String, View> entry : views.entrySet()) {
            if (entry.getValue() instanceof LinearLayout) {
                updateAttachments(((LinearLayout) entry.getValue()), list);
                break;
            }
        }
    }

    private void updateAttachments(LinearLayout linearLayout, List<Attachment> list) {
        int initialSize = linearLayout.getChildCount();

        // The first two children are kept. Anything after them, such as the label from an earlier
        // refresh, is removed so labels do not pile up. For example, 3 children lose the one at
        // index 2, and the new label brings the count back to 3.
        if (initialSize > 2) {
            linearLayout.removeViews(2, initialSize - 2);
        }

        // The count text comes from a plurals resource with the list size as both quantity and
        // argument. The label is not mandatory and has no row.
        linearLayout.addView(FormViewFactory.createLabel(context,
                context.getResources().getQuantityString(R.plurals.messaging_attachments, list.size(), list.size()),
                primaryColor, false, null));
    }

    /**
     * Returns the display strings for a list name, always with an empty first entry. An unknown
     * name returns just that entry.
     */
    List<String> loadOptions(final String listName) {
        SessionManager sm = SessionManager.getInstance();
        List<String> values = new ArrayList<>();
        values.add(""); // add an empty option

        switch (listName) {
            case "beneficiaire":
                // The order follows the beneficiaries map's iteration order, and each entry is
                // shown through formatName(true).
                for (Map.Entry<String, Beneficiary> entry : sm.getBeneficiaries().entrySet()) {
                    values.add(entry.getValue().formatName(true));
                }
                break;
            case "codeRaisonAdmission":
                for (GenericKeyValueItem item : sm.getReferenceTable().getPecHospitaliereRaisonsAdmission()) {
                    values.add(item.getLabel());
                }
                break;
            case "contrat":
                for (Contract contract : sm.getCurrentBeneficiary().getContracts()) {
                    values.add(contract.getDisplayName(context));
                }
                break;
            case "typeDevis":
                // The bundled JSON list is loaded again on every call.
                for (GenericKeyValueItem item : JsonUtils.loadListFromJson(GenericKeyValueItem.class,
                        "forms/devis_type.json")) {
                    values.add(item.getLabel());
                }
                break;
        }

        return values;
    }

    /**
     * @return views contained in this form
     */
    public Map<String, View> getViews() {
        return views;
    }

    /**
     * @return view value types of views contained in this form
     */
    public Map<String, String> getValues() {
        return values;
    }

    /**
     * @return the loader button of the form.
     */
    public LoaderButton getLoaderButton() {
        return loaderButton;
    }
}
