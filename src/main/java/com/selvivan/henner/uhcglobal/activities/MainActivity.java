/*
 * Drives navigation in the main screen. Most show methods create a fragment, put any data it needs
 * into a Bundle, replace the content of R.id.fragment and push the transaction under a tag. Many
 * of them first call setToolbarMode(true) and set titleView's text. Back handling has two layers:
 * onBackPressed asks the base back handler first, then handleBack sends the list and map-list
 * screens of the resmed flow straight back to the search screen by tag. resetContent and the push
 * callback leave this activity entirely, for authentication or for the splash screen.
 */
package com.selvivan.henner.uhcglobal.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.selvivan.henner.core.activities.KotlinContextWrapper;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.fragments.refunds.DispatchedCaresFragment;
import com.selvivan.henner.core.fragments.selection.CountrySelectionFragment;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.contract.Contract;
import com.selvivan.henner.core.models.refund.Refund;
import com.selvivan.henner.core.models.resMed.GoogleDetailsResult;
import com.selvivan.henner.core.models.resMed.ResMedPartner;
import com.selvivan.henner.core.views.adapters.TabsPagerAdapter;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.demands.ConversationListFragment;
import com.selvivan.henner.uhcglobal.demands.PriorAgreementFormsFragment;
import com.selvivan.henner.uhcglobal.refund.RefundDetailsOldFragment;
import com.selvivan.henner.uhcglobal.resmed.ResMedSearchFragment2;
import com.selvivan.henner.uhcglobal.resmed.ResMedDetailsFragment;
import com.selvivan.henner.uhcglobal.resmed.GoogleDetailsFragment;
import com.selvivan.henner.uhcglobal.resmed.ResMedMapFragment;
import com.selvivan.henner.uhcglobal.resmed.ResMedListFragment2;
import com.selvivan.henner.uhcglobal.resmed.ResMedMapListFragment;
import com.selvivan.henner.uhcglobal.resmed.ResMedSearchFragment;
import com.selvivan.henner.uhcglobal.resmed.ResMedSpecialityFragment;
import com.selvivan.henner.uhcglobal.settings.PaymentCardFragment;
import com.selvivan.henner.uhcglobal.settings.ProfileFragment;
import com.selvivan.henner.uhcglobal.settings.SettingsListFragment;
import com.selvivan.henner.uhcglobal.settings.ShortcutAccessesFragment;
import com.selvivan.henner.uhcglobal.network.adapters.FragmentPagerFactory;
import com.selvivan.henner.uhcglobal.utils.hennerpass.HennerPassLauncher;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Activity for main
 */
