package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.fragments.refunds.RefundCategory;
import com.selvivan.henner.core.models.FamilyActResources;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.refund.ActFamily;
import com.selvivan.henner.core.models.refund.DispatchedCares;
import com.selvivan.henner.core.models.refund.Refund;
import com.selvivan.henner.core.utils.CurrencyFormatter;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.views.cards.DispatchedCareCategoryViewHolder;
import com.selvivan.henner.core.views.widgets.PageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a pager of dispatched-care slices as the header row and, below it, one card per act family
 * of the slice selected in the pager.
 */
public class DispatchedCaresAdapter extends HeaderAdapter<DispatchedCares, DispatchedCaresAdapter.DispatchedCaresPagerHolder, DispatchedCareCategoryViewHolder> {

    private final boolean amountNeeded;
    private int selectedIndex = 0;
    /**
     * Refund counts per family code, read once when the adapter is created; later session changes
     * do not show here until a new adapter is made.
     */
    private final Map<String, Integer> familyCounts = SessionManager.getInstance().getRefundCountByType();

    public DispatchedCaresAdapter(Context context, boolean withAmount) {
        super(context, SessionManager.getInstance().getDispatchedCares());
        this.amountNeeded = withAmount;
    }

    @Override
    public DispatchedCaresPagerHolder createHeaderHolder(ViewGroup parent) {
        return new DispatchedCaresPagerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_cardview_dispatched_cares_charts, parent, false));
    }

    @Override
    protected DispatchedCareCategoryViewHolder createHolder(ViewGroup parent) {
        return new DispatchedCareCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_cardview_dispatched_cares, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header row holds the pager; every other row is an act family of the selected slice,
        // so card row N shows family N-1.
        if (isHeaderPosition(position)) {
            DispatchedCaresPagerHolder headerHolder = ((DispatchedCaresPagerHolder) holder);
            // A rebound header keeps its pager, with its page, dots and listener.
            if (headerHolder.getPager().getAdapter() != null) {
                return;
            }
            headerHolder.getPager().setClipToPadding(false);
            headerHolder.getPager().setPadding(20, 0, 20, 0);
            // The pager adapter gets the activity's fragment manager, so context2 must be a
            // MainActivityBase or this cast throws.
            headerHolder.getPager().setAdapter(new DispatchedCaresPagerAdapter(((MainActivityBase) context2).getSupportFragmentManager(), amountNeeded));
            PageIndicator indicatorHelper = new PageIndicator(context2, headerHolder.getIndicatorContainer(), headerHolder.getPager(), R.drawable.indicator_circle);
            // One indicator dot per dispatched-care slice, the same count the pager adapter uses
            // for its pages.
            indicatorHelper.setPageCount(items2.size());
            indicatorHelper.refresh();
            headerHolder.getPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Selecting a page switches which slice the cards show, so the cards are
                    // rebound and not just the header.
                    int previousCount = getItemCount() - 1;
                    selectedIndex = position;
                    DispatchedCaresAdapter.this.notifyCardsChanged(previousCount);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            DispatchedCareCategoryViewHolder cardHolder = ((DispatchedCareCategoryViewHolder) holder);
            DispatchedCares dispatchedCare = items2.get(selectedIndex);
            ActFamily actFamily = dispatchedCare.getActFamilies().get(position - 1);
            cardHolder.getCategoryTitle().setText(actFamily.getLabel());
            Map<String, Integer> remainingCounts = remainingFamilyCounts(dispatchedCare);
            // The selected page index is also the refund category, so page order must match
            // RefundCategory.fromIndex.
            List<Refund> filteredRefunds = refundsFor(remainingCounts, actFamily, RefundCategory.fromIndex(selectedIndex));
            int refundCount = 0;
            // A family with no recorded count shows zero, except "AUTRES", which sums the counts
            // of every family missing from this slice; for example, leftover counts of 2 and 3
            // give 5.
            if (familyCounts.get(actFamily.getCode()) == null) {
                if ("AUTRES".equals(actFamily.getCode())) {
                    for (Map.Entry<String, Integer> entry : remainingCounts.entrySet()) {
                        refundCount += entry.getValue();
                    }
                }
            } else {
                refundCount = filteredRefunds.size();
            }

            // The rate is a fraction, so 0.35 shows as 35; a zero rate shows the percentage
            // without any refund count.
            String details = context2.getString(R.string.dispatched_cares_details_percent, (100f * actFamily.getRate())) +
                    (actFamily.getRate() == 0f ? "" : context2.getResources().getQuantityString(R.plurals.dispatched_cares_details_count, refundCount, refundCount));

            cardHolder.getCategoryDetails().setText(details);
            // The amount is only filled in when asked for and when the slice has a currency;
            // otherwise a recycled card's older amount is cleared.
            if (amountNeeded && dispatchedCare.getCurrencyCode() != null) {
                cardHolder.getCategoryAmount().setText(context2.getString(R.string.refund_details_defaut_amount, CurrencyFormatter.formatCurrency(actFamily.getAmount(), dispatchedCare.getCurrencyCode())));
            } else {
                cardHolder.getCategoryAmount().setText(null);
            }

            cardHolder.getCategoryIcon().setImageDrawable(ContextCompat.getDrawable(context2, FamilyActResources.getFamilyActDrawable(actFamily.getCode())));
            cardHolder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click with no matching refunds does nothing; the details screen receives
                    // the filtered list and the selected category index.
                    if (context2 instanceof MainActivityBase && !filteredRefunds.isEmpty()) {
                        Analytics.trackEvent(context2, Screen.Refunds.getLabel(), EventAction.Click.getLabel(), "Voir détails des cottisations");
                        ((MainActivityBase) context2).showDispatchedCaresDetails((ArrayList<Refund>) filteredRefunds, selectedIndex);
                    }
                }
            });
        }
    }

    /**
     * <p>
     *     Computes the grid of family counts not linked to families in the dispatchedCare and
     *     processes the discrepancy between the initial family count and the provided dispatchedCare
     * </p>
     * @param dispatchedCare one "slice" in the cake, {@link #familyCounts are initial family counts}
     * @return the remaining unused list of family counts needed for later processing
     */
    private Map<String, Integer> remainingFamilyCounts(DispatchedCares dispatchedCare) {
        // Works on a copy so that familyCounts keeps every family for the other slices.
        Map<String, Integer> def = new HashMap<>();
        def.putAll(familyCounts);
        for (Map.Entry<String, Integer> entry : familyCounts.entrySet()) {
            for (int index = 0; index < dispatchedCare.getActFamilies().size(); index++) {
                if (dispatchedCare.getActFamilies().get(index).getCode().equals(entry.getKey())) {
                    // this will remove families from the list if they were in dispatchedCareActFamilies
                    def.remove(entry.getKey());
                }
            }
        }

        return def;
    }

    /**
     * trims the {@code refunds} list to {@link Refund}s related to {@code actFamily} (or to the
     * remaining families of {@code def}) and matching the {@code category}
     *
     * @param def the transformed version of the {@link #familyCounts} grid
     * @param category filters refunds according to their "flags" (aka "estAAfficherXY")
     * @param actFamily the family related refunds to filter out
     *
     * @return the list of {@link Refund}s matching the couple 'actFamily','category'
     */
    private List<Refund> refundsFor(Map<String, Integer> def, ActFamily actFamily, RefundCategory category) {
        List<Refund> refunds = new ArrayList<>();
        // With no leftover families, or a known family with a positive rate, only refunds of this
        // family are kept; otherwise refunds of every leftover family are gathered.
        if (def.isEmpty() || (familyCounts.get(actFamily.getCode()) != null && actFamily.getRate() > 0f)) {
            for (Refund refund : SessionManager.getInstance().getRefunds()) {
                if (actFamily.getCode().equals(refund.getCodeFamilleActes())
                        && matchesFilter(refund, category)) {
                    refunds.add(refund);
                }
            }
        } else {
            for (Map.Entry<String, Integer> entry : def.entrySet()) {
                for (Refund refund : SessionManager.getInstance().getRefunds()) {
                    if (entry.getKey().equals(refund.getCodeFamilleActes())
                            && matchesFilter(refund, category)) {
                        refunds.add(refund);
                    }
                }
            }
        }
        return refunds;
    }

    /**
     * tests the provided {@code refund} {@code flag} along the provided {@code category}
     *
     * @param category a enumerated value to select which {@code flag} will be tested
     * @param refund an object to fish the {@code flag}s out of
     *
     * @return {@code true} if at least one {@code flag} from {@code refund} matches the provided {@code category}
     */
    private boolean matchesFilter(Refund refund, RefundCategory category) {
        // EXPENSES takes every refund whatever its flags; every other category needs its own
        // display flag set.
        return (category == RefundCategory.HENNER_REFUNDS && refund.isEstAAfficherRemboursementHenner()) ||
                (category == RefundCategory.OTHER_REFUNDS && refund.isEstAAfficherAutresMutuelles()) ||
                (category == RefundCategory.SOCIAL_WELFARE_REFUNDS && refund.isEstAAfficherSECU()) ||
                (category == RefundCategory.TO_BE_PAID && refund.isEstAAfficherResteACharge()) ||
                (category == RefundCategory.EXPENSES);
    }

    // refreshes the cards below the pager
    private void notifyCardsChanged(int previousCount) {
        // Row 0 is the pager, so the cards of the previous slice go from row 1 on and those of
        // the selected slice take their place.
        int position = 1; // start of changes
        int count = items2.get(selectedIndex).getActFamilies().size();
        notifyItemRangeRemoved(position, previousCount);
        notifyItemRangeInserted(position, count);
    }

    @Override
    public int getItemCount() {
        // The header row plus one row per family of the selected slice.
        return items2.isEmpty() ? 0 : items2.get(selectedIndex).getActFamilies().size() + 1;
    }

    /**
     * Holder for the header row: the pager and the layout that holds its indicator dots.
     */
    class DispatchedCaresPagerHolder extends RecyclerView.ViewHolder {
        private final ViewPager pager;
        private final LinearLayout indicatorContainer;

        DispatchedCaresPagerHolder(final View itemView) {
            super(itemView);

            pager = (ViewPager) itemView.findViewById(R.id.vp_dispatched_cares);
            indicatorContainer = (LinearLayout) itemView.findViewById(R.id.ll_pager_container);
        }

        ViewPager getPager() {
            return pager;
        }
        LinearLayout getIndicatorContainer() {
            return indicatorContainer;
        }
    }
}
