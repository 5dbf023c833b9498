/*
 * Network care list whose first row is a feature header and whose other rows are either ResMed
 * partner cards or rows bound by the parent adapter. Items sit one index behind their row because
 * the header takes position 0. With care or refund authorization the header shows the favourites
 * area; otherwise it shows a not-available card stretched to fill its parent. addCardTypes turns
 * NetworkType.availableTypes into parallel lists of colors, labels, icons, spans, text colors and
 * highlight flags, and createAdapter hands these to a ServiceMenuAdapter.
 */
package com.selvivan.henner.uhcglobal.network.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.resMed.ResMedPartner;
import com.selvivan.henner.core.views.adapters.NetworkCareAdapter;
import com.selvivan.henner.core.views.listeners.ConfirmListener;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.activities.MainActivity;
import com.selvivan.henner.uhcglobal.resmed.NetworkType;
import com.selvivan.henner.uhcglobal.network.holders.NetworkFeatureHolder;
import com.selvivan.henner.uhcglobal.network.holders.ResMedPartnerHolder;

import java.util.ArrayList;
import java.util.List;

public class InterNetworkAdapter extends NetworkCareAdapter {

    private final Context context;
    /**
     * Filled in addCardTypes with one text color int per card type, index-aligned with the other
     * card lists.
     */
    private List<Integer> selectedIcons;
    /**
     * One false flag per card type, passed to setHighlighted, so every card starts unhighlighted.
     */
    private List<Boolean> selectedFlags;

    public InterNetworkAdapter(Context context, List<Object> items, ConfirmListener confirmListener) {
        super(context, items, confirmListener);
        this.context = context;
    }

    @Override
    public NetworkFeatureHolder inflateHeader(ViewGroup parent) {
        return new NetworkFeatureHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_inter_network_header, parent, false));
    }

    @Override
    protected ResMedPartnerHolder createHolder(ViewGroup parent) {
        return new ResMedPartnerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_network_cardview_favourite, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            bindHeader(holder);
        } else if (items.get(position - 1) instanceof ResMedPartner) {
            final ResMedPartner partner = (ResMedPartner) items.get(position - 1);
            final ResMedPartnerHolder partnerHolder = (ResMedPartnerHolder) holder;
            // A tap switches the activity's toolbar mode and then opens that partner's details.
            partnerHolder.itemView.setOnClickListener(view -> {
                if (context instanceof MainActivityBase) {
                    ((MainActivity) context).setToolbarMode(true);
                    ((MainActivity) context).showResMedDetails(partner);
                }
            });
            partnerHolder.bind(partner, getConfirmListener());
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    private void bindHeader(RecyclerView.ViewHolder holder) {
        NetworkFeatureHolder headholder = (NetworkFeatureHolder) holder;

        if (SessionManager.getInstance().hasCareAuthorization() || SessionManager.getInstance().hasRefundAuthorization()) {
            setupHeader(headholder);
            // The no-favourites layout is visible only when the session's partner list is empty.
            headholder.getNoFavoritesLayout2().setVisibility(SessionManager.getInstance().getPartners().isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            // Without either authorization, the card holding the not-available layout is resized
            // to match its parent in both directions, and the favourites text is hidden.
            CardView cardview = (CardView) headholder.getFeatureNotAvailableLayout().getParent();
            cardview.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            headholder.getFeatureNotAvailableLayout().setVisibility(View.VISIBLE);
            headholder.getFavouritesText().setVisibility(View.GONE);
        }

        // The parent's header binding runs only when spans exist, the list is non-empty, and no
        // card has span 3. Since addCardTypes gives 3 to every type other than CarteBlanche and
        // Other, types [CarteBlanche, Other] give spans [1, 0] and the parent binds, while any
        // additional type adds a 3 and skips it.
        if (getGridSpans() != null && !getGridSpans().isEmpty() && !(getGridSpans().contains(3))) {
            super.bindHeader(headholder);
        }
    }

    @Override
    protected void addCardTypes() {

        // The two local lists are recreated on every call, so they hold exactly one entry per type
        // from this pass.
        selectedIcons = new ArrayList<>();
        selectedFlags = new ArrayList<>();

        for (NetworkType cardType : NetworkType.availableTypes()) {

            getColors().add(ContextCompat.getColor(context, cardType.getBackgroundColorRes()));
            getLabels().add(context.getString(cardType.getLabelRes()));

            getIcons().add(ContextCompat.getDrawable(context, cardType.getIconRes()));
            // Span rule: CarteBlanche gets 1, Other gets 0, and every other type gets 3.
            getGridSpans().add(NetworkType.CarteBlanche.equals(cardType) ? 1 : NetworkType.Other.equals(cardType) ? 0 : 3);
            selectedIcons.add(ContextCompat.getColor(context, cardType.getTextColorRes()));

            selectedFlags.add(false);
        }
    }

    @Override
    protected ServiceMenuAdapter createAdapter() {
        // The lists filled in addCardTypes are passed in directly; the highlight flags and text
        // colors are set on the new adapter afterwards.
        ServiceMenuAdapter serviceMenuAdapter =
            new ServiceMenuAdapter(context, getColors(), getLabels(), getIcons(), getSubtitles(), getGridSpans(), 14);
        serviceMenuAdapter.setHighlighted(selectedFlags);
        serviceMenuAdapter.setTextColors(selectedIcons);
        return serviceMenuAdapter;
    }
}