public class MainActivity extends MainActivityBase {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Same Locale.US wrapping as the authentication activity, so both screens use the same
        // locale.
        super.attachBaseContext(new KotlinContextWrapper(newBase).wrap(Locale.US));
    }

    @Override
    public String getScreenName() {
        return "com.UHCG.myUHCGlobal";
    }

    @Override
    protected void getPushMessageEventReceiver2() {
        // Starts the splash screen and finishes this activity, so the app passes through the
        // splash flow again and this instance is not left underneath it.
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void resetContent(int errorCode, String message) {
        // Base reset runs first, then the session is cleared before the authentication screen
        // starts, so that screen opens with no session.
        super.resetContent(errorCode, message);
        SessionManager.clearSession();
        Intent intent = new Intent(this, AuthentActivity.class);
        // Error extras are added only when message is neither null nor empty. Example:
        // resetContent(401, "") starts the authentication screen with no "wsErrorCode" extra, even
        // though the code was given.
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(message)) {
            intent.putExtra("wsErrorCode", errorCode);
            intent.putExtra("wsErrorMessage", message);
        }
        // FLAG_ACTIVITY_CLEAR_TOP reuses an AuthentActivity already in the task and clears
        // everything above it instead of stacking a new one. finish() then removes this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected TabsPagerAdapter createPagerAdapter() {
        // getBaseContext() returns the context passed to attachBaseContext, so the pager factory
        // sees the same US-locale wrapper as the activity.
        return new FragmentPagerFactory(getBaseContext(), getSupportFragmentManager(), getBackHandler());
    }

    @Override
    public void onBackPressed() {
        // The default Back behaviour runs unless the back handler both accepts the current
        // fragment stack and returns true from its own onBackPressed, which consumes the event.
        boolean superBack = true;
        if (getBackHandler().canHandleBack(getSupportFragmentManager())) {
            superBack = !getBackHandler().onBackPressed();
        }
        if (superBack) {
            super.onBackPressed();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // do nothing
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // do nothing
    }

    /**
     * Method to display the country selector
     */
    public void resetLoadingStates() {
        // Opens the country selector. Unlike most screens here, it sets the title through
        // setTitleText and does not call setToolbarMode.
        FragmentManager fragmentManager = getSupportFragmentManager();
        CountrySelectionFragment countrySelector = new CountrySelectionFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, countrySelector, "countrySelectorFragmentTag");
        fragmentTransaction.addToBackStack("countrySelectorFragmentTag");
        setTitleText(getString(R.string.country_selector_toolbar_title));

        fragmentTransaction.commit();
    }

    @Override
    public void showUserProfile(boolean editMode, boolean editPhotoOnlyMode) {
        // Only editMode picks the title, and editPhotoOnlyMode is passed through as given.
        // Example: (false, true) shows the read-only profile title while the photo-only flag still
        // reaches the fragment.
        setToolbarMode(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment userProfileFragment = new ProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("editMode", editMode);
        bundle.putBoolean("editPhotoOnlyMode", editPhotoOnlyMode);
        userProfileFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, userProfileFragment, "userProfileFragment");
        fragmentTransaction.addToBackStack("userProfileFragment");
        if (editMode) {
            titleView.setText(getString(R.string.main_toolbar_user_profile_edit_title));
        } else {
            titleView.setText(getString(R.string.main_toolbar_user_profile_title));
        }

        fragmentTransaction.commit();
    }

    @Override
    public void showShortcutAccesses() {
        // Neither setToolbarMode nor the title is touched, so the toolbar keeps whatever state the
        // previous screen left.
        FragmentManager fragmentManager = getSupportFragmentManager();
        ShortcutAccessesFragment shortcutAccessesFragment = new ShortcutAccessesFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, shortcutAccessesFragment, "shortcutAccesses");
        fragmentTransaction.addToBackStack("shortcutAccesses");

        fragmentTransaction.commit();
    }

    @Override
    public void showContract(Contract selectedContract) {
        setToolbarMode(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment paymentCardFragment = new PaymentCardFragment();
        Bundle bundle = new Bundle();
        // The contract goes in as a Parcelable under "selectedContract". The fragment created is
        // PaymentCardFragment, registered under the tag "contractDetailsFragment".
        bundle.putParcelable("selectedContract", selectedContract);
        paymentCardFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, paymentCardFragment, "contractDetailsFragment");
        fragmentTransaction.addToBackStack("contractDetailsFragment");
        titleView.setText(getString(R.string.main_toolbar_contract_title));

        fragmentTransaction.commit();
    }

    @Override
    public void onContractChanged(Contract contract) {
        // Only delegates to the base implementation.
        super.onContractChanged(contract);
    }

    @Override
    public void showMyDemands() {
        setToolbarMode(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        ConversationListFragment myDemandsFragment = new ConversationListFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, myDemandsFragment, "myDemandsFragment");
        fragmentTransaction.addToBackStack("myDemandsFragment");
        titleView.setText(getString(R.string.main_toolbar_my_demands_title));

        fragmentTransaction.commit();
    }

    public void checkHealthState() {
        setToolbarMode(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Shows PriorAgreementFormsFragment under the tag "priorAgreements" with its own toolbar
        // title.
        PriorAgreementFormsFragment priorAgreementsFragment = new PriorAgreementFormsFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, priorAgreementsFragment, "priorAgreements");
        fragmentTransaction.addToBackStack("priorAgreements");
        titleView.setText(getString(R.string.main_toolbar_prior_agreement_forms));

        fragmentTransaction.commit();
    }

    @Override
    public void showRefundDetails(Refund refund) {
        setToolbarMode(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The refund goes in as a Parcelable under "refund", and RefundDetailsOldFragment is the
        // screen shown.
        Fragment refundDetailsFragment = new RefundDetailsOldFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("refund", refund);
        refundDetailsFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, refundDetailsFragment, "refundDetailsFragment");
        fragmentTransaction.addToBackStack("refundDetailsFragment");
        titleView.setText(getString(R.string.main_toolbar_refund_details_title));

        fragmentTransaction.commit();
    }

    @Override
    public void showSettings() {
        // Sets the toolbar mode but leaves the previous title in place.
        setToolbarMode(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        SettingsListFragment settingsListFragment = new SettingsListFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, settingsListFragment, "settingsFragment");
        fragmentTransaction.addToBackStack("settingsFragment");

        fragmentTransaction.commit();
    }

    @Override
    public void showDispatchedCares() {
        setToolbarMode(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment dispatchedCaresFragment = new DispatchedCaresFragment();
        Bundle bundle = new Bundle();
        // This screen is always opened with "isAmountNeeded" set to false.
        bundle.putBoolean("isAmountNeeded", false);
        dispatchedCaresFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, dispatchedCaresFragment, "dispatchedCaresFragment");
        fragmentTransaction.addToBackStack("dispatchedCaresFragment");
        titleView.setText(getString(R.string.main_toolbar_dispatched_cares_title));

        fragmentTransaction.commit();
    }

    /**
     * Method to open the resmed search
     */
    public void getCurrentFragment() {
        setToolbarMode(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Shows ResMedSearchFragment under "resMedSearchTag". handleBackStack pops back to this
        // exact tag, so the two literals must stay identical.
        ResMedSearchFragment resMedCitySelector = new ResMedSearchFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, resMedCitySelector, "resMedSearchTag");
        fragmentTransaction.addToBackStack("resMedSearchTag");
        titleView.setText(getString(R.string.main_toolbar_resmed_search));

        fragmentTransaction.commit();
    }

    /**
     * Method to open the resmed speciality selector
     */
    public void moveToBackground() {
        setToolbarMode(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Pushes ResMedSpecialityFragment under its own tag, above any search entry already on the
        // stack.
        ResMedSpecialityFragment resMedCitySelector = new ResMedSpecialityFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, resMedCitySelector, "resMedSpecialityFragmentTag");
        fragmentTransaction.addToBackStack("resMedSpecialityFragmentTag");
        titleView.setText(getString(R.string.main_toolbar_resmed_speciality));

        fragmentTransaction.commit();
    }

    /**
     * Method to open resmed city selector
     */
    public void showResMedCitySelector(ArrayList<String> listVille) {
        setToolbarMode(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment resMedCitySelector = new ResMedSearchFragment2();
        Bundle bundle = new Bundle();
        // The city names go in as an ArrayList under "listStringKey", and the fragment shown is
        // ResMedSearchFragment2.
        bundle.putStringArrayList("listStringKey", listVille);
        resMedCitySelector.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, resMedCitySelector, "resMedCitySelectorFragmentTag");
        fragmentTransaction.addToBackStack("resMedCitySelectorFragmentTag");
        titleView.setText(getString(R.string.main_toolbar_resmed_city_selector));

        fragmentTransaction.commit();
    }

    /**
     * Method to display the resmed list
     */
    public void requestAffiliateCertificate() {
        setToolbarMode(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        ResMedListFragment2 resMed = new ResMedListFragment2();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // "ResMedListFragment" is one of the two tags isResMedFragment accepts, so Back from this
        // screen goes to the search entry instead of the previous one.
        fragmentTransaction.replace(R.id.fragment, resMed, "ResMedListFragment");
        fragmentTransaction.addToBackStack("ResMedListFragment");
        titleView.setText(getString(R.string.main_toolbar_network_care_categories_title));

        fragmentTransaction.commit();
    }

    /**
     * Method to display the resmed map
     */
    public void updateAnalyticsUser() {
        setToolbarMode(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        ResMedMapListFragment resMed = new ResMedMapListFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The ResMedMapListFragment screen is tagged "ResMedMapFragment", the other tag
        // isResMedFragment accepts. It shares its title with the list screen.
        fragmentTransaction.replace(R.id.fragment, resMed, "ResMedMapFragment");
        fragmentTransaction.addToBackStack("ResMedMapFragment");
        titleView.setText(getString(R.string.main_toolbar_network_care_categories_title));

        fragmentTransaction.commit();
    }

    /**
     * Method for display affiliate on Google MAP
     */
    public void showResMedGoogleMap() {
        setToolbarMode(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        ResMedMapFragment resMed = new ResMedMapFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // isResMedFragment does not accept "ResMedGoogleMapFragment", so Back from this screen
        // goes through the base handleBack.
        fragmentTransaction.replace(R.id.fragment, resMed, "ResMedGoogleMapFragment");
        fragmentTransaction.addToBackStack("ResMedGoogleMapFragment");
        titleView.setText(getString(R.string.resmed_google_map_title));

        fragmentTransaction.commit();
    }

    /**
     * Method to display affiliate's details
     *
     * @param resMedItem the Google details result to display
     */
    public void showResMedGoogleDetails(GoogleDetailsResult resMedItem) {
        // There is no setToolbarMode call here, unlike showResMedDetails. The title is the
        // result's name, so a null resMedItem throws at getName().
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment currentFragment = new GoogleDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ResMedGoogleDetailsFragment", resMedItem);
        currentFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, currentFragment, "ResMedGoogleDetailsFragment");
        fragmentTransaction.addToBackStack("ResMedGoogleDetailsFragment");
        titleView.setText(resMedItem.getName());

        fragmentTransaction.commit();
    }

    /**
     * Method to display affiliate's details
     *
     * @param resMedItem the partner to display
     */
    public void showResMedDetails(ResMedPartner resMedItem) {
        setToolbarMode(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment currentFragment = new ResMedDetailsFragment();
        Bundle bundle = new Bundle();
        // The partner goes in as a Parcelable under "ResMedDetailsPartner". Its tag is not
        // accepted by isResMedFragment, so Back from details uses the base handleBack.
        bundle.putParcelable("ResMedDetailsPartner", resMedItem);
        currentFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, currentFragment, "ResMedDetailsFragment");
        fragmentTransaction.addToBackStack("ResMedDetailsFragment");
        titleView.setText(getString(R.string.main_toolbar_network_care_categories_title));

        fragmentTransaction.commit();
    }

    @Override
    protected void handleBack() {
        FragmentManager fm = getSupportFragmentManager();
        // Reads the tag of the top back stack entry, only when an entry exists.
        boolean lastFragmentIsResMed = fm.getBackStackEntryCount() > 0 && isResMedFragment(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName());
        // Example: stack [resMedSearchTag, resMedSpecialityFragmentTag, ResMedListFragment] has a
        // resmed top, so handleBackStack runs. With "ResMedDetailsFragment" on top, the base
        // handleBack runs instead.
        if (lastFragmentIsResMed) {
            handleBackStack(fm);
        } else {
            super.handleBack();
        }
    }

    // From the Google map go back one step, otherwise go back to the resmed search
    private void handleBackStack(FragmentManager fm) {
        // Reads the top entry's name again. It is only reached after handleBack has confirmed the
        // stack is not empty.
        String currentTag = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName();
        if ("ResMedGoogleMapFragment".equals(currentTag)) {
            fm.popBackStack();
        } else {
            if (fm.getBackStackEntryCount() > 0) {
                // popBackStack with flags 0 removes every entry above the most recent
                // "resMedSearchTag" entry but keeps that entry, so the search screen shows again.
                // Example: [search, speciality, list] pops list and speciality. Without a search
                // entry, nothing is popped.
                fm.popBackStack("resMedSearchTag", 0);
            }
        }
    }

    private boolean isResMedFragment(String currentTag) {
        // Names are compared exactly and case-sensitively. A null tag gives false, because equals
        // is called on the literal.
        return "ResMedMapFragment".equals(currentTag) || "ResMedListFragment".equals(currentTag);
    }

    @Override
    public void showHennerPass() {
        // Delegates entirely to the launcher's static method, passing this activity.
        HennerPassLauncher.showHennerPass(this);
    }

}
