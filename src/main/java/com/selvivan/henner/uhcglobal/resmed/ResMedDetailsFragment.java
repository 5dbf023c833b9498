/*
 * Fills the international network partner detail screen from the ResMedPartner passed in the
 * arguments. The partner is handed to the base details fragment before its setup runs. This
 * fragment then adds the website link, the attached PDF, gender, the list sections, phone numbers
 * and an expandable block. Missing optional fields hide their rows. trackButtonClick maps the go,
 * call and favourite buttons to analytics events.
 */
package com.selvivan.henner.uhcglobal.resmed;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.fragments.networkcare.NetworkCareDetailsFragment;
import com.selvivan.henner.core.models.resMed.DocumentPDF;
import com.selvivan.henner.core.models.resMed.ResMedCommunicationMode;
import com.selvivan.henner.core.models.resMed.ResMedPartner;
import com.selvivan.henner.core.utils.FilePickerIntents;
import com.selvivan.henner.core.utils.FileUtils;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.uhcglobal.R;

import java.util.ArrayList;
import java.util.List;

public class ResMedDetailsFragment extends NetworkCareDetailsFragment {

    /**
     * Whether the expandable block is open. It starts closed, flips on each title tap, and is kept
     * only in this fragment instance.
     */
    private boolean expanded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_carte_resmed_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        final ResMedPartner partner = (ResMedPartner) bundle.getParcelable("ResMedDetailsPartner");
        // The partner is set before super.onViewCreated, so the base class's setup already has it.
        setResMedPartner(partner);
        super.onViewCreated(view, savedInstanceState);

        // Nothing below runs without a partner, so every section keeps its layout state.
        if (getView() == null || partner == null) {
            return;
        }

        final ScrollView scrollView = (ScrollView) getView().findViewById(R.id.sv_resmed);

        CustomFontTextView urlTextView = (CustomFontTextView) getView().findViewById(R.id.ctv_url);

        // Unlike the other views, this layout is looked up through the activity rather than the
        // fragment's view.
        final RelativeLayout expandableLayout = (RelativeLayout) getActivity().findViewById(R.id.rl_resmed_details_expandable);
        final CustomFontTextView expandableTitleTextView = (CustomFontTextView) getView().findViewById(R.id.ctv_resmed_expandable_title);
        final RelativeLayout documentPDF = (RelativeLayout) getView().findViewById(R.id.rl_resmed_pdf);
        final CustomFontTextView agreementTitleTextView = (CustomFontTextView) getView().findViewById(R.id.ctv_agreements_title);
        final CustomFontTextView agreementTextView = (CustomFontTextView) getView().findViewById(R.id.ctv_agreements);
        final CustomFontTextView descriptionTitleTextView = (CustomFontTextView) getView().findViewById(R.id.ctv_description_title);
        final CustomFontTextView descriptionTextView = (CustomFontTextView) getView().findViewById(R.id.ctv_description);
        final CustomFontTextView genderTitleTextView = (CustomFontTextView) getView().findViewById(R.id.ctv_gender_title);
        final CustomFontTextView genderTextView = (CustomFontTextView) getView().findViewById(R.id.ctv_gender);
        final CustomFontTextView languagesTitleTextView = (CustomFontTextView) getView().findViewById(R.id.ctv_languages_title);
        final CustomFontTextView languagesTextView = (CustomFontTextView) getView().findViewById(R.id.ctv_languages);
        final CustomFontTextView specialitiesTitleTextView = (CustomFontTextView) getView().findViewById(R.id.ctv_specialties_title);
        final CustomFontTextView phoneTextView = (CustomFontTextView) getView().findViewById(R.id.cftv_carte_ps_detail_phone);
        final CustomFontTextView specialitiesTextView = (CustomFontTextView) getView().findViewById(R.id.ctv_specialties);

