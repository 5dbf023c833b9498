/*
 * Fills a fixed six-cell grid where each cell takes its colour, icon and title from the
 * DemandCategory value at its position. Clicking a cell runs buildMenuEntries, which builds an
 * ordered map from section title resource to an ordered map of label resource to form key. The
 * click handler sets the activity title from the map's first key. It then starts the e-claiming
 * flow, opens one form directly, or passes the whole map to the activity as a list. Authorization
 * checks on SessionManager run at click time, so entries reflect the session state when the cell
 * is tapped.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.henner.core.AppView;
import com.selvivan.henner.core.StateAndMessagesDisplayer;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.fragments.demands.ContractSection;
import com.selvivan.henner.core.fragments.demands.DemandCategory;
import com.selvivan.henner.core.fragments.demands.DemandSection;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.ui.eclaiming.EclaimingCreator;
import com.selvivan.henner.core.views.widgets.MyDemandsGridItem;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Grid adapter whose cells carry no data objects; everything a cell shows or does is derived from
 * its position.
 */
public class DemandGridAdapter extends BaseAdapter{

    private final Context context;
    /**
     * Starts the e-claiming flow; filled by the Kodein injection in the constructor and null
     * before it runs.
     */
    @Inject private EclaimingCreator eclaimingController;
    /**
     * Receives every display and loading call forwarded by the callback built in
     * createEclaimingCallback.
     */
    @Inject private StateAndMessagesDisplayer demandPresenter;
    /**
     * Used only to record the e-claiming click before the flow starts.
     */
    @Inject private ReimbursementTagManager demandRepository;



    /**
     * The context must implement AndroidInjector, otherwise the cast throws ClassCastException; it
     * must also be a MainActivityBase for clicks to do anything.
     */
    public DemandGridAdapter(final Context context) {
        this.context = context;
        com.github.salomonbrys.kodein.jxinject.Jx.of((com.github.salomonbrys.kodein.Kodein) ((com.github.salomonbrys.kodein.android.AndroidInjector) context)
                .getInjector().kodein().getValue()).inject(this);
    }

    @Override
    public int getCount() {
        // Fixed at six cells; bindGridItem and getCategoryTitleRes index DemandCategory.values()
        // by position, so that enum needs at least six values.
        return 6;
    }

    @Override
    public Object getItem(int position) {
        // No backing item: cell content comes from position, so callers must not rely on getItem
        // or getItemId.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh item view is built on every call and convertView is ignored, so each scroll
        // re-inflates and re-binds.
        final MyDemandsGridItem gridItem = new MyDemandsGridItem(parent
                .getContext());
        bindGridItem(position, gridItem);
        // The listener captures position, and the menu is rebuilt on each click so the
        // authorization checks use the current session.
        gridItem.setOnClickListener(v -> {
            HashMap<Integer, Map<Integer, String>> itemLabels;
            // Clicks from any other kind of context are ignored entirely.
            if (context instanceof MainActivityBase) {
                itemLabels = buildMenuEntries(position);
                // The map is a LinkedHashMap, so the first key is the first section inserted: the
                // category title for most positions, and the support-documents title for position
                // 3. Every switch branch puts at least one key, so index 0 always exists.
                final int keyTitle = (Integer) itemLabels.keySet().toArray()[0];
                ((MainActivityBase) context).setTitleText(context.getString(keyTitle));
                int id = -1;
                String label = "";
                int size = 0;
                // After the loop, size is the entry count of the last section, while label and id
                // come from the last section that has entries. For example, position 2 gives one
                // section holding only the PEC entry, so size is 1, label is the PEC form key and
                // id is the position-2 category title.
                for (Map.Entry<Integer, Map<Integer, String>> entrySet : itemLabels.entrySet()) {
                    size = entrySet.getValue().values().size();
                    if (size > 0) {
                        label = (String) entrySet.getValue().values().toArray()[0];
                        id = entrySet.getKey();
                    }
                }
                // The tag id is always the grid category's title, even when the map keys are
                // section titles (position 3).
                final int tagId = getCategoryTitleRes(position);
                // An empty last section only takes the e-claiming path when this cell's category
                // title equals the e-claiming title. Position 5 deliberately builds an empty
                // section to reach this case.
                if (size == 0 && DemandCategory.ECLAIMING.getTitleRes() == tagId) {
                    demandRepository.tagEclaimingClick();
                    showEclaimingDialog();
                } else if (size == 1 && itemLabels.entrySet().size() == 1) {
                    openCategoryForm(label, tagId, id);
                } else {
                    ((MainActivityBase) context).showMyDemandsList(itemLabels, tagId);
                }
            }
        });

        return gridItem;
    }

