/*
 * Recycler adapter for the account screen: position 0 is a profile header bound to an
 * AccountViewHolder, and each later position is a contract card bound to a ContractViewHolder. The
 * displayed beneficiary and the contract list are read from the SessionManager singleton at
 * construction and again on refresh. Header and card taps all use listeners from one factory,
 * which chooses the navigation call on MainActivityBase by the clicked view's id and logs an
 * analytics event when the listener carries a label.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.fragments.demands.ContractSection;
import com.selvivan.henner.core.fragments.settings.AccountBaseFragment;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.contract.Contract;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.models.user.BeneficiaryRelationship;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.utils.ImageUtils;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.views.cards.AccountViewHolder;
import com.selvivan.henner.core.views.cards.ContractViewHolder;

public abstract class AccountCardsAdapter<T extends RecyclerView.ViewHolder> extends HeaderAdapter<Contract, RecyclerView.ViewHolder, RecyclerView.ViewHolder> {

    /**
     * Used for strings, images, toasts, analytics and navigation; navigation only happens when it
     * is a MainActivityBase.
     */
    private final Context context3;
    private final Fragment fragment;

    /**
     * Both this and footerView are assigned while binding the header, to the holder's new-demands
     * count text and its requests circle view.
     */
    private TextView headerView;
    private View footerView;
    /**
     * Beneficiary found by the session's beneficiary id; it supplies the header content and is
     * matched against each contract's beneficiaries.
     */
    private Beneficiary beneficiary;

    public AccountCardsAdapter(final Context context2, final Fragment fragment2) {
        super(context2, SessionManager.getInstance().getCurrentBeneficiary().getContracts());

        context3 = context2;
        fragment = fragment2;

        // Runs after the super call so the beneficiary field is set before any row is bound.
        loadBeneficiary();
    }

    /**
     * Re-reads the session data and redraws every row; call it after the session's beneficiary or
     * contracts change.
     */
    public void refresh() {
        loadBeneficiary();
        notifyDataSetChanged();
    }

    private void loadBeneficiary() {
        final SessionManager sm = SessionManager.getInstance();
        // The displayed beneficiary is looked up by id in getBeneficiaries, while the contract
        // list is taken from getCurrentBeneficiary.
        beneficiary = SessionManager.getInstance().getBeneficiaries().get(sm.getBeneficiaryId());
        items2 = sm.getCurrentBeneficiary().getContracts();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {
        // Position 0 is the header; any position i above 0 maps to contract i - 1, so position 3
        // binds items2.get(2).
        if (i == 0) {
            final AccountViewHolder holder = (AccountViewHolder) h;
            // Header
            holder.getSettingsImage().setOnClickListener(createClickListener("Mes param\u00e8tres", null));
            ImageUtils.setBeneficiaryImage(context3, holder.getPictureImage(), beneficiary, AppPreferences.getPicturePath());
            holder.getPictureImage().setOnClickListener(createClickListener("Visualiser mon profil", null));
            holder.setFullName(beneficiary.formatName(false));
            holder.getFullNameText().setOnClickListener(createClickListener("\u00c9diter mon profil", null));
            holder.setEmail(beneficiary.getCoordonneesPostalesEtMobiles() == null ? null : beneficiary.getCoordonneesPostalesEtMobiles().getEmail());
            holder.getTpCardLayout().setOnClickListener(createClickListener(null, null));
            holder.getDemandsLayout().setOnClickListener(createClickListener("Acc\u00e8s mes demandes", null));
            headerView = holder.getNewDemandsCountText();
            footerView = holder.getRequestsCircleView();

            // The teletransmission badge is shown only when the session has hospital
            // authorization; otherwise its text view is hidden.
            if (SessionManager.getInstance().hasHospitalAuthorization()) {
                // State code "O" gives the enabled text with the Badge_Stroke_Two style, "MAJ" the
                // update text, and any other value, null included, the disabled text.
                if ("O".equals(beneficiary.getDonneesSecuriteSociale().getCodeEtatTeletransmission())) {
                    holder.setTeletransmission(context3.getString(R.string.ctv_transmission_enabled));
                    holder.setTeletransmissionBackground(R.style.TextView_Badge_Stroke_Two);
                } else if ("MAJ".equals(beneficiary.getDonneesSecuriteSociale().getCodeEtatTeletransmission())) {
                    holder.setTeletransmission(context3.getString(R.string.ctv_transmission_update));
                    holder.setTeletransmissionBackground(R.style.TextView_Badge_Stroke);
                } else {
                    holder.setTeletransmission(context3.getString(R.string.ctv_transmission_disabled));
                    holder.setTeletransmissionBackground(R.style.TextView_Badge_Stroke);
                }

                // In the "MAJ" state a tap only shows a short toast; in every other state it goes
                // through the shared listener, which opens the teletransmission form.
                if ("MAJ".equals(beneficiary.getDonneesSecuriteSociale().getCodeEtatTeletransmission())) {
                    holder.getTeletransmissionText().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(context3, context3.getString(R.string.ctv_transmission_update_msg), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    holder.getTeletransmissionText().setOnClickListener(createClickListener("Activer ou d\u00e9sactiver la t\u00e9l\u00e9transmission", null));
                }
            } else {
                holder.getTeletransmissionText().setVisibility(View.GONE);
            }
        } else {
            final Contract c = items2.get(i - 1);
            // A card is bound only when the contract contains the displayed beneficiary; otherwise
            // the holder is not bound at all.
            final Beneficiary b = c.findBeneficiary(beneficiary.getIdentifiant());

            if (b != null) {
                ContractViewHolder holder = (ContractViewHolder) h;
                // Contract
                holder.itemView.setOnClickListener(createClickListener("Acc\u00e8s d\u00e9tails d'un contrat", c));
                holder.bind(c, b, c.getHolderSince());
            }
        }
    }

    /**
     * The action depends on the clicked view's id, not on the arguments: value is only the
     * analytics label, and contract is used only by the fallback branch that opens a contract.
     * Nothing happens unless context3 is a MainActivityBase.
     */
    private View.OnClickListener createClickListener(final String value, final Contract contract) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context3 instanceof MainActivityBase) {
                    final int id = v.getId();
                    if (id == R.id.iv_account_settings) {
                        ((MainActivityBase) context3).showSettings();
                    } else if (id == R.id.iv_picture_account || id == R.id.cftv_fullname_with_edit) {
                        // asAF becomes true if, in any contract of the current beneficiary, the
                        // entry with the same identifiant has relationship code AF; the result is
                        // passed to showUserProfile.
                        boolean asAF = false;
                        final Beneficiary currentBeneficiary = SessionManager.getInstance().getCurrentBeneficiary();
                        for (Contract tempContract : currentBeneficiary.getContracts()) {
                            for (Beneficiary beneficiary : tempContract.getBeneficiaries()) {
                                asAF |= (currentBeneficiary.getIdentifiant().equals(beneficiary.getIdentifiant())
                                        && BeneficiaryRelationship.AF.equals(beneficiary.getCodeLienParente()));
                            }
                        }

                        ((MainActivityBase) context3).showUserProfile(asAF, true);
                    } else if (id == R.id.rl_tp_card) {
                        // The storage permission request runs only when the fragment is an
                        // AccountBaseFragment.
                        if (fragment instanceof AccountBaseFragment) {
                            ((AccountBaseFragment) fragment).requestStoragePermissions();
                        }
                    } else if (id == R.id.rl_my_demands) {
                        ((MainActivityBase) context3).showMyDemands();
                    } else if (id == R.id.cftv_teletransmission) {
                        ((MainActivityBase) context3).showFormTest(ContractSection.TELETRANSMISSION.getFormType(), null, -1L, ContractSection.TELETRANSMISSION.getFormTitle(), ContractSection.TELETRANSMISSION.getFormLabel());
                    } else {
                        ((MainActivityBase) context3).showContract(contract);
                    }

                    // Tracking runs after navigation and only for listeners created with a label.
                    if (value != null) {
                        Analytics.trackEvent(
                                context3,
                                Screen.Account.getLabel(),
                                EventAction.Click.getLabel(),
                                value
                        );
                    }
                }
            }
        };

    }

    /**
     * Inflates the contract card layout; it is protected, so a subclass can override it, and
     * createHolder delegates here.
     */
    protected ContractViewHolder createContractViewHolder(ViewGroup g) {
        return new ContractViewHolder(LayoutInflater.from(g.getContext()).inflate(R.layout.ui_account_cardview_contract, g, false), this.context3);
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup g) {
        return createContractViewHolder(g);
    }

    @Override
    public int getItemCount() {
        // Sorts the beneficiary's contracts on each count query. The count is the contract list
        // size plus one header row, so an empty list still shows the header.
        beneficiary.sortContracts();
        return items2.size() + 1;
    }

    public Fragment getFragment() {
        return this.fragment;
    }
}
