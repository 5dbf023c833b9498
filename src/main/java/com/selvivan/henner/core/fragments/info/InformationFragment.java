/*
 * Builds the useful-information screen as a RecyclerView driven by
 * UsefulInformationEpoxyController. The controller gets six callbacks: five open other screens or
 * terms pages, and one places a phone call. The contact list is built from two session values and
 * handed to the controller before a model build is requested. Placing a call is split in two
 * steps. callPhone stores the number in the phoneNumber field and requests CALL_PHONE, and
 * onPermissionsGranted later reads that field to start the call intent. Each navigation action
 * logs an analytics event and casts the context to the host activity type.
 */
package com.selvivan.henner.core.fragments.info;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.fragments.info.epoxy.UsefulInformationEpoxyController;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.network.BeNetworkManager;
import com.selvivan.henner.core.utils.FilePickerIntents;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.analytics.ScreenTitle;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InformationFragment extends RefundBaseFragment {

    /**
     * Carries the number from callPhone to onPermissionsGranted, because the permission result
     * arrives later, outside that call.
     */
    private String phoneNumber;

    /**
     * Built once when the fragment is constructed. Each lambda returns null only because the
     * callbacks are value-returning function types; the value is not used by this fragment.
     */
    private final UsefulInformationEpoxyController controller = new UsefulInformationEpoxyController(
            () -> {
                navigateToGlossary();
                return null;
            },
            () -> {
                navigateToFaq();
                return null;
            },
            () -> {
                navigateToPresentation();
                return null;
            },
            () -> {
                openMemberTerms();
                return null;
            },
            () -> {
                openPublicTerms();
                return null;
            },
            phoneNumber -> {
                callPhone(phoneNumber);
                return null;
            }
    );

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_information, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rl_information);

        // The adapter belongs to the controller, so models built later show up in this list
        // without attaching a new adapter.
        recyclerView.setAdapter(controller.getAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The contacts must be set before requestModelBuild so the build includes them.
        controller.setContactsList(buildContactList());
        controller.requestModelBuild();
    }

    private void navigateToGlossary() {
        Context context = getContext();
        // A null context means the fragment is detached, and the tap is dropped without logging.
        if (context != null) {
            Analytics.trackEvent(context, Screen.Infos.getLabel(), EventAction.Click.getLabel(), ScreenTitle.Glossary.getLabel());
            ((MainActivityBase) context).showGlossary2();
        }
    }

    private void navigateToFaq() {
        Context context = getContext();
        if (context != null) {
            Analytics.trackEvent(context, Screen.Infos.getLabel(), EventAction.Click.getLabel(), ScreenTitle.FAQ.getLabel());
            ((MainActivityBase) context).showFaq();
        }
    }

    private void navigateToPresentation() {
        Context context = getContext();
        if (context != null) {
            Analytics.trackEvent(context, Screen.Infos.getLabel(), EventAction.Click.getLabel(), ScreenTitle.HennerPresentation.getLabel());
            ((MainActivityBase) context).showHennerPresentation();
        }
    }

    private void openMemberTerms() {
        final Context context = getContext();
        if (context != null) {
            // The event label is a fixed literal rather than a ScreenTitle value, and it is logged
            // under the Authent screen.
            Analytics.trackEvent(context, Screen.Authent.getLabel(), EventAction.Click.getLabel(), "Liens - CG adh\u00e9rent");
            Analytics.trackScreen(context, ScreenTitle.CGUMember.getLabel());
            ((BaseActivity2) context).showCGU(BeNetworkManager.getInstance(context).getMemberCguUrl());
        }
    }

    private void openPublicTerms() {
        final Context context = getContext();
        if (context != null) {
            // Same pattern as openMemberTerms, but with the public label and the public terms URL.
            Analytics.trackEvent(context, Screen.Authent.getLabel(), EventAction.Click.getLabel(), "Liens - CG publique");
            Analytics.trackScreen(context, ScreenTitle.CGUPublic.getLabel());
            ((BaseActivity2) context).showCGU(BeNetworkManager.getInstance(context).getPublicCguUrl());
        }
    }

    private List<Map.Entry<String, String>> buildContactList() {
        // Index 0 holds the management unit number and index 1 the customer relations number (the
        // member information's collective and individual contract phones, which the session keeps
        // as its filter period); a null slot is skipped.
        final String[] beneficiaryPhones = {SessionManager.getInstance().getFilterStart(), SessionManager.getInstance().getFilterEnd()};
        // Gives two entries when both numbers are set, one when only one is set, and an empty list
        // when neither is.
        final List<Map.Entry<String, String>> contactList = new ArrayList<>();
        if (beneficiaryPhones[0] != null) {
            // The key is the display text with the number formatted into it; the value is the raw
            // number used for dialing.
            contactList.add(new AbstractMap.SimpleEntry<>(getString(R.string.ctv_information_ug, beneficiaryPhones[0]), beneficiaryPhones[0]));//Unité Gestion
        }
        if (beneficiaryPhones[1] != null) {
            contactList.add(new AbstractMap.SimpleEntry<>(getString(R.string.ctv_information_crc, beneficiaryPhones[1]), beneficiaryPhones[1]));//Centre relation client
        }

        return contactList;
    }

    public void callPhone(String phone) {
        phoneNumber = phone;
        // The base class decides, from the permission outcome, whether onPermissionsGranted or
        // onPermissionsDenied runs.
        requestPermissionsIfNeeded(new String[]{Manifest.permission.CALL_PHONE});
    }

    @Override
    protected void onPermissionsGranted() throws IllegalAccessException {
        // Reads the number stored by the latest callPhone and formats it into the tel string
        // resource before building the call intent.
        startActivity(FilePickerIntents.createCallIntent(getString(R.string.tel, phoneNumber)));
    }

    /**
     * On denial nothing happens, and the stored number stays until the next callPhone overwrites
     * it.
     */
    @Override
    protected void onPermissionsDenied() throws IllegalAccessException {
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        if (context != null) {
            // This screen is logged under the Dashboard screen title, not an Information one.
            Analytics.trackScreen(context, ScreenTitle.Dashboard.getLabel());
            ((MainActivityBase) context).setTitleText(getString(R.string.main_toolbar_information_title));
        }
    }
}