        // Index 2 of the relative drawables is the end drawable, the arrow. It is tinted with the
        // title color, through setTint from Lollipop on and through a multiplying color filter
        // before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            expandableTitleTextView.getCompoundDrawablesRelative()[2].setTint(ContextCompat.getColor(getContext(), R.color.title_primary));
        } else {
            //noinspection deprecation
            expandableTitleTextView.getCompoundDrawablesRelative()[2].setColorFilter(ContextCompat.getColor(getContext(), R.color.title_primary), PorterDuff.Mode.MULTIPLY);
        }

        expandableTitleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expanded = !expanded;
                expandableLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
                expandableTitleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), expanded ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down), null);
                // The scroll is posted so it runs after the layout pass that applies the new
                // visibility; scrolling at once would use the old height and miss the opened
                // block.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });

            }

        });

        // isBlank hides the row for null, empty or whitespace-only websites.
        if (org.apache.commons.lang3.StringUtils.isBlank(partner.getWebsite())) {
            urlTextView.setVisibility(View.GONE);
        } else {
            urlTextView.setText(partner.getWebsite());
            urlTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Analytics.trackEvent(getContext(), Screen.InternationalNetwork.getLabel(), EventAction.Click.getLabel(), partner.getWebsite());
                    startActivity(FilePickerIntents.getUrlIntent(partner.getWebsite()));
                }
            });
        }

        // With no attached document the PDF row is hidden. Otherwise a tap turns the base64
        // content into a viewing intent through FileUtils.
        final DocumentPDF pdf = partner.getAttachedDocument();
        if (pdf == null) {
            documentPDF.setVisibility(View.GONE);
        } else {
            documentPDF.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Analytics.trackEvent(getContext(), Screen.InternationalNetwork.getLabel(), EventAction.Download.getLabel(), "PDF Prestataire");
                    // File name and extension are joined with no separator, so the dot must come
                    // from one of the two values.
                    Intent intent = FileUtils.getPdfIntentFromFilesDir((BaseActivity2) getContext(), pdf.getBase64Content(), pdf.getFileName() + pdf.getExtension());
                    getActivity().startActivity(intent);
                }
            });
        }

        // TextUtils.isEmpty treats null and empty alike; either one hides the gender title and
        // value together.
        if (!TextUtils.isEmpty(partner.getGenre())) {
            genderTextView.setText(partner.getGenre());
        } else {
            genderTitleTextView.setVisibility(View.GONE);
            genderTextView.setVisibility(View.GONE);
        }


        // Each list fills its text view with one entry per line, or hides both title and value
        // when the list is null or empty.
        showLines(partner.getAgreementTypes(), agreementTitleTextView, agreementTextView);
        showLines(partner.getSpokenLanguages(), languagesTitleTextView, languagesTextView);
        showLines(partner.getSpecialties(), specialitiesTitleTextView, specialitiesTextView);
        showLines(partner.getDescriptions(), descriptionTitleTextView, descriptionTextView);

        List<String> phones = new ArrayList<>();
        // Only modes whose label equals the localized phone string are kept. A match therefore
        // needs the server label to be identical to the resource text for the current language.
        for (ResMedCommunicationMode communicationMode : partner.getCommunicationModes()) {
            if (getString(R.string.network_resmed_communication_phone).equals(communicationMode.getLibelle())) {
                phones.add(communicationMode.getValeur());
            }
        }
        // Phones have no title view, so null is passed and only the number text is hidden when
        // none match.
        showLines(phones, null, phoneTextView);
        // The first phone number is the one used by the call action
        if (!phones.isEmpty() && getResMedPartner().getCoordinates() != null) {
            // Overwrites the partner's landline with the first matched phone; this is skipped when
            // coordinates are null.
            getResMedPartner().getCoordinates().setTelephoneFixe(phones.get(0));
        }


    }

    @Override
    protected void trackButtonClick(int viewId) {
        if (viewId == R.id.rl_carte_ps_detail_go) {
            Analytics.trackEvent(getContext(), Screen.InternationalNetwork.getLabel(), EventAction.Go.getLabel(),
                    "Aller chez le professionnel");
        } else if (viewId == R.id.rl_carte_ps_detail_call) {
            Analytics.trackEvent(getContext(), Screen.InternationalNetwork.getLabel(), EventAction.Call.getLabel(),
                    "Appeler le professionnel");
        } else if (viewId == R.id.cb_favourite) {
            Analytics.trackEvent(getContext(), Screen.InternationalNetwork.getLabel(), EventAction.Add.getLabel(),
                    "Favoris");
        }
    }

    /**
     * Null or empty input hides the value and, when one is given, the title. Otherwise entries are
     * joined by newlines with no trailing one, so ["English", "French"] becomes "English\nFrench".
     * In the non-empty case the title is left as it is.
     */
    private void showLines(List<String> strings, CustomFontTextView textViewTitle, CustomFontTextView textView) {
        if (strings == null || strings.isEmpty()) {
            textView.setVisibility(View.GONE);
            if (textViewTitle != null) {
                textViewTitle.setVisibility(View.GONE);
            }
        } else {
            StringBuilder resultValues = new StringBuilder();
            for (String string : strings) {
                if (resultValues.length() > 0) {
                    resultValues.append('\n');
                }
                resultValues.append(string);
            }
            textView.setText(resultValues);
        }
    }
}
