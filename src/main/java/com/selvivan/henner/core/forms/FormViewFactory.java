/*
 * Builds Android views for the rows of a dynamic form (drop-downs, text and date fields, labels,
 * icon grids, switches and buttons) and reads their values back. Every view it builds shares the
 * single fullWidthParams object. Views of rows with a checkDependsOn key are collected in
 * viewsByKey under that key, and a check-action switch whose row key matches shows, hides and
 * clears them when toggled. Text fields and switches copy their content from the view that the
 * session's progress listener holds under the same row key.
 */
package com.selvivan.henner.core.forms;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.fragments.demands.RefreshableFragment;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.contract.Contract;
import com.selvivan.henner.core.models.forms.FormContent;
import com.selvivan.henner.core.models.forms.FormRow;
import com.selvivan.henner.core.utils.ResourceUtils;
import com.selvivan.henner.core.views.adapters.IconTextAdapter;
import com.selvivan.henner.core.views.widgets.CustomBetterSpinner;
import com.selvivan.henner.core.views.widgets.CustomEditText;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.core.views.widgets.CustomGridView;
import com.selvivan.henner.core.views.widgets.CustomSwitch;
import com.selvivan.henner.core.views.widgets.LoaderButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.LocalDate;

public final class FormViewFactory {
    /**
     * Passed as the default value to ResourceUtils.getStringResource for grid item titles in
     * createGridField.
     */
    private static final String empty = "";
    /**
     * Parallel to errorMessageIds: the index of an id here picks the message at the same index, so
     * 27 at index 5 selects form_error_model_27; both arrays must keep the same length and order.
     */
    private static final int[] fieldIds = {
            21, 22, 23, 24, 25, 27, 28
    };

    private static final int[] errorMessageIds = {
            R.string.form_error_model_21,
            R.string.form_error_model_22,
            R.string.form_error_model_23,
            R.string.form_error_model_24,
            R.string.form_error_model_25,
            R.string.form_error_model_27,
            R.string.form_error_model_28
    };
    // Views whose visibility depends on the switch registered under the given key, for the form
    // being built (FormBuilder clears it)
    static final Map<String, List<View>> viewsByKey = new HashMap<>();

    /**
     * One LayoutParams object is shared by every view the factory builds: full width, content
     * height, and 25 px top and bottom margins that applyMargins sets at the start of each builder
     * method; a change made through any one view affects all of them.
     */
    private static LinearLayout.LayoutParams fullWidthParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private FormViewFactory() {
    }

    private static void applyMargins() {

        fullWidthParams.setMargins(0, 25, 0, 25);
    }

