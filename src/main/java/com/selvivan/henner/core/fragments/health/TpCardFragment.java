/*
 * Displays a locally stored card PDF and adapts the toolbar send action to two kinds of host
 * activity. Inflating the view, loading the PDF and attaching the send listener all happen in
 * onCreateView. Under MainActivityBase, send opens a return form and the beneficiary's names are
 * stored in preferences. Under AbstractAuthentActivity, send shares the PDF through a chooser,
 * using those stored names in the message text. getFilteredRefunds sets up the toolbar on resume
 * and hides the send action on stop.
 */
package com.selvivan.henner.core.fragments.health;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.AbstractAuthentActivity;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.fragments.demands.ContractSection;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.utils.FileUtils;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

/**
 * Shows the stored card PDF and wires the toolbar send action, which behaves differently under
 * MainActivityBase and AbstractAuthentActivity.
 */
public class TpCardFragment extends RefundBaseFragment {

    /**
     * Assigned in onCreateView before the PDF is loaded into it.
     */
    private PDFView pdfView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_tp_card, container, false);
        pdfView = (PDFView) mainView.findViewById(R.id.pdfView);
        // Runs after pdfView is assigned, because onFragmentAttached loads into it right away.
        onDeviceInformationUpdated();
        return mainView;
    }


    private void onDeviceInformationUpdated() {
        onFragmentAttached();

        // Send opens the TP_CARD_RETURN form, passing null, -1L and the section's label resource
        // twice.
        if (getContext() instanceof MainActivityBase) {
            ((MainActivityBase) getContext()).getTpCardSendView().setOnClickListener(view -> {
                ((MainActivityBase) getContext()).showFormTest(ContractSection.TP_CARD_RETURN.getFormKey(), null, -1L, ContractSection.TP_CARD_RETURN.getLabelRes(), ContractSection.TP_CARD_RETURN.getLabelRes());
            });
            // Order is kept as written: init with null, then the two name writes, then init keyed
            // by the package name plus the current beneficiary id. The names written here are the
            // ones the other branch reads back for the email text.
            AppPreferences.init(getContext(), null);
            AppPreferences.setPreviousNomConcatene(SessionManager.getInstance().getCurrentBeneficiary().getNom());
            AppPreferences.setPreviousPrenomConcatene(SessionManager.getInstance().getCurrentBeneficiary().getPrenom());
            AppPreferences.init(getContext(), getContext().getPackageName() + SessionManager.getInstance().getBeneficiaryId());
        } else if (getContext() instanceof AbstractAuthentActivity) {
            // The send view may be absent, in which case no listener is set.
            CustomFontTextView tvSend = ((AbstractAuthentActivity) getContext()).getSendTPCard();
            if (tvSend != null) {
                tvSend.setOnClickListener(view -> {
                    Analytics.trackEvent(getContext(), Screen.ServicesUtiles.getLabel(), EventAction.Click.getLabel(), "Carte TP - envoi");
                    File file = FileUtils.getClaimPdfFile(getContext(), true);
                    // The content URI uses an authority made of the screen name plus .provider,
                    // and it is built before the file's existence is checked.
                    Uri path = FileProvider.getUriForFile(getContext(), ((BaseActivity2) getContext()).getScreenName() + ".provider", file);
                    // A missing file shows an error toast instead of the chooser.
                    if (file.exists()) {
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.setType("text/plain");
                        emailIntent.putExtra(Intent.EXTRA_STREAM, path);
                        // The message text includes the stored last name and first name, joined by
                        // a space.
                        emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.carte_tp_email_text, AppPreferences.getPreviousNomConcatene() + " " + AppPreferences.getPreviousPrenomConcatene()));
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.carte_tp_email_object));
                        // The grants let the receiving app open the shared URI.
                        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        getContext().startActivity(Intent.createChooser(emailIntent, getContext().getString(R.string.carte_tp_email_chooser)));
                    } else {
                        Toast.makeText(getContext(), getContext().getString(R.string.error_unavailable_service), Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    }


    /**
     * Loads the file from getClaimPdfFile with false, while the send action passes true; it opens
     * on page 0, scrolls vertically and uses no password and no scroll handle.
     */
    private void onFragmentAttached() {
        // Configure and load the card PDF into the viewer
        pdfView.fromFile(FileUtils.getClaimPdfFile(getContext(), false))
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .password((String) null)
                .scrollHandle((com.github.barteksc.pdfviewer.scroll.ScrollHandle) null)
                .enableAntialiasing(true)
                .load();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resume sets the title and toolbar and shows send, while stop only hides send.
        getFilteredRefunds(true);
    }


    @Override
    public void onStop() {
        super.onStop();
        getFilteredRefunds(false);

    }

    /**
     * When isVisible is true, sets the title and toolbar for whichever host type applies, and the
     * final block then shows send. When it is false only the final block runs and hides send.
     * Example: onStop passes false, so the title and toolbar mode are left as they were.
     */
    private void getFilteredRefunds(boolean isVisible) {
        if (isVisible) {
            if (getContext() instanceof MainActivityBase) {
                ((MainActivityBase) getContext()).setTitleText(getString(R.string.ctv_home_tp_card));
                ((MainActivityBase) getContext()).setToolbarMode(true);
                ((MainActivityBase) getContext()).setTpCardSendVisible(true);
            } else if (getContext() instanceof AbstractAuthentActivity) {
                ((AbstractAuthentActivity) getContext()).setTitleText(getString(R.string.ctv_home_tp_card));
                ((BaseActivity2) getContext()).setBackButtonStyle();
                ((AbstractAuthentActivity) getContext()).showNavBar();
                ((AbstractAuthentActivity) getContext()).displaySendTPCard(true);
            }
        }
        // Runs for both values; when true it repeats the send toggle already done above.
        if (getActivity() instanceof MainActivityBase)
            ((MainActivityBase) getActivity()).setTpCardSendVisible(isVisible);
        else if (getActivity() instanceof AbstractAuthentActivity)
            ((AbstractAuthentActivity) getContext()).displaySendTPCard(isVisible);

    }

}
