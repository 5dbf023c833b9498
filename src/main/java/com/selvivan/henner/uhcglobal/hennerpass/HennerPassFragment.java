/*
 * Shows a stored pass response as a series of sections and offers a transfer button. onCreateView
 * inflates the layout into rootView and reads the cached response once into the response field.
 * When a response exists, onDeviceInformationUpdated passes each section's container to its own
 * bind method, and each method fills its section or hides it when its data is missing. Every
 * binder and the click listener read the same two fields. The click listener either opens a return
 * form in MainActivity or shares a PDF file kept in the app's private files.
 */
package com.selvivan.henner.uhcglobal.hennerpass;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.fragments.demands.ContractSection;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.utils.DeviceUtils;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.models.contract.ManagementUnitCoordinates;
import com.selvivan.henner.core.models.hennerpass.HennerPassResponse;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.core.views.widgets.CustomTextViewAndLabel;
import com.selvivan.henner.core.views.widgets.LoaderButton;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.activities.MainActivity;
import com.selvivan.henner.uhcglobal.network.adapters.ProviderAdapter;
import com.selvivan.henner.uhcglobal.network.adapters.RateBlockAdapter;

import org.apache.commons.lang3.StringUtils;

import java.io.File;

public class HennerPassFragment extends RefundBaseFragment {

    /**
     * Set in onCreateView before any binder runs; section-level lookups such as the personal
     * information and beneficiaries headers go through it rather than through the layout passed
     * in.
     */
    private View rootView;

