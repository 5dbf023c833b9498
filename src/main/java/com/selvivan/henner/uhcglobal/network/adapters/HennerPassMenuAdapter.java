/*
 * Customises the demand grid for the pass screen. Each grid cell is a DemandType category whose
 * color, icon and label come from that enum, and each position builds a map of menu entries.
 * Entries map a string resource title to a section code and are kept in LinkedHashMaps, so
 * insertion order is display order. Session authorizations decide which entries appear and under
 * which title. The hospital help entry goes to the main activity's health check instead of a form,
 * and only positions 0 to 4 render real cells.
 */
package com.selvivan.henner.uhcglobal.network.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.selvivan.henner.core.fragments.demands.ContractSection;
import com.selvivan.henner.core.fragments.demands.ContractSectionType;
import com.selvivan.henner.core.fragments.demands.HelpCategory;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.views.adapters.DemandGridAdapter;
import com.selvivan.henner.core.views.widgets.MyDemandsGridItem;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.activities.MainActivity;
import com.selvivan.henner.uhcglobal.demands.DemandType;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

class HennerPassMenuAdapter extends DemandGridAdapter {

    /**
     * Kept for resource lookups in bindGridItem and for the activity cast in openCategoryForm.
     */
    private final Context context;

    HennerPassMenuAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void addTpCardEntries(Map<Integer, Map<Integer, String>> entries, Map<Integer, String> menuEntry) {
        menuEntry.put(ContractSection.HENNER_PASS_RETURN.getTitleRes(), ContractSection.HENNER_PASS_RETURN.getCode());
        if (SessionManager.getInstance().hasDentalAuthorization()) {
            entries.put(ContractSectionType.TP_CARD_HENNER_PASS.getTitleRes(), menuEntry);
        } else {
            entries.put(ContractSectionType.HENNER_PASS.getTitleRes(), menuEntry);
        }
    }

    @Override
    protected void openCategoryForm(String category, int menuEntry, int position) {
        // Matches on the entry's title resource id; every other entry goes through the parent's
        // form flow.
        if (HelpCategory.HOSPITAL_HELP.getTitleRes() == menuEntry) {
            ((MainActivity) context).checkHealthState();
        } else {
            super.openCategoryForm(category, menuEntry, position);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the first five categories are displayed
        if (position > 4) {
            return new View(parent.getContext());
        } else {
            return super.getView(position, convertView, parent);
        }
    }

    @Override
    protected HashMap<Integer, Map<Integer, String>> buildMenuEntries(int position) {
        // LinkedHashMap keeps entries in the order they are put, although the declared return type
        // is HashMap.
        HashMap<Integer, Map<Integer, String>> menuEntries = new LinkedHashMap<>();
        Map<Integer, String> menuEntry = new LinkedHashMap<>();

        switch (position) {
            case 0:
                // Teletransmission entry depends on its current status
                if (SessionManager.getInstance().hasHospitalAuthorization()) {
                    String status = SessionManager.getInstance().getCurrentBeneficiary().getDonneesSecuriteSociale().getCodeEtatTeletransmission();
                    // Status "O" picks the disable title, "MAJ" picks the update title, and
                    // anything else, including null, picks the enable title. For "MAJ" the stored
                    // code is null instead of the teletransmission code.
                    menuEntry.put("O".equals(status) ? R.string.form_disable_teletransmission : "MAJ".equals(status) ? R.string.form_update_teletransmission : R.string.form_enable_teletransmission,
                            "MAJ".equals(status) ? null : ContractSection.TELETRANSMISSION.getCode());
                }
                menuEntry.put(ContractSection.ADD_EDIT_REMOVE_BENEFICIARY.getTitleRes(), ContractSection.ADD_EDIT_REMOVE_BENEFICIARY.getCode());
                menuEntry.put(ContractSection.GUARANTEES.getTitleRes(), ContractSection.GUARANTEES.getCode());
                menuEntries.put(getCategoryTitleRes(position), menuEntry);
                break;
            case 1:
                menuEntry.put(ContractSection.PEC.getTitleRes(), ContractSection.PEC.getCode());
                menuEntries.put(getCategoryTitleRes(position), menuEntry);
                break;
            case 2:
                // Position 2 hands the whole map to the parent's document entries, and the local
                // menuEntry goes unused.
                addDocumentEntries(menuEntries);
                break;
            case 4:
                // Position 4 files an empty entry map under its category title.
                menuEntries.put(getCategoryTitleRes(position), menuEntry);
                break;
            // Position 3, and any position without its own case, gets a single free-request entry.
            default:
                menuEntry.put(ContractSection.FREE_REQUEST.getTitleRes(), ContractSection.FREE_REQUEST.getCode());
                menuEntries.put(getCategoryTitleRes(position), menuEntry);
                break;
        }
        return menuEntries;
    }

    @Override
    protected int getCategoryTitleRes(int position) {
        // Indexes DemandType by grid position, so a position at or beyond the number of enum
        // constants throws.
        return DemandType.values()[position].getLabelRes();
    }

    @Override
    protected void bindGridItem(int position, MyDemandsGridItem item) {
        DemandType menuCategory = DemandType.values()[position];
        // A resource id of zero means none is set, and the item keeps its existing background or
        // image.
        if (menuCategory.getColorRes() != 0) {
            item.getContainer().setBackgroundColor(ContextCompat.getColor(context, menuCategory.getColorRes()));
        }
        if (menuCategory.getIconRes() != 0) {
            item.getImageView().setBackground(ContextCompat.getDrawable(context, menuCategory.getIconRes()));
        }
        item.getTitle().setText(menuCategory.getLabelRes());

    }
}
