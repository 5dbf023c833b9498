/*
 * Draws a pie chart for one entry of the session's dispatched-cares list, picked by the
 * dispatchedCaresType argument. onCreateView inflates the layout into rootView and passes the
 * index and the isAmountNeeded flag to loadChart. loadChart fills the period and title, styles the
 * chart and, when asked, writes the total and a category label in the hole. populateChart then
 * turns the entry's act families into slices. The same index picks both the care entry and its
 * RefundCategory label.
 */
package com.selvivan.henner.core.fragments.refunds;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.refund.ActFamily;
import com.selvivan.henner.core.models.refund.DispatchedCares;
import com.selvivan.henner.core.models.FamilyActResources;
import com.selvivan.henner.core.utils.CurrencyFormatter;
import com.selvivan.henner.core.utils.TypefaceCache;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;

public class DispatchedCaresChartFragment extends RefundBaseFragment {

    /**
     * Inflated layout; loadChart finds its widgets in it, so it must be assigned before loadChart
     * runs.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ui_dispatched_cares_chart, container, false);

        // Without arguments nothing is loaded and the bare layout is returned; a missing index
        // defaults to 0 and the amount flag to false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            int caresIndex = bundle.getInt("dispatchedCaresType", 0);
            boolean isAmountNeeded = bundle.getBoolean("isAmountNeeded", false);
            loadChart(caresIndex, isAmountNeeded);
        }

        return rootView;
    }

    private void loadChart(int caresIndex, boolean isAmountNeeded) {
        List<DispatchedCares> cares = SessionManager.getInstance().getDispatchedCares();

        // A null or empty list, or an index past its end, leaves the chart unset.
        if (cares != null && !cares.isEmpty() && caresIndex < cares.size()) {
            DispatchedCares care = cares.get(caresIndex);

            CustomFontTextView period = (CustomFontTextView) rootView.findViewById(R.id.cftv_dispatched_care_chart_period);
            CustomFontTextView periodTitle = (CustomFontTextView) rootView.findViewById(R.id.cftv_dispatched_care_chart_period_title);
            PieChart pieCharView = (PieChart) rootView.findViewById(R.id.pc_dispatched_care_pie_chart);

            // The period label always covers the two years up to today, with both dates formatted
            // by the date_pattern resource.
            LocalDate currentDate = new LocalDate(LocalDate.now());
            LocalDate twoYearsAgoDate = currentDate.minusYears(2);

            period.setText(getString(R.string.dispatched_cares_from_to, twoYearsAgoDate.toString(getContext().getString(R.string.date_pattern)), currentDate.toString(getContext().getString(R.string.date_pattern))));
            periodTitle.setText(care.getTypeLabel());

            // Percent mode shows each slice as a share of the drawn values only, so once small
            // families are dropped, slices of 50 and 48 take 50/98 and 48/98 of the circle.
            pieCharView.setUsePercentValues(true);
            pieCharView.setDescription("");

            pieCharView.setExtraOffsets(5, 10, 5, 5);
            pieCharView.setDrawHoleEnabled(true);
            pieCharView.setHoleColor(Color.WHITE);

            NumberFormat format = CurrencyFormatter.getCurrencyFormat(care.getCurrencyCode());
            String refundCategory = null;

            // fromIndex returns null past the last category, and refundCategory then stays null in
            // the centre text.
            RefundCategory refundCategoryIndex = RefundCategory.fromIndex(caresIndex);

            if(refundCategoryIndex != null){
                refundCategory = refundCategoryIndex.getLabel();
            }

            if (isAmountNeeded) {
                // The total is formatted in the care's own currency, from its currency code.
                String centerTextWithorWithoutAmount = getContext().getString(R.string.dispatched_cares_chart_center_text, format.format(care.getTotalAmount()),refundCategory);
                SpannableString text = new SpannableString(centerTextWithorWithoutAmount);
                // The double-size span covers the first n characters, where n is the length of the
                // total formatted in the device-locale currency; if that gives "12,50 €", the
                // first 7 characters are enlarged.
                int currencyLenght = NumberFormat.getCurrencyInstance(Locale.getDefault()).format(care.getTotalAmount()).length();
                text.setSpan(new RelativeSizeSpan(2f), 0, currencyLenght, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                pieCharView.setCenterText(text);
                Typeface typeFace = TypefaceCache.loadTypeface("fonts/SourceSansPro-Regular.ttf", getContext());
                pieCharView.setCenterTextTypeface(typeFace);
            }

            pieCharView.setTransparentCircleColor(Color.WHITE);
            // Hole and transparent-ring radii are percentages of the chart radius, which leaves a
            // thin coloured band.
            pieCharView.setHoleRadius(70f);
            pieCharView.setTransparentCircleRadius(75f);
            pieCharView.setDrawCenterText(true);

            pieCharView.setRotationAngle(0);
            pieCharView.setTouchEnabled(false);
            pieCharView.setRotationEnabled(true);
            pieCharView.setHighlightPerTapEnabled(true);

            populateChart(care.getActFamilies(), pieCharView);
        }
    }

    /**
     * Entries, each with its family's colour, only for slices of 3% or more.
     */
    private void populateChart(List<ActFamily> actFamilies, PieChart pieCharView) {
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        int index = 0;
        for (ActFamily actFamily : actFamilies) {
            // Rates are fractions, so 0.25 becomes 25 before the 3 test.
            float actFamilyRate = actFamily.getRate() * 100;

            // Slices under 3% are not drawn
            if (actFamilyRate >= 3) {
                entries.add(new Entry(actFamilyRate, index));
                colors.add(ContextCompat.getColor(getContext(), FamilyActResources.getFamilyActColor(actFamily.getCode())));
            }

            // index also advances for skipped families, so each entry keeps its family's position
            // in the list: rates 0.5, 0.02 and 0.48 give entries (50, 0) and (48, 2).
            index++;
        }

        ArrayList<String> labels = new ArrayList<>();

        // One blank label per entry keeps the slice text empty.
        for (int i = 0; i < entries.size(); i++) {
            labels.add("");
        }

        PieDataSet dataSet = new PieDataSet(entries,"");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setDrawValues(false);

        pieCharView.getLegend().setEnabled(false);

        // colors was filled only for drawn entries, so it lines up one for one with entries.
        dataSet.setColors(colors);

        PieData data = new PieData(labels, dataSet);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieCharView.setData(data);

        // Clears any highlight before invalidate redraws the chart.
        pieCharView.highlightValues((com.github.mikephil.charting.highlight.Highlight[]) null);

        pieCharView.invalidate();
    }

}