    private static boolean hasFieldId(int fieldId) {
        for (int id : fieldIds) {
            if (id == fieldId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a drop-down filled with list and hinted with the row text, plus "*" when mandatory.
     * Contract rows whose field id is in fieldIds get value preselected and are re-validated on
     * each pick; field id 6 also asks the hosting fragment to refresh once a contract is picked.
     */
    static CustomBetterSpinner createSpinner(final Context context, final FormRow row, List<String> list, final int fieldId, String value, final Fragment fragment) {
        applyMargins();
        final CustomBetterSpinner spinner;
        spinner = new CustomBetterSpinner(context);
        spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes each item view inflated from ui_betterspinner_item is a
                // CustomFontTextView.
                String text = ((CustomFontTextView) view).getText().toString();
                if (hasFieldId(fieldId) && "contrat".equals(row.getKey())) {
                    String message = getErrorMessage(fieldId, context);
                    FormValidator.checkContractSpinner(context, text, spinner, message);
                }
                if (fieldId == 6) {
                    notifyContractSelected(fragment, text, context);
                }
            }
        });
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.ui_betterspinner_item, list);
        spinner.setAdapter(adapter);
        if (hasFieldId(fieldId) && "contrat".equals(row.getKey())) {
            spinner.setText(value);
        }
        spinner.setHint(row.resolveText(context) + (row.isMandatory() ? "*" : ""));
        spinner.setLayoutParams(fullWidthParams);
        spinner.setBackgroundColor(ContextCompat.getColor(context, R.color.white_two));
        spinner.setTextSize(14);
        spinner.setHintTextColor(ContextCompat.getColor(context, R.color.title_secondary));
        spinner.setTextColor(ContextCompat.getColor(context, R.color.title_primary));
        return spinner;
    }

    /**
     * Walks fieldIds while counting the position, then formats the message at that position with
     * the current beneficiary's getPrenom() and getNom() joined by a space; for example, fieldId
     * 23 sits at position 2 and yields form_error_model_23. An unlisted id returns null.
     */
    static String getErrorMessage(int fieldId, Context context) {
        String errorMessage = null;
        int pos = 0;
        for (int id : fieldIds) {
            if (id == fieldId) {
                errorMessage = context.getString(errorMessageIds[pos], SessionManager.getInstance().getCurrentBeneficiary().getPrenom() + " " + SessionManager.getInstance().getCurrentBeneficiary().getNom());
                break;
            }
            pos++;
        }
        return errorMessage;
    }

    /**
     * Refreshes the fragment once when contractLabel equals the display name of one of the current
     * beneficiary's contracts and the fragment is a RefreshableFragment. The break stops repeated
     * refreshes when several contracts share that name; otherwise nothing happens.
     */
    static void notifyContractSelected(Fragment fragment, String contractLabel, Context context) {
        List<Contract> contracts = SessionManager.getInstance().getCurrentBeneficiary().getContracts();
        for (Contract contract : contracts) {
            if (contractLabel.equals(contract.getDisplayName(context)) && fragment instanceof RefreshableFragment) {
                RefreshableFragment frag = (RefreshableFragment) fragment;
                frag.refresh();
                break;
            }
        }
    }

    /**
     * Reuses createTextField for styling and restored text, then turns the field into a read-only
     * trigger for a date picker whose choice is written back as formatted text.
     */
    static CustomEditText createDateField(final Context context, final FormRow row) {

        applyMargins();
        final CustomEditText editText = createTextField(context, row);
        // createTextField has already registered this view under the same key, so the list holds
        // it twice and toggleDependentViews applies the same visibility and clearing to it twice.
        if (row.getCheckDependsOn() != null) {
            registerView(editText, row.getCheckDependsOn());
        }
        // The picker opens on today's date. DatePickerDialog counts months from 0 while Joda
        // counts from 1, hence the -1 here and the +1 in the callback: March is 3 in Joda and 2 in
        // the dialog.
        final LocalDate localDate = LocalDate.now();
        final DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                String format = new LocalDate(year, monthOfYear + 1, dayOfMonth).toString(context.getString(R.string.date_pattern));
                editText.setText(format);
            }
        }, localDate.getYear(), localDate.getMonthOfYear() - 1, localDate.getDayOfMonth());

        // TYPE_NULL stops keyboard text entry, so the date can only arrive through the dialog
        // opened on click.
        editText.setInputType(InputType.TYPE_NULL);
        editText.requestFocus();
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });
        if (row.isHidden()) {
            editText.setVisibility(View.GONE);
        }
        return editText;
    }

    /**
     * Appends view to the list for dependency and stores the list back, which matters when
     * getViews has just created it; duplicates are not filtered.
     */
    static void registerView(View view, String dependency) {
        List<View> views = getViews(dependency);
        views.add(view);
        viewsByKey.put(dependency, views);
    }

    /**
     * Returns the stored list or, for an unknown key, a new empty list that is not stored until
     * the caller puts it back.
     */
    static List<View> getViews(String dependency) {
        List<View> listViews = viewsByKey.get(dependency);
        if (listViews == null) {
            listViews = new ArrayList<>();
        }
        return listViews;
    }


    /**
     * Builds a styled text field hinted with the row text, plus "*" when mandatory. The input type
     * starts as numeric and valueType then adjusts it: phone allows only digits, up to 10; zipCode
     * stays numeric, up to 5; number allows digits and '.'; email uses email text; date stays
     * numeric; any other or null valueType becomes plain text.
     */
    static CustomEditText createTextField(Context context, FormRow row) {
        applyMargins();
        CustomEditText label;
        label = new CustomEditText(context);
        if (row.getCheckDependsOn() != null) {
            registerView(label, row.getCheckDependsOn());
        }
        String text = row.resolveText(context);
        String title = text + (row.isMandatory() ? "*" : "");
        label.setMandatory(row.isMandatory());
        label.setHint(title);
        label.setLayoutParams(fullWidthParams);
        label.setBackgroundColor(ContextCompat.getColor(context, R.color.white_two));
        label.setHintTextColor(ContextCompat.getColor(context, R.color.title_secondary));
        label.setTextSize(14);
        label.setTextColor(ContextCompat.getColor(context, R.color.title_primary));
        label.setInputType(InputType.TYPE_CLASS_NUMBER);

        if ("phone".equals(row.getValueType())) {
            label.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            label.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        } else if ("zipCode".equals(row.getValueType())) {
            label.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        } else if ("number".equals(row.getValueType())) {
            label.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            label.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        } else if ("email".equals(row.getValueType())) {
            label.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (!"date".equals(row.getValueType())) {
            label.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        // Multiline rows override the input type chosen above with four-line free text and no
        // Enter action.
        if (row.isMultiline()) {
            label.setHorizontallyScrolling(false);
            label.setGravity(Gravity.TOP | Gravity.START);
            label.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            label.setLines(4);
            label.setSingleLine(false);
            label.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        }
        // Only the first content supplies the trailing drawable; a non-null but empty list throws
        // IndexOutOfBoundsException here.
        List<FormContent> icons = row.getContents();
        if (icons != null) {

            label.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icons.get(0).loadDrawable(context), null);
        }

        // Restores text from the view the session's progress listener holds under the same row
        // key; the cast assumes that view is a CustomEditText.
        if (SessionManager.getInstance().getProgressListener() != null && SessionManager.getInstance().getProgressListener().getViews().get(row.getKey()) != null) {
            final CustomEditText item = ((CustomEditText) SessionManager.getInstance().getProgressListener().getViews().get(row.getKey()));
            label.setText(item.getText());
        }
        if (row.isHidden()) {
            label.setVisibility(View.GONE);
        }
        return label;
    }

    /**
     * Builds a title text view. When a row is given, blank text (null, empty or whitespace) falls
     * back to the row text, and the label joins the row's dependency group; without a row, the
     * label is always visible.
     */
    public static CustomFontTextView createLabel(Context context, String text, int color, boolean mandatory, FormRow row) {

        applyMargins();
        CustomFontTextView titleTextView;
        titleTextView = new CustomFontTextView(context);
        if (row != null) {
            if (!StringUtils.isNotBlank(text)) {
                text = row.resolveText(context);
            }

            if (row.getCheckDependsOn() != null) {
                registerView(titleTextView, row.getCheckDependsOn());
            }
        }
        titleTextView.setLayoutParams(fullWidthParams);
        titleTextView.setTextSize(16);
        String title = text + (mandatory ? "*" : "");
        titleTextView.setTextColor(color);
        titleTextView.setText(title);
        titleTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        titleTextView.setVisibility(row != null && row.isHidden() ? View.GONE : View.VISIBLE);
        return titleTextView;
    }

    /**
     * Stacks a label over a two-column grid with one cell per row content. Colors, titles, icons
     * and types are gathered in four parallel lists of equal length, so position i in the adapter
     * refers to the same content in each; fileName is passed to IconTextAdapter unchanged.
     */
    static LinearLayout createGridField(Context context, final FormRow row, String fileName) {

        applyMargins();
        LinearLayout layout = new LinearLayout(context);
        CustomGridView gridView = new CustomGridView(context);
        CustomFontTextView titleTextView = createLabel(context, null, ContextCompat.getColor(context, R.color.title_primary), row.isMandatory(), row);
        List<Integer> colors = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<Drawable> icons = new ArrayList<>();
        List<String> types = new ArrayList<>();
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(fullWidthParams);
        layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        gridView.setStretchMode(GridView.STRETCH_SPACING_UNIFORM);
        gridView.setLayoutParams(fullWidthParams);
        gridView.setScrollContainer(false);
        gridView.setMandatory(row.isMandatory());
        // This stretch mode replaces the one set a few lines above, so columns stretch to fill the
        // width.
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setNumColumns(2);
        gridView.setMandatory(row.isMandatory());

        // Row contents must be non-null here, unlike in createTextField, where a null list is
        // skipped.
        for (FormContent content : row.getContents()) {
            colors.add(content.resolveColor(context));
            titles.add(ResourceUtils.getStringResource(context, content.getTitleId(), empty));
            icons.add(content.loadDrawable(context));
            types.add(content.getType());
        }

        gridView.setAdapter(new IconTextAdapter(context, colors, titles, icons, types, fileName));

        gridView.setHorizontalSpacing(5);
        gridView.setClipToPadding(false);
        gridView.setClickable(true);
        layout.addView(titleTextView);
        layout.addView(gridView);
        return layout;
    }


    /**
     * Builds a switch titled with the row text, plus "*" when mandatory, and restores its checked
     * state before any listener exists, so restoring never runs toggleDependentViews. Only
     * check-action rows get a listener, which recolors the switch, moves focus to its LinearLayout
     * parent when turned on, and shows or hides the dependent views.
     */
    static CustomSwitch createSwitch(final Context context, final FormRow row) {

        applyMargins();
        final CustomSwitch switchText;
        switchText = new CustomSwitch(context);
        switchText.setLayoutParams(fullWidthParams);
        switchText.setTextColor(ContextCompat.getColor(context, R.color.title_primary));
        switchText.setMandatory(row.isMandatory());
        switchText.setTextSize(16);
        String text = row.resolveText(context);
        String title = text + (row.isMandatory() ? "*" : "");
        switchText.setText(title);


        if (SessionManager.getInstance().getProgressListener() != null && SessionManager.getInstance().getProgressListener().getViews().get(row.getKey()) != null) {
            final CustomSwitch item = ((CustomSwitch) SessionManager.getInstance().getProgressListener().getViews().get(row.getKey()));
            switchText.setChecked(item.isChecked());
        }

        if (row.isCheckAction()) {
            switchText.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    switchText.updateColors(b);
                    if (b && switchText.getParent() instanceof LinearLayout) {
                        ((LinearLayout) switchText.getParent()).requestFocus();
                    }
                    toggleDependentViews(context, row, b);

                }
            });
        }
        return switchText;
    }

    /**
     * Looks up the views registered with this switch's row key as their checkDependsOn and sets
     * them VISIBLE when b is true and GONE otherwise. EditText views are cleared on every toggle,
     * in both directions. Before a visible view is hidden, the keyboard is hidden, which requires
     * context to be a MainActivityBase; null entries are skipped.
     */
    private static void toggleDependentViews(Context context, FormRow row, boolean b) {
        List<View> views = viewsByKey.get(row.getKey());
        if (views != null) {
            for (View v : views) {
                if (v != null) {
                    if (!b && v.getVisibility() == View.VISIBLE) {
                        ((MainActivityBase) context).hideKeyboard();
                    }
                    v.setVisibility(b ? View.VISIBLE : View.GONE);
                    if (v instanceof EditText) {
                        ((EditText) v).setText(null);
                    }
                }
            }
        }
    }


    static LoaderButton createButton(Context context, FormRow row) {

        applyMargins();
        LoaderButton loaderButton;
        loaderButton = new LoaderButton(context);
        loaderButton.setLayoutParams(fullWidthParams);
        loaderButton.setTextSize(16);
        loaderButton.setText(row.resolveText(context));
        loaderButton.setBackgroundColor(ContextCompat.getColor(context, R.color.button_primary));
        return loaderButton;
    }

    /**
     * Reads a field's value as a string: text for spinners and edit texts, "1" or "0" for
     * switches, and "" for grids and for unknown views, which also log a warning. Branches are
     * tested in this order, so a view matching several types takes the first.
     */
    public static String getFieldValue(View field) {

        String value = "";
        if (field instanceof CustomBetterSpinner) {
            value = ((CustomBetterSpinner) field).getText().toString();
        } else if (field instanceof CustomEditText) {
            value = ((CustomEditText) field).getText().toString();
        } else if (field instanceof CustomGridView) {
            value = "";
        } else if (field instanceof CustomSwitch) {
            value = ((CustomSwitch) field).isChecked() ? "1" : "0";
        } else {
            Log.w(FormViewFactory.class.getSimpleName() + " checkMandatoryFields", "field type not managed - " + field);
        }
        return value;
    }
}
