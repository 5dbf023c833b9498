/*
 * Drives a reimbursement filter screen: the user picks health care or reimbursement mode, start
 * and end dates, a health care type and a beneficiary, and the values are handed to the presenter.
 * The presenter comes from Kodein through an injected property keyed by PresenterType, and
 * provideOverridingModule binds this fragment as the contract's View. onViewCreated wires the mode
 * toggles and the reset and apply buttons. setExistingFilters fills the date fields, spinners and
 * date pickers from a view model. Apply first copies widget texts into the presenter and then
 * calls applyFilters. Widgets are looked up through an id-keyed cache that onDestroyView clears.
 */
package com.selvivan.henner.core.ui.reimbursementfilter;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.Unit;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.selvivan.henner.core.AppMvpFragment;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.helpers.DatePickersKt;
import com.selvivan.henner.core.ui.reimbursementfilter.model.ReimbursementFilterViewModel;
import com.selvivan.henner.core.views.widgets.CustomBetterSpinnerV2;
import com.github.salomonbrys.kodein.InjectedProperty;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.bindings.Binding;
import com.github.salomonbrys.kodein.bindings.InstanceBinding;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.KodeinInjectedBase;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.joda.time.LocalDate;

public final class ReimbursementFilterFragment extends AppMvpFragment<ReimbursementFilterContract.Presenter>
        implements ReimbursementFilterContract.View {
    // Property reference passed to the injected presenter delegate.
    static final KProperty[] delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReimbursementFilterFragment.class), "presenter",
            "getPresenter()Lcom/selvivan/henner/core/ui/reimbursementfilter/ReimbursementFilterContract$Presenter;"))};
    /**
     * Set from a string resource in onViewCreated, so setExistingFilters and
     * updateViewModelFilters depend on that call having run. The same pattern formats dates for
     * display and is passed to the presenter with the text read back.
     */
    private String datePattern;
    /**
     * Maps boxed view ids to found views; created on first lookup, not at construction.
     */
    private HashMap viewCache;
    private final int defaultLayout = R.layout.fragment_reimbursement_filter;
    /**
     * Kodein injected property for the presenter, keyed by PresenterType; its value is read
     * through getPresenter.
     */
    private final InjectedProperty presenterDelegate = ((KodeinInjectedBase) getInjector()).getInjector().Instance((TypeToken) new PresenterType(), null);

    @Override
    public ReimbursementFilterContract.Presenter getPresenter() {
        // Index 0 is the only entry in delegatedProperties, the metadata describing the presenter
        // property.
        return (ReimbursementFilterContract.Presenter) presenterDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public int getDefaultLayout() {
        return defaultLayout;
    }

    @Override
    public Kodein.Module provideOverridingModule() {
        // Binds this fragment as the contract's view.
        return new Kodein.Module(false, (kotlin.jvm.functions.Function1) builder -> {
            ((Kodein.Builder) builder).Bind((TypeToken) new ViewType(), null, (Boolean) null)
                    .with((Binding) new InstanceBinding<>((TypeToken) new FragmentType(), ReimbursementFilterFragment.this));
            // The module builder lambda must return Unit because it is a Kotlin function type.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showActionBar(true);
        setToolbarLabelText(R.string.main_toolbar_refund_filters_title);
        String string = getString(R.string.date_pattern);
        this.datePattern = string;
        ((TextView) _$_findCachedViewById(R.id.tv_reimbursement_filter_health_care)).setOnClickListener(
                (View.OnClickListener) new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The style changes at once on the click, and then the presenter is told;
                        // false means health care mode.
                        ReimbursementFilterFragment.this.updateReimbursementFilterTypeStyle(false);
                        ReimbursementFilterFragment.this.getPresenter().setReimbursementSelected(false);
                    }
                });
        ((TextView) _$_findCachedViewById(R.id.tv_reimbursement_filter_reimbursement)).setOnClickListener(
                (View.OnClickListener) new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        ReimbursementFilterFragment.this.updateReimbursementFilterTypeStyle(true);
                        ReimbursementFilterFragment.this.getPresenter().setReimbursementSelected(true);
                    }
                });
        ((Button) _$_findCachedViewById(R.id.btn_reimbursement_filter_reset)).setOnClickListener(
                (View.OnClickListener) new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Reset only calls the presenter; no widget is cleared here.
                        ReimbursementFilterFragment.this.getPresenter().resetFilters();
                    }
                });
        ((Button) _$_findCachedViewById(R.id.btn_reimbursement_filter_apply)).setOnClickListener(
                (View.OnClickListener) new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Order matters: the presenter must hold the current widget values before
                        // applyFilters runs.
                        ReimbursementFilterFragment.this.updateViewModelFilters();
                        ReimbursementFilterFragment.this.getPresenter().applyFilters();
                    }
                });
    }

    @Override
    public void setExistingFilters(ReimbursementFilterViewModel reimbursementFilterViewModel) {
        // toMutableList copies, so inserting the "all" entries below leaves the view model's own
        // lists unchanged.
        List availableHealthCareTypes = kotlin.collections.CollectionsKt.toMutableList((Collection) reimbursementFilterViewModel.getHealthCareTypes());
        List availableBeneficiaries = kotlin.collections.CollectionsKt.toMutableList((Collection) reimbursementFilterViewModel.getBeneficiaries());
        String string = getString(R.string.refund_filters_all_heal_care_types);
        // The "all" label sits at position 0; updateViewModelFilters turns this exact label back
        // into an empty string.
        availableHealthCareTypes.add(0, string);
        string = getString(R.string.refund_filters_all_beneficiaries);
        availableBeneficiaries.add(0, string);
        ArrayAdapter<String> healthCareTypesAdapter = new ArrayAdapter(getContext(), R.layout.ui_betterspinner_item, availableHealthCareTypes);
        ArrayAdapter<String> beneficiariesAdapter = new ArrayAdapter(getContext(), R.layout.ui_betterspinner_item, availableBeneficiaries);
        updateReimbursementFilterTypeStyle(reimbursementFilterViewModel.isReimbursementSelected());
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_reimbursement_filter_dates_start_picker);
        LocalDate localDate = reimbursementFilterViewModel.getStartDate();
        // A null date leaves the text as null, so the field shows nothing and is later read back
        // as an empty string.
        String str = null;
        if (localDate != null) {
            String str2 = this.datePattern;
            str = localDate.toString(str2);
        }
        textView.setText(str);
        textView = (TextView) _$_findCachedViewById(R.id.tv_reimbursement_filter_dates_end_picker);
        localDate = reimbursementFilterViewModel.getEndDate();
        str = null;
        if (localDate != null) {
            String str2 = this.datePattern;
            str = localDate.toString(str2);
        }
        textView.setText(str);
        ((TextView) _$_findCachedViewById(R.id.tv_reimbursement_filter_dates_start_picker)).setOnClickListener(
                (View.OnClickListener) new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Only the fragment and the target field are supplied; the three nulls
                        // with mask 14 leave the remaining parameters at their defaults.
                        DatePickerDialog generateMinMaxDatePicker$default = DatePickersKt.generateMinMaxDatePicker$default(ReimbursementFilterFragment.this, (TextView) ReimbursementFilterFragment.this._$_findCachedViewById(R.id.tv_reimbursement_filter_dates_start_picker), null, null, null, 14, null);
                        // No dialog is shown if the helper returns null.
                        if (generateMinMaxDatePicker$default != null) {
                            generateMinMaxDatePicker$default.show();
                        }
                    }
                });
        ((TextView) _$_findCachedViewById(R.id.tv_reimbursement_filter_dates_end_picker)).setOnClickListener(
                (View.OnClickListener) new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        DatePickerDialog generateMinMaxDatePicker$default = DatePickersKt.generateMinMaxDatePicker$default(ReimbursementFilterFragment.this, (TextView) ReimbursementFilterFragment.this._$_findCachedViewById(R.id.tv_reimbursement_filter_dates_end_picker), null, null, null, 14, null);
                        if (generateMinMaxDatePicker$default != null) {
                            generateMinMaxDatePicker$default.show();
                        }
                    }
                });
        // Detach any previously bound adapters before binding the new ones.
        if (((CustomBetterSpinnerV2) _$_findCachedViewById(R.id.bs_reimbursement_filter_beneficiary_picker)).getAdapter() == null) {
            CustomBetterSpinnerV2 customBetterSpinnerV2 = (CustomBetterSpinnerV2) _$_findCachedViewById(R.id.bs_reimbursement_filter_health_care_picker);
            // Reached when the beneficiary spinner has no adapter; both spinners are still cleared
            // if the health care one has one, so each starts without an adapter before rebinding.
            if (customBetterSpinnerV2.getAdapter() != null) {
                ((CustomBetterSpinnerV2) _$_findCachedViewById(R.id.bs_reimbursement_filter_beneficiary_picker)).setAdapter(null);
                ((CustomBetterSpinnerV2) _$_findCachedViewById(R.id.bs_reimbursement_filter_health_care_picker)).setAdapter(null);
            }
        } else {
            ((CustomBetterSpinnerV2) _$_findCachedViewById(R.id.bs_reimbursement_filter_beneficiary_picker)).setAdapter(null);
            ((CustomBetterSpinnerV2) _$_findCachedViewById(R.id.bs_reimbursement_filter_health_care_picker)).setAdapter(null);
        }
        ((CustomBetterSpinnerV2) _$_findCachedViewById(R.id.bs_reimbursement_filter_health_care_picker)).setText(reimbursementFilterViewModel.getSelectedHealthCareType());
        ((CustomBetterSpinnerV2) _$_findCachedViewById(R.id.bs_reimbursement_filter_health_care_picker)).setAdapter(healthCareTypesAdapter);
        // With a single beneficiary the whole beneficiary group is hidden and that spinner keeps
        // no adapter.
        if (reimbursementFilterViewModel.getBeneficiaries().size() == 1) {
            ((Group) _$_findCachedViewById(R.id.group_concerned_beneficiaries)).setVisibility(View.GONE);
            // On this path the beneficiary spinner's text is not set, and updateViewModelFilters
            // still reads whatever text it holds.
            return;
        }
        ((Group) _$_findCachedViewById(R.id.group_concerned_beneficiaries)).setVisibility(View.VISIBLE);
        ((CustomBetterSpinnerV2) _$_findCachedViewById(R.id.bs_reimbursement_filter_beneficiary_picker)).setText(reimbursementFilterViewModel.getSelectedBeneficiary());
        ((CustomBetterSpinnerV2) _$_findCachedViewById(R.id.bs_reimbursement_filter_beneficiary_picker)).setAdapter(beneficiariesAdapter);
    }

    /**
     * Exactly one label gets the selected style: with true the reimbursement label is highlighted
     * and the health care label is plain, and with false the reverse.
     */
    private final void updateReimbursementFilterTypeStyle(boolean isReimbursementSelected) {
        TextView tv_reimbursement_filter_health_care = (TextView) _$_findCachedViewById(R.id.tv_reimbursement_filter_health_care);
        setReimbursementFilterTypeStyle(tv_reimbursement_filter_health_care, !isReimbursementSelected);
        TextView tv_reimbursement_filter_reimbursement = (TextView) _$_findCachedViewById(R.id.tv_reimbursement_filter_reimbursement);
        setReimbursementFilterTypeStyle(tv_reimbursement_filter_reimbursement, isReimbursementSelected);
    }

    private final void setReimbursementFilterTypeStyle(TextView textView, boolean isSelected) {
        Context context = getContext();
        // With no context, when the fragment is not attached, neither the appearance nor the
        // background changes.
        if (context != null) {
            if (isSelected) {
                TextViewCompat.setTextAppearance(textView, R.style.HennerTextSourceSansProRegularAppearance_14_White);
                textView.setBackgroundColor(ContextCompat.getColor(context, R.color.button_eclaiming_primary));
            } else {
                TextViewCompat.setTextAppearance(textView, R.style.HennerTextSourceSansProRegularAppearance_14_TitleSecondary);
                textView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
        }
    }

    /**
     * Reads each widget's text and hands it to the presenter in a fixed order: beneficiary, health
     * care type, start date, end date. A spinner showing its "all" label is sent as an empty
     * string. Date texts are sent unparsed together with datePattern, leaving parsing to the
     * presenter.
     */
    private final void updateViewModelFilters() {
        String str;
        CustomBetterSpinnerV2 bs_reimbursement_filter_beneficiary_picker = (CustomBetterSpinnerV2) _$_findCachedViewById(R.id.bs_reimbursement_filter_beneficiary_picker);
        // The check compares against the current resource string, so it only matches text that
        // setExistingFilters inserted from the same resource.
        if (bs_reimbursement_filter_beneficiary_picker.getText().toString().equals(getString(R.string.refund_filters_all_beneficiaries))) {
            str = "";
        } else {
            // This second lookup is served from viewCache.
            bs_reimbursement_filter_beneficiary_picker = (CustomBetterSpinnerV2) _$_findCachedViewById(R.id.bs_reimbursement_filter_beneficiary_picker);
            str = bs_reimbursement_filter_beneficiary_picker.getText().toString();
        }
        CustomBetterSpinnerV2 bs_reimbursement_filter_health_care_picker = (CustomBetterSpinnerV2) _$_findCachedViewById(R.id.bs_reimbursement_filter_health_care_picker);
        // Same rule as for the beneficiary: the all-types label becomes an empty string, and any
        // other text is passed as shown.
        String healthCareSelected = bs_reimbursement_filter_health_care_picker.getText().toString().equals(getString(R.string.refund_filters_all_heal_care_types)) ? "" : ((CustomBetterSpinnerV2) _$_findCachedViewById(R.id.bs_reimbursement_filter_health_care_picker)).getText().toString();
        getPresenter().setBeneficiary(str);
        getPresenter().setHealthCareType(healthCareSelected);
        ReimbursementFilterContract.Presenter presenter = getPresenter();
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_reimbursement_filter_dates_start_picker);
        String obj = textView.getText().toString();
        String str2 = this.datePattern;
        presenter.setStartDate(obj, str2);
        presenter = getPresenter();
        textView = (TextView) _$_findCachedViewById(R.id.tv_reimbursement_filter_dates_end_picker);
        obj = textView.getText().toString();
        str2 = this.datePattern;
        presenter.setEndDate(obj, str2);
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created lazily, so _$_clearFindViewByIdCache must tolerate null.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Example: the first call for an id misses, runs findViewById on the root and stores the
        // result, and the second call returns the stored view.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            // Before the view exists or after it is destroyed, null is returned and nothing is
            // cached.
            return null;
        }
        view = view2.findViewById(i);
        // A null result from findViewById is stored too, but since get then yields null, the id is
        // searched again on the next call.
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Guards the case where no lookup has ever run and the map was never created.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed stops a recreated view from receiving widgets of
        // the old hierarchy.
        _$_clearFindViewByIdCache();
    }
}
