/*
 * Shows a single-choice dialog of the affiliation-certificate languages from the session reference
 * table. The abstract onLanguageSelected callback receives the tapped item.
 */
package com.selvivan.henner.core.views.widgets;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.SessionManager;

import java.util.ArrayList;
import java.util.List;

public abstract class LanguageSelector {

    public abstract void onLanguageSelected(GenericKeyValueItem language);

    public void show(Context context) {
        List<GenericKeyValueItem> languages = SessionManager.getInstance().getReferenceTable().getLanguesCertificatsAffiliation();
        List<String> labels = new ArrayList<>();
        for (GenericKeyValueItem language : languages) {
            labels.add(language.getLabel());
        }
        // With no languages, no dialog appears and the callback is never called.
        if (labels.isEmpty()) {
            return;
        }
        // The index maps directly into languages because labels were built in the same order.
        // Nothing is preselected, and the dialog closes before the callback runs.
        new AlertDialog.Builder(context).setTitle(context.getString(R.string.my_demands_choose_language)).setSingleChoiceItems(labels.toArray(new String[0]), -1, (dialog, which) -> {
            dialog.dismiss();
            onLanguageSelected(languages.get(which));
        }).show();
    }
}