    /**
     * Returns a LinkedHashMap under the HashMap type, so insertion order is preserved and the
     * click handler depends on that order. Positions 0, 1, 2, 4 and 5 produce one section keyed by
     * the category title; position 3 produces several.
     */
    protected HashMap<Integer, Map<Integer, String>> buildMenuEntries(int position) {
        final HashMap<Integer, Map<Integer, String>> structuredItems = new LinkedHashMap<>();
        Map<Integer, String> finalEntries = new LinkedHashMap<>();

        switch (position) {

            case 0:

                // The teletransmission entry exists only with hospital authorization. Its label
                // follows the beneficiary's teletransmission state code: "O" gives disable, "MAJ"
                // gives update, and any other value, including null, gives enable.
                if (SessionManager.getInstance().hasHospitalAuthorization()) {
                    final String identifier = SessionManager.getInstance()
                            .getCurrentBeneficiary()
                            .getDonneesSecuriteSociale().getCodeEtatTeletransmission();

                    int labelRes;
                    if ("O".equals(identifier)) {
                        labelRes = R.string.form_disable_teletransmission;
                    } else if ("MAJ".equals(identifier)) {
                        labelRes = R.string.form_update_teletransmission;
                    } else {
                        labelRes = R.string.form_enable_teletransmission;
                    }
                    // In the "MAJ" case the entry is stored with a null form key instead of the
                    // teletransmission form key.
                    finalEntries.put(labelRes, "MAJ".equals(identifier) ? null
                            : ContractSection.TELETRANSMISSION.getFormKey());
                }
                finalEntries.put(ContractSection.ADD_EDIT_REMOVE_BENEFICIARY.getLabelRes(),
                        ContractSection.ADD_EDIT_REMOVE_BENEFICIARY.getFormKey());
                finalEntries.put(ContractSection.GUARANTEES.getLabelRes(), ContractSection.GUARANTEES.getFormKey());

                structuredItems.put(getCategoryTitleRes(position), finalEntries);

                break;

            case 1:
                finalEntries.put(ContractSection.BLANK_ESTIMATE.getLabelRes(),
                        ContractSection.BLANK_ESTIMATE.getFormKey());
                finalEntries.put(ContractSection.FILLED_ESTIMATE.getLabelRes(),
                        ContractSection.FILLED_ESTIMATE.getFormKey());

                structuredItems.put(getCategoryTitleRes(position), finalEntries);
                break;

            case 2:
                finalEntries.put(ContractSection.PEC.getLabelRes(), ContractSection.PEC.getFormKey());
                structuredItems.put(getCategoryTitleRes(position), finalEntries);
                break;

            case 3:
                addDocumentEntries(structuredItems);
                break;

            // Leaves the section empty on purpose; the click handler treats a zero-size section as
            // the e-claiming case.
            case 5:
                structuredItems.put(getCategoryTitleRes(position), finalEntries);
                break;

            // Reached by position 4 (and any position outside 0, 1, 2, 3 and 5): a single
            // free-request entry, which the click handler opens directly.
            default:
                finalEntries.put(ContractSection.FREE_REQUEST.getLabelRes(),
                        ContractSection.FREE_REQUEST.getFormKey());
                structuredItems.put(getCategoryTitleRes(position), finalEntries);
                break;
        }

        return structuredItems;
    }

    /**
     * Adds up to five sections in display order, keyed by DemandSection titles rather than the
     * grid category title. Each section gets a fresh map, so later puts never alter a section
     * already stored.
     */
    protected void addDocumentEntries(Map<Integer, Map<Integer, String>> structuredItems) {
        Map<Integer, String> finalEntries;
        finalEntries = new LinkedHashMap<>();
        finalEntries.put(ContractSection.HEALTH_CARD_PROOF.getLabelRes(),
                ContractSection.HEALTH_CARD_PROOF.getFormKey());
        finalEntries.put(ContractSection.RIB.getLabelRes(), ContractSection.RIB.getFormKey());
        finalEntries.put(ContractSection.PROOF_OF_ATTENDANCE.getLabelRes(), ContractSection.PROOF_OF_ATTENDANCE.getFormKey());
        finalEntries.put(ContractSection.BIRTH_CERTIFICATE.getLabelRes(), ContractSection.BIRTH_CERTIFICATE.getFormKey());

        structuredItems.put(DemandSection.SUPPORT_DOCUMENTS.getTitleRes(),
                finalEntries);

        finalEntries = new LinkedHashMap<>();
        finalEntries.put(ContractSection.DELISTING_CERTIFICATE.getLabelRes(),
                ContractSection.DELISTING_CERTIFICATE.getFormKey());
        finalEntries.put(ContractSection.REPUBLISHING_ESTIMATE.getLabelRes(),
                ContractSection.REPUBLISHING_ESTIMATE.getFormKey());
        finalEntries.put(ContractSection.PEC_REPUBLISHING.getLabelRes(),
                ContractSection.PEC_REPUBLISHING.getFormKey());

        // Display of this entry depends on client authorization
        if (SessionManager.getInstance().hasAdvanceAuthorization()) {
            finalEntries.put(ContractSection.DOWNLOAD_AFFILIATE_CERTIFICATE.getLabelRes(),
                    ContractSection.DOWNLOAD_AFFILIATE_CERTIFICATE.getFormKey());
        }

        structuredItems.put(DemandSection.ASK_DOCUMENTS.getTitleRes(),
                finalEntries);

        finalEntries = new LinkedHashMap<>();
        finalEntries.put(ContractSection.INFORMATIONS.getLabelRes(), ContractSection.INFORMATIONS.getFormKey());
        finalEntries.put(ContractSection.COMPLAINTS.getLabelRes(), ContractSection.COMPLAINTS.getFormKey());

        structuredItems.put(DemandSection.INFOS_COMPLAINTS.getTitleRes(),
                finalEntries);

        finalEntries = new LinkedHashMap<>();
        finalEntries.put(ContractSection.LEAVING_COMPANY.getLabelRes(), ContractSection.LEAVING_COMPANY.getFormKey());
        finalEntries
                .put(ContractSection.SET_UP_OWN_BUSINESS.getLabelRes(), ContractSection.SET_UP_OWN_BUSINESS.getFormKey());
        finalEntries.put(ContractSection.SUBSCRIBE_NEW_CONTRACT.getLabelRes(),
                ContractSection.SUBSCRIBE_NEW_CONTRACT.getFormKey());
        finalEntries.put(ContractSection.SPONSOR.getLabelRes(), ContractSection.SPONSOR.getFormKey());
        finalEntries.put(ContractSection.REFUND_COUNT.getLabelRes(), ContractSection.REFUND_COUNT.getFormKey());

        structuredItems.put(DemandSection.MORE_SERVICES.getTitleRes(),
                finalEntries);

        // The TP card section can only have content under dental authorization; addTpCardEntries
        // drops it when empty.
        finalEntries = new LinkedHashMap<>();
        if (SessionManager.getInstance().hasDentalAuthorization()) {
            finalEntries.put(ContractSection.TP_CARD_RETURN.getLabelRes(), ContractSection.TP_CARD_RETURN.getFormKey());
        }

        addTpCardEntries(structuredItems, finalEntries);
    }

