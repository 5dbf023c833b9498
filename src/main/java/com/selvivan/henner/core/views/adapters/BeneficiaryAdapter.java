/*
 * Binds beneficiaries to cards in a RecyclerView, showing initials, name, birth date and, when a
 * social security number exists, that number and the affiliation. In restricted mode, each card
 * hides its checkbox and gets edit and delete buttons. These open forms through MainActivityBase
 * when canEdit is set, and otherwise show a toast. In unrestricted mode, the checkbox marks the
 * session's current beneficiary. Tapping a card or checking its box makes that beneficiary current
 * in SessionManager, stores it as the default in AppPreferences, refreshes the activity's
 * fragments and notifies the optional listener.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.fragments.demands.ContractSection;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.push.DeviceInformationUpdater;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.utils.ImageUtils;
import com.selvivan.henner.core.views.cards.BeneficiaryViewHolder;

import java.util.List;

public class BeneficiaryAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<Beneficiary> beneficiaries;
    /**
     * Chooses between the edit/delete mode (true) and the selection mode (false) for every card.
     */
    private final boolean restricted;
    /**
     * Read only in restricted mode; when false, both buttons show the toast instead of opening a
     * form.
     */
    private final boolean canEdit;
    /**
     * Passed unchanged as the owner argument to both the edit and remove forms.
     */
    private final String ownerId;
    /**
     * May be null; it is called last, after a selection has been stored and the fragments
     * refreshed.
     */
    private final DeviceInformationUpdater onChangeListener;

    public BeneficiaryAdapter(Context context, List<Beneficiary> beneficiaries, boolean restricted, boolean canEdit, String ownerId, DeviceInformationUpdater listener) {
        this.context = context;
        this.beneficiaries = beneficiaries;
        this.restricted = restricted;
        this.canEdit = canEdit;
        this.ownerId = ownerId;
        this.onChangeListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ui_cardview_beneficiary, parent, false);

        return new BeneficiaryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates BeneficiaryViewHolder.
        final BeneficiaryViewHolder h = (BeneficiaryViewHolder) holder;

        final Beneficiary b = beneficiaries.get(position);

        h.getInitialsImage().setImageDrawable(ImageUtils.createInitialsDrawable(context,
                b.getPrenom(),
                b.getNom(),
                b.getCodeLienParente()));

        h.getNameText().setText(b.formatName(false));
        // The birth date is formatted with the pattern held in the date_pattern string resource.
        h.getBirthdateText().setText(b.getDateNaissance().toString(context.getString(R.string.date_pattern)));

        // Assumes every beneficiary has social security data; only the NNI inside it may be empty.
        String nni = b.getDonneesSecuriteSociale().getNni();

        // NNI and affiliation lines are only shown when the NNI is non-empty; otherwise they
        // are hidden.
        if (!org.apache.commons.lang3.StringUtils.isEmpty((CharSequence) nni)) {
            String formattedNni = String.format(context.getString(R.string.cv_select_beneficiary_tv_nni),
                    nni);
            String formattedAffiliation = String.format(context.getString(R.string.cv_select_beneficiary_tv_organization_membership),
                    b.getDonneesSecuriteSociale().getOrganismeAffiliation());

            h.getNniText().setText(formattedNni);
            h.getAffiliationText().setText(formattedAffiliation);

            h.getNniText().setVisibility(View.VISIBLE);
            h.getAffiliationText().setVisibility(View.VISIBLE);
        } else {
            h.getNniText().setVisibility(View.GONE);
            h.getAffiliationText().setVisibility(View.GONE);
        }

        // Restricted cards hide the selection checkbox and show the details layout with the
        // buttons.
        if (restricted) {
            h.getCheckBox().setVisibility(View.GONE);
            h.getDetailsLayout().setVisibility(View.VISIBLE);

            // The message names the session's current beneficiary, not the one shown on this card.
            String message = String.format(context.getString(R.string.toast_no_beneficiary_details_access),
                    SessionManager.getInstance().getCurrentBeneficiary().formatName(false));
            // One toast is built per bind and shared by both buttons' listeners.
            final Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);

            h.getDeleteButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canEdit) {
                        // Delete opens the remove-beneficiary form; edit below opens the edit
                        // form.
                        openEditOrRemove(false);
                    } else {
                        toast.show();
                    }
                }
            });

            h.getEditButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canEdit) {
                        openEditOrRemove(true);
                    } else {
                        toast.show();
                    }
                }
            });
        } else {

            // A recycled holder's old listener is detached before the checked state is set, so
            // it cannot fire for this change.
            h.getCheckBox().setOnCheckedChangeListener(null);
            // The box is checked only for the beneficiary whose id equals the session's id, so
            // recycled holders are reset either way.
            if (b.getIdentifiant().equals(SessionManager.getInstance().getBeneficiaryId())) {
                h.getCheckBox().setChecked(true);
            } else {
                h.getCheckBox().setChecked(false);
            }

            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectBeneficiary(b);
                }
            });

            // This is attached after setChecked, so binding never triggers a selection; unchecking
            // a box does nothing.
            h.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    if (checked) {
                        selectBeneficiary(b);
                    }
                }
            });
        }
    }

    /**
     * The order matters: the session id is set and its extras and refunds are reset before
     * preferences, fragments and the listener see the new beneficiary.
     */
    private void selectBeneficiary(Beneficiary b) {
        SessionManager.getInstance().setBeneficiaryId(b.getIdentifiant());
        SessionManager.getInstance().clearExtras();
        SessionManager.getInstance().filterRefunds();

        // Unlike NetworkCareAdapter.bindHeader, which passes a per-beneficiary name, this init
        // gets null before the default id is written.
        AppPreferences.init(context, null);
        AppPreferences.setDefaultBeneficiaryId(b.getIdentifiant());

        if (context instanceof MainActivityBase) {
            ((MainActivityBase) context).refreshFragments();
        }

        if (onChangeListener != null) {
            onChangeListener.onDeviceInformationUpdated();
        }
    }

    @Override
    public int getItemCount() {
        return beneficiaries.size();
    }

    /**
     * Both forms get ownerId and -1L; nothing happens when the context is not a MainActivityBase.
     */
    private void openEditOrRemove(boolean isEdit) {
        if (context instanceof MainActivityBase) {
            if (isEdit) {
                ((MainActivityBase) context).showFormTest(ContractSection.EDIT_BENEFICIARY.getFormId(),
                        ownerId,
                        -1L,
                        ContractSection.EDIT_BENEFICIARY.getTitle(),
                        ContractSection.EDIT_BENEFICIARY.getSubtitle());
            } else {
                ((MainActivityBase) context).showFormTest(ContractSection.REMOVE_BENEFICIARY.getFormId(),
                        ownerId,
                        -1L,
                        ContractSection.REMOVE_BENEFICIARY.getTitle(),
                        ContractSection.REMOVE_BENEFICIARY.getSubtitle());
            }
        }
    }
}