    /**
     * Read once per view creation; the binders and the click listener dereference it without a
     * null check, which holds only because they run after the non-null test in onCreateView.
     */
    private HennerPassResponse response;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_henner_pass, container, false);
        // Preferences are initialized with this fragment's context before the stored pass is read
        // from them.
        AppPreferences.init(getContext(), null);
        response = AppPreferences.getHennerPass();
        // With nothing stored, no section is bound and the transfer button never gets a listener,
        // so the layout stays exactly as inflated and tapping the button does nothing.
        if (response != null) {
            onDeviceInformationUpdated();
        }
        Analytics.trackScreen(getContext(), ScreenTitle.HennerPass.getLabel());
        return rootView;
    }


    @Override
    public void onResume() {
        // Runs on every resume, after the superclass call; the host must be a BaseActivity2 or the
        // cast throws ClassCastException.
        super.onResume();
        ((BaseActivity2) getContext()).setTitleText(getContext().getString(R.string.ctv_hennerpass));
    }

    /**
     * Looks up each section container from rootView and hands it to its binder; each binder owns
     * the visibility of its section, so adding a section means adding a lookup here and a binder
     * that hides it on missing data.
     */
    private void onDeviceInformationUpdated() {

        LinearLayout headerLayout = (LinearLayout) rootView.findViewById(R.id.ll_henner_pass_header);
        LinearLayout personalInformationLayout = (LinearLayout) rootView.findViewById(R.id.ll_henner_pass_personal_information);
        LinearLayout beneficiariesLayout = (LinearLayout) rootView.findViewById(R.id.ll_henner_pass_beneficiaries);
        LinearLayout associatedServices = (LinearLayout) rootView.findViewById(R.id.ll_henner_pass_associated_services);
        RecyclerView rateRecyclerView = (RecyclerView) rootView.findViewById(R.id.rl_henner_pass_rate);
        LinearLayout noCoveredCountriesLayout = (LinearLayout) rootView.findViewById(R.id.ll_henner_pass_no_covered_countries);
        LinearLayout providersContactsLayout = (LinearLayout) rootView.findViewById(R.id.ll_henner_pass_providers_contacts);
        LoaderButton transferLoaderButton = (LoaderButton) rootView.findViewById(R.id.lb_transfer);

        bindHeader(headerLayout);
        bindPersonalInformation(personalInformationLayout);
        bindBeneficiaries(beneficiariesLayout);
        bindAssociatedServices(associatedServices);
        bindRates(rateRecyclerView);
        bindNoCoveredCountries(noCoveredCountriesLayout);
        bindProvidersContacts(providersContactsLayout);

        // This is the only place the listener is attached, so the button responds only when a
        // stored response was found.
        transferLoaderButton.setOnClickListener(transferClickListener);
    }

    /**
     * A missing or blank requester name hides both the name and the expiration date, even when an
     * expiration date exists; with a name but a null date, only the date row is hidden.
     */
    private void bindHeader(LinearLayout layout) {
        CustomTextViewAndLabel expirationDateCustom = (CustomTextViewAndLabel) layout.findViewById(R.id.ctval_expiration_date);
        CustomFontTextView usernameTextView = (CustomFontTextView) layout.findViewById(R.id.cftv_header_username);

        if (response.getBeneficiaryRequester() == null || StringUtils.isBlank(response.getBeneficiaryRequester().getNomPrenomConcatene())) {
            usernameTextView.setVisibility(View.GONE);
            expirationDateCustom.setShown(false);
        }
        else {
            usernameTextView.setText(response.getBeneficiaryRequester().getNomPrenomConcatene());
            if (response.getExpirationDate() == null) {
                expirationDateCustom.setShown(false);
            }
            else {
                // Dates throughout this class are formatted with the same date_pattern string
                // resource, so changing that resource changes every date shown here.
                expirationDateCustom.setText(response.getExpirationDate().toString(getString(R.string.date_pattern)));
            }
        }
    }

    /**
     * A null affiliate hides the whole section and leaves it unbound; otherwise the section is
     * filled and made visible at the end.
     */
    private void bindPersonalInformation(LinearLayout layout) {
        if (response.getAffiliate() == null) {
            layout.setVisibility(View.GONE);
            return;
        }
        // The header container is found through rootView, not through the layout argument.
        setSectionHeader((LinearLayout) rootView.findViewById(R.id.ll_henner_pass_header_setion_personal_information),
                ContextCompat.getDrawable(getContext(), R.drawable.ic_personal_info), getString(R.string.henner_pass_personal_information_title));

        CustomFontTextView nameTextView = (CustomFontTextView) layout.findViewById(R.id.cftv_personal_information_name);
        CustomFontTextView optionalInfoTextView = (CustomFontTextView) layout.findViewById(R.id.cftv_personal_information_info);
        CustomTextViewAndLabel birthdateCustom = (CustomTextViewAndLabel) layout.findViewById(R.id.ctval_personal_information_birthdate);
        CustomTextViewAndLabel idCustom = (CustomTextViewAndLabel) layout.findViewById(R.id.ctval_personal_information_id_number);
        CustomTextViewAndLabel nativeCountryCustom = (CustomTextViewAndLabel) layout.findViewById(R.id.ctval_personal_information_native_country);
        CustomTextViewAndLabel residenceCountryCustom = (CustomTextViewAndLabel) layout.findViewById(R.id.ctval_personal_information_residence_country);

        nameTextView.setText(response.getAffiliate().getNomPrenomConcatene());

        // The contract line needs both label and external identifier non-blank and reads "label -
        // identifier"; a label of "Gold" with identifier "123" gives "Gold - 123", while a blank
        // identifier hides the line.
        if (response.getContract() != null && !StringUtils.isBlank(response.getContract().getLabel()) && !StringUtils.isBlank(response.getContract().getExternalIdentifier())) {
            optionalInfoTextView.setText(response.getContract().getLabel() + " - " + response.getContract().getExternalIdentifier());
            optionalInfoTextView.setVisibility(View.VISIBLE);
        }
        else {
            optionalInfoTextView.setVisibility(View.GONE);
        }
        // With no birth date the row is left with whatever text it was inflated with.
        if (response.getAffiliate().getDateNaissance() != null) {
            birthdateCustom.setText(response.getAffiliate().getDateNaissance().toString(getString(R.string.date_pattern)));
        }
        idCustom.setText(response.getAffiliate().getIdentifiant());

        // The residence row needs both its header and its value non-null, and takes its label from
        // the response header rather than from a fixed resource; blank strings still pass this
        // test.
        if (response.getAffiliate().getEnteteLibellePaysResidenceOuExpatriation() != null && response.getAffiliate().getLibellePaysResidenceOuExpatriation() != null) {
            residenceCountryCustom.setLabels(response.getAffiliate().getEnteteLibellePaysResidenceOuExpatriation());
            residenceCountryCustom.setText(response.getAffiliate().getLibellePaysResidenceOuExpatriation());
        }
        else {
            residenceCountryCustom.setVisibility(View.GONE);
        }
        nativeCountryCustom.setText(response.getAffiliate().getLibellePaysOrigine());

        // Visibility is set explicitly because only the null-affiliate path hides it.
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one name view and one expiration row per shown beneficiary and appends them to the
     * layout; nothing is removed first, which relies on the layout being freshly inflated in each
     * onCreateView.
     */
    private void bindBeneficiaries(LinearLayout layout) {
        if (response.getBeneficiaries() == null || response.getBeneficiaries().isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }

        // The affiliate is kept only to compare names, so a beneficiary whose name equals the
        // affiliate's name is skipped.
        Beneficiary beneficiary = response.getAffiliate();

        setSectionHeader((LinearLayout) rootView.findViewById(R.id.ll_henner_pass_header_setion_beneficiaries),
                ContextCompat.getDrawable(getContext(), R.drawable.ic_beneficiaries), getString(R.string.henner_pass_beneficiaries_title));

        LinearLayout.LayoutParams customTextViewAndLabelParams;

        // Counts shown entries starting at 1; it is compared with the full list size to drop the
        // bottom margin after the last entry, e.g. three beneficiaries with none skipped give
        // margins of 10dp, 10dp and 0.
        int beneficiariesNb = 1;
        for (Beneficiary currentBeneficiary : response.getBeneficiaries()) {
            // The affiliate is already shown in the personal information section
            if (StringUtils.isNotBlank(currentBeneficiary.getNomPrenomConcatene()) &&
                    (beneficiary == null || !currentBeneficiary.getNomPrenomConcatene().equals(beneficiary.getNomPrenomConcatene()))) {
                // Names use the primary title colour at size 14 and the style read from the
                // regular integer resource.
                layout.addView(createTextView(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT),
                        ContextCompat.getColor(getContext(), R.color.title_primary), 14,
                        currentBeneficiary.getNomPrenomConcatene(),
                        getContext().getResources().getInteger(R.integer.regular)));

                customTextViewAndLabelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The 10dp gap is converted to pixels because layout margins are set in pixels.
                int bottomMargin = DeviceUtils.convertDpToPixel(getContext(), 10.0F);
                if (beneficiariesNb == response.getBeneficiaries().size()) {
                    bottomMargin = 0;
                }
                customTextViewAndLabelParams.setMargins(0, 0, 0, bottomMargin);

                // A new row is created for every shown beneficiary, labelled with the expiration
                // date string resource.
                CustomTextViewAndLabel currentBeneficiaryEndDate = new CustomTextViewAndLabel(getContext());
                currentBeneficiaryEndDate.setLayoutParams(customTextViewAndLabelParams);
                currentBeneficiaryEndDate.setLabels(getString(R.string.henner_pass_expiration_date_content));
                // The expiration date field is hidden when the beneficiary has no expiration date.
                if (currentBeneficiary.getDateExpiration() != null) {
                    currentBeneficiaryEndDate.setText(currentBeneficiary.getDateExpiration().toString(getString(R.string.date_pattern)));
                }
                else {
                    currentBeneficiaryEndDate.setShown(false);
                }
                // Text and label share the secondary title colour so the row reads as detail under
                // the name.
                currentBeneficiaryEndDate.setTextColor(ContextCompat.getColor(getContext(), R.color.title_secondary));
                currentBeneficiaryEndDate.setLabelColor(ContextCompat.getColor(getContext(), R.color.title_secondary));

                layout.addView(currentBeneficiaryEndDate);
                beneficiariesNb++;
            }
        }
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * The indicator alone decides visibility; when set, the guarantee value is formatted into the
     * associated services string resource.
     */
    private void bindAssociatedServices(LinearLayout layout) {
        if (response.isOcdeGuaranteeIndicator()) {
            CustomFontTextView ocdeGuaranteeTextView = (CustomFontTextView) layout.findViewById(R.id.cftv_garantie_ocde);
            ocdeGuaranteeTextView.setText(getString(R.string.henner_pass_associated_services_text, response.getOcdeGuarantee()));
        }
        else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * The section is hidden when the beneficiary list is null as well as when there are no rate
     * blocks, although only the rate blocks are handed to the adapter.
     */
    private void bindRates(RecyclerView recyclerView) {
        if (response.getBeneficiaries() == null || response.getRateBlocks() == null || response.getRateBlocks().isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            return;
        }

        RateBlockAdapter rateBlockAdapter = new RateBlockAdapter(getContext(), response.getRateBlocks());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Same setup as the network list: variable size and nested scrolling turned off for this
        // list.
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(rateBlockAdapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * A blank or null text hides the section; here the header is found through the section layout,
     * unlike the personal information header.
     */
    private void bindNoCoveredCountries(LinearLayout layout) {
        if (StringUtils.isBlank(response.getUncoveredCountriesInfo())) {
            layout.setVisibility(View.GONE);
        }
        else {
            setSectionHeader((LinearLayout) layout.findViewById(R.id.ll_henner_pass_header_setion_no_covered_countries),
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_non_covered_country), getString(R.string.henner_pass_no_covered_countries_title));

            CustomFontTextView uncoveredCountrieTextView = (CustomFontTextView) layout.findViewById(R.id.cftv_no_covered_countries);
            uncoveredCountrieTextView.setText(response.getUncoveredCountriesInfo());
        }
    }

    /**
     * The header is set unconditionally; bindManagementUnit may then hide this whole layout, which
     * also hides the network list placed inside it.
     */
    private void bindProvidersContacts(LinearLayout layout) {
        LinearLayout providersContactsLayout = (LinearLayout) layout.findViewById(R.id.ll_henner_pass_header_setion_providers_contacts);
        RecyclerView providersContactsRecyclerView = (RecyclerView) layout.findViewById(R.id.rv_henner_pass_network_list);

        setSectionHeader(providersContactsLayout, ContextCompat.getDrawable(getContext(), R.drawable.ic_providers_contacts),
                getString(R.string.henner_pass_providers_contacts_title));

        // Receives the whole providers layout, so its null-contact case hides the network list
        // too, even though bindNetworkList still attaches an adapter.
        bindManagementUnit(layout);
        bindNetworkList(providersContactsRecyclerView);
    }

    /**
     * Three outcomes: no contact hides the whole providers layout, a contact without coordinates
     * hides only the management unit container, and otherwise every field is filled or hidden one
     * by one.
     */
    private void bindManagementUnit(LinearLayout layout) {
        LinearLayout managementUnitContainer = (LinearLayout) layout.findViewById(R.id.ll_henner_pass_management_unit_container);
        if (response.getHennerContact() == null) {
            layout.setVisibility(View.GONE);
            return;
        }
        else if (response.getHennerContact().getCoordinates() == null) {
            managementUnitContainer.setVisibility(View.GONE);
            return;
        }

        CustomFontTextView address1TextView = (CustomFontTextView) layout.findViewById(R.id.cftv_henner_pass_address1);
        CustomFontTextView address2TextView = (CustomFontTextView) layout.findViewById(R.id.cftv_henner_pass_address2);
        CustomFontTextView address3TextView = (CustomFontTextView) layout.findViewById(R.id.cftv_henner_pass_address3);
        CustomFontTextView address4TextView = (CustomFontTextView) layout.findViewById(R.id.cftv_henner_pass_address4);
        CustomFontTextView address5TextView = (CustomFontTextView) layout.findViewById(R.id.cftv_henner_pass_address5);
        CustomFontTextView address6TextView = (CustomFontTextView) layout.findViewById(R.id.cftv_henner_pass_address6);
        CustomFontTextView address7TextView = (CustomFontTextView) layout.findViewById(R.id.cftv_henner_pass_address7);
        CustomFontTextView hotlineTextView = (CustomFontTextView) layout.findViewById(R.id.cftv_henner_pass_hotline_text);
        CustomFontTextView orTextView = (CustomFontTextView) layout.findViewById(R.id.cftv_henner_pass_or_text);
        CustomFontTextView faxTextView = (CustomFontTextView) layout.findViewById(R.id.cftv_henner_pass_fax_text);
        CustomFontTextView emailTextView = (CustomFontTextView) layout.findViewById(R.id.cftv_henner_pass_email);

        ManagementUnitCoordinates unitCoordinates = response.getHennerContact().getCoordinates();
        setOptionalText(address1TextView, unitCoordinates.getAddressLine1());
        setOptionalText(address2TextView, unitCoordinates.getAddressLine2());
        setOptionalText(address3TextView, unitCoordinates.getAddressLine3());
        setOptionalText(address4TextView, unitCoordinates.getAddressLine4());
        setOptionalText(address5TextView, unitCoordinates.getAddressLine5());
        setOptionalText(address6TextView, unitCoordinates.getAddressLine6());
        setOptionalText(address7TextView, unitCoordinates.getAddressLine7());

        // For hotline, local phone and fax the parent row is hidden so its label goes with the
        // value; each parent must be a LinearLayout or the cast throws ClassCastException.
        if (StringUtils.isBlank(unitCoordinates.getTelephoneFixe())) {
            ((LinearLayout) hotlineTextView.getParent()).setVisibility(View.GONE);
        }
        else {
            hotlineTextView.setText(unitCoordinates.getTelephoneFixe());
        }
        if (StringUtils.isBlank(unitCoordinates.getTelephoneFixeLocal())) {
            ((LinearLayout) orTextView.getParent()).setVisibility(View.GONE);
        }
        else {
            orTextView.setText(unitCoordinates.getTelephoneFixeLocal());
        }
        if (StringUtils.isBlank(unitCoordinates.getFax())) {
            ((LinearLayout) faxTextView.getParent()).setVisibility(View.GONE);
        }
        else {
            faxTextView.setText(unitCoordinates.getFax());
        }
        // The email has no separate parent row, so only the text view is hidden; a present address
        // is formatted into the management unit email string resource.
        if (StringUtils.isBlank(unitCoordinates.getEmail())) {
            emailTextView.setVisibility(View.GONE);
        }
        else {
            emailTextView.setText(getString(R.string.henner_pass_management_unit_email, unitCoordinates.getEmail()));
        }
    }

    /**
     * Unlike bindRates, this never sets the list visible, so it keeps its inflated visibility when
     * contacts exist.
     */
    private void bindNetworkList(RecyclerView recyclerView) {
        if (response.getNetworkContacts() == null || response.getNetworkContacts().isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            return;
        }

        ProviderAdapter providerAdapter = new ProviderAdapter(getContext(), response.getNetworkContacts());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(providerAdapter);
    }

    /**
     * Places the icon at the start edge using its intrinsic size, which is left in left-to-right
     * layouts and right in right-to-left ones, and sets the title; the view must contain the
     * shared header title id.
     */
    private void setSectionHeader(View view, Drawable iconDrawable, String title) {
        CustomFontTextView title1TextView = (CustomFontTextView) view.findViewById(R.id.cftv_henner_pass_header_title);
        title1TextView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconDrawable, null, null, null);
        title1TextView.setText(title);
    }

    // In the main activity the return form is opened, elsewhere the stored PDF is shared
    private final View.OnClickListener transferClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The branch is chosen by the host activity's type, and each branch logs its own
            // analytics event before acting.
            if (getContext() instanceof MainActivity) {
                Analytics.trackEvent(getContext(), Screen.HennerPass.getLabel(), EventAction.Click.getLabel(), "Transfer");
                ((MainActivity) getContext()).showFormTest(ContractSection.HENNER_PASS_RETURN.getKey(), null, -1L, ContractSection.HENNER_PASS_RETURN.getTag(),
                        ContractSection.HENNER_PASS_RETURN.getTag());
            }
            else {
                // This branch casts the context to BaseActivity2, both for the provider authority
                // and to start the chooser.
                Analytics.trackEvent(getContext(), Screen.ServicesUtiles.getLabel(), EventAction.Click.getLabel(), "Acme Pass - envoi");
                // The PDF is looked up at a fixed name in the app's private files, so whatever
                // writes it must use the same directory and file name.
                File fileWithinMyDir = new File(getContext().getFilesDir(), "HennerPass.pdf");
                // The authority is the screen name plus ".provider" and must match a FileProvider
                // declared in the manifest, otherwise getUriForFile throws
                // IllegalArgumentException; the URI is built before the file is checked, so a
                // missing file still reaches the toast rather than failing here.
                Uri uri = FileProvider.getUriForFile(getContext(), ((BaseActivity2) getContext()).getScreenName() + ".provider", fileWithinMyDir);
                if (fileWithinMyDir.exists()) {

                    // The send intent declares text/plain yet carries the PDF as a stream, so the
                    // chooser lists apps that accept plain-text sends.
                    Intent intentEmail = new Intent(Intent.ACTION_SEND);
                    intentEmail.setType("text/plain");
                    intentEmail.putExtra(Intent.EXTRA_STREAM, uri);
                    // Subject and body both read the affiliate's name, which is left empty when
                    // there is no affiliate, as the binders also allow.
                    String affiliateName = response.getAffiliate() != null ? response.getAffiliate().getNomPrenomConcatene() : "";
                    intentEmail.putExtra(Intent.EXTRA_TEXT, getString(R.string.henner_pass_mail_text, affiliateName));
                    intentEmail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.henner_pass_mail_object, affiliateName));
                    // These grants let the receiving app open the content URI, which it could not
                    // read from private storage otherwise.
                    intentEmail.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intentEmail.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    getContext().startActivity(Intent.createChooser(intentEmail, getContext().getString(R.string.hennerpass_chooser)));
                }
                else {
                    // Shown when no PDF has been written under that name yet.
                    Toast.makeText(getContext(), getContext().getString(R.string.hennerpass_error_load_PDF), Toast.LENGTH_LONG).show();
                }
            }
        }
    };

    /**
     * Builds a standalone text view for runtime insertion; size goes to setTextSize as given, and
     * textStyle is an integer style value such as the one read from the regular resource.
     */
    private CustomFontTextView createTextView(LinearLayout.LayoutParams params, int color, int size, String text, int textStyle) {
        CustomFontTextView textView = new CustomFontTextView(getContext());
        textView.setLayoutParams(params);
        textView.setTextSize(size);
        textView.setTextColor(color);
        textView.setText(text);
        textView.setTextStyle(textStyle);
        return textView;
    }
}