    /**
     * Overridable hook that decides whether the TP card section is added. Without authorization
     * the map is empty, so position 3 then ends with the more-services section.
     */
    protected void addTpCardEntries(Map<Integer, Map<Integer, String>> structuredItems,
            Map<Integer, String> finalEntries) {
        // Don't display it if it's empty
        if(!finalEntries.isEmpty()) {
            structuredItems.put(DemandSection.TP_CARD.getTitleRes(), finalEntries);
        }
    }

    protected int getCategoryTitleRes(int position) {
        // Throws ArrayIndexOutOfBoundsException for a position beyond the enum's size.
        return DemandCategory.values()[position].getTitleRes();
    }

    protected void bindGridItem(int position, final MyDemandsGridItem gridItem) {
        // A colour or icon resource of 0 is treated as "none", and the view keeps its default for
        // that part; the title is always set.
        final DemandCategory fromValue = DemandCategory.values()[position];

        if (fromValue.getColorRes() != 0) {
            gridItem.getContainer().setBackgroundColor(
                    ContextCompat.getColor(context, fromValue.getColorRes()));
        }

        if (fromValue.getIconRes() != 0) {
            gridItem.getImageView()
                    .setBackground(
                            ContextCompat.getDrawable(context, fromValue.getIconRes()));
        }

        // Text
        gridItem.getTitle().setText(fromValue.getTitleRes());
    }

    // E-claiming dialog management

    private void showEclaimingDialog() {
        // The callback forwards every message and loading change from the e-claiming flow to the
        // injected displayer.
        eclaimingController.start(createEclaimingCallback());
    }

    // Form management

    protected void openCategoryForm(String name, int parentElement, int type) {
        ((MainActivityBase) context).showFormTest(name, null, -1L, parentElement, type);
    }

    /**
     * Anonymous AppView that has no presenter of its own (getPresenter returns null); each of its
     * display and loading methods delegates unchanged to demandPresenter.
     */
    protected AppView createEclaimingCallback() {
        return new AppView<BasePresenter> () {
            @Override
            public BasePresenter getPresenter() {
                return null;
            }

            @Override
            public void displayError(int errorRes) {
                demandPresenter.displayError(errorRes);
            }

            @Override
            public void displayError(String errorMessage) {
                demandPresenter.displayError(errorMessage);
            }

            @Override
            public void displayInformativeAlertDialog(int messageRes) {
                demandPresenter.displayInformativeAlertDialog(messageRes);
            }

            @Override
            public void displayInformativeAlertDialog(String message) {
                demandPresenter.displayInformativeAlertDialog(message);
            }

            @Override
            public void displayInformativeMessage(String message) {
                demandPresenter.displayInformativeMessage(message);
            }

            @Override
            public void displayInformativeMessage(int messageRes) {
                demandPresenter.displayInformativeMessage(messageRes);
            }

            @Override
            public void displayInformativeUncanceleableAlertDialog(int messageRes) {
                demandPresenter.displayInformativeUncanceleableAlertDialog(messageRes);
            }

            @Override
            public void setLoadingState(final String tag, final boolean isLoading) {
                demandPresenter.setLoadingState(tag, isLoading);
            }


        };
    }
}
