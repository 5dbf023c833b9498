/*
 * Hosts the main screen: a tab pager for the top-level pages plus one fragment container, where
 * every secondary screen replaces the container's fragment and is pushed onto the back stack under
 * its own tag. setToolbarMode links the two views: with the toolbar shown the tabs hide and a back
 * press runs handleBack, which decides what to pop by reading the names of back stack entries;
 * with it hidden the tabs show and back sends the task to the background. Deep links from onCreate
 * or onNewIntent are turned into a tab or a screen. One map of loading keys drives a shared
 * overlay. Subclasses supply the pager adapter, the contract screen and the path taken when the
 * session is gone.
 */
package com.selvivan.henner.core.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.selvivan.henner.core.AppEventListener;
import com.selvivan.henner.core.AppMvpFragment;
import com.selvivan.henner.core.FragmentHost;
import com.selvivan.henner.core.FragmentProvider;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.deeplink.DeepLinkAction;
import com.selvivan.henner.core.deeplink.DeepLinkScreen;
import com.selvivan.henner.core.deeplink.DeepLinkUtilsKt;
import com.selvivan.henner.core.fragments.AttachmentFragment2;
import com.selvivan.henner.core.fragments.demands.ContractSection;
import com.selvivan.henner.core.fragments.demands.DemandCategory;
import com.selvivan.henner.core.fragments.demands.MessagingAttachmentFragment;
import com.selvivan.henner.core.fragments.demands.MessagingFragment;
import com.selvivan.henner.core.fragments.demands.MyDemandsFragment;
import com.selvivan.henner.core.fragments.demands.MyDemandsListFragment;
import com.selvivan.henner.core.fragments.demands.RefreshableFragment;
import com.selvivan.henner.core.fragments.refunds.DispatchedCaresDetailsFragment;
import com.selvivan.henner.core.fragments.refunds.DispatchedCaresFragment;
import com.selvivan.henner.core.fragments.refunds.RefundDetailsFragment;
import com.selvivan.henner.core.fragments.settings.ContributionRequestFragment;
import com.selvivan.henner.core.fragments.settings.FingerprintSettingFragment;
import com.selvivan.henner.core.fragments.settings.HealthSettingsFragment;
import com.selvivan.henner.core.fragments.settings.MyDocumentsFragment;
import com.selvivan.henner.core.fragments.settings.SelectBeneficiaryFragment;
import com.selvivan.henner.core.fragments.settings.SelectBeneficiaryFragment2;
import com.selvivan.henner.core.fragments.settings.SettingsFragment;
import com.selvivan.henner.core.fragments.settings.ShortcutAccessesFragment;
import com.selvivan.henner.core.fragments.settings.UserProfileFragment;
import com.selvivan.henner.core.fragments.health.HealthHubTabsFragment;
import com.selvivan.henner.core.fragments.info.FaqDetailFragment;
import com.selvivan.henner.core.fragments.info.FaqFragment;
import com.selvivan.henner.core.fragments.info.GlossaryFragment;
import com.selvivan.henner.core.fragments.info.HennerPresentationFragment;
import com.selvivan.henner.core.fragments.info.InformationFragment;
import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.contract.Bill;
import com.selvivan.henner.core.models.contract.Contract;
import com.selvivan.henner.core.models.contract.Document;
import com.selvivan.henner.core.models.messaging.Message;
import com.selvivan.henner.core.models.refund.Refund;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.BeNetworkManager;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.network.request.AffiliateCertificateRequest;
import com.selvivan.henner.core.push.UserActivityTrackingController;
import com.selvivan.henner.core.ui.dashboard.DashboardFragment;
import com.selvivan.henner.core.ui.refund.list.RefundListFragment;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.utils.FileUtils;
import com.selvivan.henner.core.utils.ViewFader;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.forms.FormBuilder;
import com.selvivan.henner.core.views.adapters.TabsPagerAdapter;
import com.selvivan.henner.core.views.listeners.ActionListener;
import com.selvivan.henner.core.views.widgets.ContractSelector;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.core.views.widgets.LanguageSelector;
import com.jakewharton.processphoenix.ProcessPhoenix;

import java.security.AccessController;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Concrete activities must supply createPagerAdapter, showContract and
 * getPushMessageEventReceiver2. The page-change listener is registered on the pager in
 * setupViewPager, and onPageSelected is the only callback of it that does work.
 */
public abstract class MainActivityBase extends AbstractKotlinActivity implements ViewPager.OnPageChangeListener, AppEventListener, FragmentHost, ActionListener {

    /**
     * Set only by setupViewPager, and only when the layout holds the pager container; otherwise it
     * stays null, which getCurrentFragment and handleBack check before use.
     */
    private ViewPager viewPager;
    /**
     * Static, so it survives the activity being recreated in the same process but starts false
     * again in a new process; onCreate relies on this to tell a process restart from a normal
     * recreation.
     */
    private static boolean appRestarted = false;
    /**
     * Created once by createPagerAdapter and kept, so a second setupViewPager call reuses the same
     * adapter.
     */
    private TabsPagerAdapter pagerAdapter;
    private FrameLayout loadingOverlay;
    private CustomFontTextView tpCardSendView;

    // Managers
    @Inject
    private UserActivityTrackingController pushManager;

    /**
     * Maps each loading source key to whether it is busy; the overlay is shown while at least one
     * value is true.
     */
    private HashMap<String, Boolean> loadingStates = new HashMap<>();

    /**
     * A single instance, built with the activity, that pager and back code reach through
     * getBackHandler.
     */
    private final BackHandler backHandler = new BackHandler();

    /**
     * Only resets the application's notification counter, whatever position and title are passed;
     * logout calls it after a successful sign-out.
     */
    public void resetContent(int position, String title) {
        ((BaseApplication) getApplication()).getNotificationCounter().reset();
    }

    @Override
    protected void onCreate (Bundle savedInstanceState){
        // Replaces the default window animation with a fade when this activity opens.
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        setContentView(R.layout.activity_main);

        setupToolbar(R.id.toolbar_main);
        // titleView, subtitleView and footerView are inherited fields; later show methods write
        // their titles into titleView and the FAQ helpers toggle subtitleView.
        titleView = findViewById(R.id.toolbar_main_label);
        subtitleView = findViewById(R.id.ctv_faq_search);
        tpCardSendView = findViewById(R.id.ctv_tp_card_send);
        footerView = findViewById(R.id.ctv_news_search);
        loadingOverlay = findViewById(R.id.loading_indicator_overlay);
        toolbar = findViewById(R.id.toolbar_main);

        // Set toolbar click to make 'back' on titleView
        titleView.setOnClickListener(view -> onBackPressed());

        //if app has been killed and restarted
        if (!appRestarted && savedInstanceState != null) {
            Log.w("henner.main", "App has been killed and restarted on MainActivity. Restart Application to prevent invalid states");
            ProcessPhoenix.triggerRebirth(this);
            return;
        }
        // Set before any further setup so that later recreations in the same process, such as a
        // configuration change, take the normal path.
        appRestarted = true;
        super.onCreate(savedInstanceState);
        // Kodein injection fills the @Inject fields, pushManager among them; it must come before
        // updateAnalyticsUser below.
        com.github.salomonbrys.kodein.jxinject.Jx.of((com.github.salomonbrys.kodein.Kodein) getInjector().kodein().getValue()).inject(this);

        Intent intent = getIntent();
        //reload CDR if switch language
        if (intent.getBooleanExtra("reloadDataToCurrentLanguage", false)) {
            loadReferenceTable();
            // Show loading while re-loading the page
            executeWithLoaderButton(null);
            BeNetworkManager.reloadData();
        }

        // Open the preferences that are not bound to a beneficiary
        AppPreferences.init(getApplicationContext(), null);
        // With exactly one beneficiary it is stored as the default, so the check below finds it
        // and the selection screen is skipped.
        if (SessionManager.getInstance().getBeneficiaries().size() == 1) {
            AppPreferences.setDefaultBeneficiaryId(SessionManager.getInstance().getBeneficiaryId());
        }

        // Load default beneficiary ID from SharedPreferences and beneficiaries from SessionManager
        String defaultBeneficiaryId = AppPreferences.getDefaultBeneficiaryId();
        Map<String, Beneficiary> beneficiaryMap = SessionManager.getInstance().getBeneficiaries();

        // The pager must exist before selectTab or a deep link runs, as both use viewPager.
        setupViewPager();

        // Select default if exists
        if (beneficiaryMap.containsKey(defaultBeneficiaryId)) {
            SessionManager.getInstance().setBeneficiaryId(defaultBeneficiaryId);
            updateAnalyticsUser();

            if (intent.getData() == null) {
                selectTab(0);
            } else {
                Log.d("henner.main", "deepLink : " + intent.getData());
                processDeepLink(intent.getData());
            }
        } else {
            showBeneficiarySelection();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is stored with setIntent so later getIntent calls, such as the restart in
        // onAction, see it instead of the launch intent.
        super.onNewIntent(intent);
        if (intent != null) {
            setIntent(intent);
            if (intent.getData() != null) {
                processDeepLink(intent.getData());
            }
        }
    }

    /**
     * Parses the URI into a screen; an unparsable URI shows the deep-link error. DISPLAY is
     * resolved further into an action for navigateToScreen, FIND_PROFESSIONAL takes the first path
     * segment as the provider ID, and any other screen is ignored.
     */
    private void processDeepLink(Uri uri) {
        DeepLinkScreen screen = DeepLinkUtilsKt.parseToDeepLinkScreen(uri, this);
        if (screen == null) {
            DeepLinkUtilsKt.displayDeepLinkError(this);
        } else {
            switch (screen) {
                case DISPLAY:
                    DeepLinkAction action = DeepLinkUtilsKt.parseToDeepLinkAction(uri, this);
                    if (action == null) {
                        Log.e("henner.main", "Unhandled screen in URI: " + uri);
                        DeepLinkUtilsKt.displayDeepLinkError(this);
                        return;
                    }
                    navigateToScreen(action);
                    break;
                case FIND_PROFESSIONAL:
                    String[] path = DeepLinkUtilsKt.getPathArray(uri);
                    // The first path segment is taken as the provider ID; a URI with no segments
                    // shows the deep-link error instead.
                    if (path.length > 0) {
                        handleDeepLink(path[0]);
                    } else {
                        Log.e("henner.main", "Can't find provider ID in URI: " + uri.toString());
                        DeepLinkUtilsKt.displayDeepLinkError(this);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected boolean handleDeepLink(String doctorId) {
        if (super.handleDeepLink(doctorId)) {
            setToolbarMode(true);
            return true;
        }
        return false;
    }

    /**
     * Navigate to a particular screen/sub-screen in the app
     *
     * @param action    screen/sub-screen type wrapped in a DeepLinkAction enum
     */
    private void navigateToScreen(DeepLinkAction action) {
        switch (action) {
            case HOME:
                selectTab(0);
                break;
            case REIMBURSMENTS:
                selectTab(1);
                break;
            case MYDEMANDS:
                showMyDemands();
                break;
            case HEALTH_BOOK:
                routeHealthContext(this);
                break;
            case HEALTH_HOME:
                selectTab(3);
                break;
            default:
                break;
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        ViewFader.animateVisibility(loadingOverlay, isLoading);
    }

    @Override
    public void setLoadingState(String loadingStateKey, boolean isLoading) {

        Log.d("henner.main", loadingStateKey + " isLoading: " + isLoading);
        // Computed before the update so the transition can be detected.
        boolean oldState = loadingStates.values().contains(true);

        loadingStates.put(loadingStateKey, isLoading);

        boolean newState = loadingStates.values().contains(true);

        if (!oldState && newState) {
            ViewFader.animateVisibility(loadingOverlay, true);
        } else if (oldState && !newState) {
            ViewFader.animateVisibility(loadingOverlay, false);
        }
    }

    /**
     * Clears every key and hides the overlay at once, without animation.
     */
    private void resetLoadingStates() {
        loadingStates.clear();
        loadingOverlay.setVisibility(View.GONE);
    }


    @Override
    protected void onResume() {
        // Runs before super.onResume, so keys left busy before the activity was paused cannot keep
        // the overlay up.
        resetLoadingStates();
        super.onResume();

        // Without a session or a user ID the subclass's restart path is taken.
        if (SessionManager.getInstance() == null || SessionManager.getInstance().getUserId() == null) {
            getPushMessageEventReceiver2();
        }
    }

    /**
     * The server closed the session: it is cleared and the app starts again at its first screen.
     */
    public void onSessionLost() {
        SessionManager.clearSession();
        getPushMessageEventReceiver2();
    }

    @Override
    public void showHealthCGU() {
        setToolbarMode(true);  // Show toolbar if missing
        super.showHealthCGUFragment("healthCGUTag");
    }

    @Override
    public void showNews() {
        setToolbarMode(true);  // Show toolbar if missing
        super.showNews();
    }

    /**
     * The screen is pushed under "selectBeneficiaryFragment"; when it is the only back stack
     * entry, handleBack treats a back press as leaving: it finishes the activity and clears the
     * session.
     */
    public void showBeneficiarySelection() {
        setToolbarMode(true);
        setBackButtonStyle();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = new SelectBeneficiaryFragment2();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment, "selectBeneficiaryFragment");
        transaction.addToBackStack("selectBeneficiaryFragment");
        titleView.setText(getString(R.string.main_toolbar_select_beneficiary_title));
        // commitAllowingStateLoss lets the change run even after the activity saved its state, as
        // can happen from a callback; the change is then not part of that saved state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The demands map goes into the arguments as a Serializable, which HashMap is, together with
     * the string resource of the category title.
     */
    public void showMyDemandsList(HashMap<Integer, Map<Integer, String>> myDemandsMap, int resIdCategoryTitle) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = new MyDemandsListFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("myDemandsMap", myDemandsMap);
        bundle.putInt("resIdCategoryTitle", resIdCategoryTitle);

        fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment, "myDemandsListFragment");
        transaction.addToBackStack("myDemandsListFragment");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Opens the form whose definition link is stored under "jsonUri". The session's attachments
     * and progress listener are cleared first so that a previous form's files and progress do not
     * carry over. Callers with no earlier message pass -1 as prevMsgId.
     */
    public void showFormTest(String jsonLink, String formSelectedContractLabel, long prevMsgId, int resIdCategoryTitle, int resIdFormTitle) {
        setToolbarMode(true);  // Show toolbar if missing
        SessionManager.getInstance().getAttachments().clear();
        SessionManager.getInstance().setProgressListener((FormBuilder) null);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = new RefreshableFragment();

        Bundle bundle = new Bundle();
        bundle.putString("labelSelectedContract", formSelectedContractLabel);
        bundle.putInt("resIdCategoryTitle", resIdCategoryTitle);
        bundle.putInt("resIdFormTitle", resIdFormTitle);
        bundle.putLong("identifiantMessagePrecedent", prevMsgId);
        bundle.putSerializable("jsonUri", jsonLink);

        fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment, "formTestFragment");
        transaction.addToBackStack("formTestFragment");
        titleView.setText(getString(R.string.my_demand_form_title));
        transaction.commitAllowingStateLoss();
    }

    /**
     * Opens the form of a contract section.
     *
     * @param section the key of a {@link ContractSection}; an unknown key opens nothing
     */
    public void openSection(String section) {
        // An unknown key gives null and nothing opens.
        ContractSection contractSection = ContractSection.fromFormKey(section);
        if (contractSection != null) {
            // The section's form key doubles as the form link, and its label resource serves as
            // both the category title and the form title.
            showFormTest(contractSection.getFormKey(), null, -1L, contractSection.getLabelRes(), contractSection.getLabelRes());
        }
    }

    /**
     * Unlike most screens here, this one does not call setToolbarMode, so the toolbar stays in
     * whatever mode it already has.
     */
    public void showBeneficiariesDetails(ArrayList<Beneficiary> beneficiaryList, boolean canEdit, String formSelectedContractLabel) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = new SelectBeneficiaryFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("beneficiariesList", beneficiaryList);
        bundle.putBoolean("canEdit", canEdit);
        bundle.putString("labelSelectedContract", formSelectedContractLabel);

        fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment, "beneficiariesDetailsFragment");
        transaction.addToBackStack("beneficiariesDetailsFragment");
        titleView.setText(getString(R.string.main_toolbar_beneficiaries_details_title));
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void selectTab(final int position) {
        if (position >= 0) {
            viewPager.setCurrentItem(position);
        }
        setToolbarMode(false);
        setBackButtonStyle();
        // The user-bound preference file name is the package name followed by the user ID.
        AppPreferences.init(MainActivityBase.this, getPackageName() + SessionManager.getInstance().getUserId());

        Intent intent = new Intent("fragmentUpdater");
        // Asks every "fragmentUpdater" receiver to refresh the pages at positions 0, 2, 1, 3 and
        // 4.
        intent.putExtra("fragmentNo", new int[] {0, 2, 1, 3, 4});
        sendBroadcast(intent);
        // A null name with the inclusive flag pops every entry, so no screen opened over the tabs
        // remains.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * editMode also picks the title: the edit title when true, the plain profile title when false.
     */
    public void showUserProfile(boolean editMode, boolean editPhotoOnlyMode) {
        setToolbarMode(true);  // Show toolbar if missing
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = new UserProfileFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("editMode", editMode);
        bundle.putBoolean("editPhotoOnlyMode", editPhotoOnlyMode);

        fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment, "userProfileFragment");
        transaction.addToBackStack("userProfileFragment");
        if (editMode) {
            titleView.setText(getString(R.string.main_toolbar_user_profile_edit_title));
        } else {
            titleView.setText(getString(R.string.main_toolbar_user_profile_title));
        }
        transaction.commitAllowingStateLoss();
    }

    public void showShortcutAccesses() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = new ShortcutAccessesFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment, "shortcutAccesses");
        transaction.addToBackStack("shortcutAccesses");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Does not call setToolbarMode, so it relies on the toolbar already being shown by the
     * settings screen that opens it.
     */
    public void showFingerprintSettings() {
        Fragment fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = new FingerprintSettingFragment();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment, "fingerprintSetting");
        transaction.addToBackStack("fingerprintSetting");
        titleView.setText(getString(R.string.fingerprint_title));
        transaction.commitAllowingStateLoss();
    }

    /**
     * Reached from the demands deep link as well as from the interface.
     */
    @Override
    public void showMyDemands() {
        setToolbarMode(true);  // Show toolbar if missing
        Fragment fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();

        fragment = new MyDemandsFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment, "myDemandsFragment");
        transaction.addToBackStack("myDemandsFragment");
        titleView.setText(getString(R.string.main_toolbar_my_demands_title));
        transaction.commitAllowingStateLoss();
    }

    /**
     * The tag "messagingFragment" is also what refreshMessaging looks up to find this screen
     * again.
     */
    public void showMessaging(ArrayList<Message> messages) {
        setToolbarMode(true);  // Show toolbar if missing
        Fragment fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();

        fragment = new MessagingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("messages", messages);

        fragment.setArguments(bundle);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment, "messagingFragment");
        transaction.addToBackStack("messagingFragment");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Reloads the conversation shown, after one of its messages was marked read.
     */
    public void refreshMessaging() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("messagingFragment");
        // The instanceof check also covers a missing fragment, so nothing happens when the
        // conversation is not shown.
        if (fragment instanceof MessagingFragment) {
            ((MessagingFragment) fragment).refresh();
        }
    }

    /**
     * The contract goes into the arguments as a Parcelable under "contract".
     */
    public void showMyDocuments(Contract contract) {
        setToolbarMode(true);  // Show toolbar if missing
        Fragment fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();

        fragment = new MyDocumentsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("contract", contract);

        fragment.setArguments(bundle);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment, "myDocumentsFragment");
        transaction.addToBackStack("myDocumentsFragment");
        transaction.commitAllowingStateLoss();
    }

    /**
     * The URL is stored under "attachmentType" and the file name under "attachmentCategory"; these
     * key names are what the fragment reads back, whatever they suggest.
     */
    public void showMessagingAttachment(String url, String givenFileName, long messageId) {
        setToolbarMode(true);  // Show toolbar if missing
        Fragment fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();

        fragment = new MessagingAttachmentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("attachmentType", url);
        bundle.putString("attachmentCategory", givenFileName);
        bundle.putLong("attachmentMessageId", messageId);

        fragment.setArguments(bundle);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment, "MessagingAttachmentFragment");
        transaction.addToBackStack("MessagingAttachmentFragment");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Tagged "AttachmentFragment"; handleBack pops it only when the fragment's canGoBack returns
     * true.
     */
    public void showAttachment(String url, String displayName) {
        setToolbarMode(true);  // Show toolbar if missing
        Fragment fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();

        fragment = new AttachmentFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("attachmentType", url);
        bundle.putString("attachmentCategory", displayName);

        fragment.setArguments(bundle);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment, "AttachmentFragment");
        transaction.addToBackStack("AttachmentFragment");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Like showBeneficiariesDetails, it leaves the toolbar mode unchanged.
     */
    public void showContributionRequests(ArrayList<Bill> contributionRequests) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = new ContributionRequestFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("contributionRequests", contributionRequests);

        fragment.setArguments(bundle);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment, "contributionRequestsFragment");
        transaction.addToBackStack("contributionRequestsFragment");
        titleView.setText(R.string.main_toolbar_contribution_requests_label);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Each subclass decides how a contract is shown.
     */
    public abstract void showContract(Contract contract);

    @Override
    public void showDispatchedCares() {
        setToolbarMode(true);  // Show toolbar if missing
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = new DispatchedCaresFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment, "dispatchedCaresFragment");
        transaction.addToBackStack("dispatchedCaresFragment");
        titleView.setText(getString(R.string.main_toolbar_dispatched_cares_title));
        transaction.commitAllowingStateLoss();
    }

    /**
     * The list must hold at least one refund, as the title is built from the procedure family
     * label of its first item; mediaType is passed on as the refund category.
     */
    public void showDispatchedCaresDetails(ArrayList<Refund> refundArrayList, int mediaType) {
        setToolbarMode(true);  // Show toolbar if missing
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = new DispatchedCaresDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("dispatchedCaresDetailsRefundList", refundArrayList);
        bundle.putInt("dispatchedCaresDetailsRefundCategory", mediaType);

        fragment.setArguments(bundle);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment, "dispatchedCaresDetailsFragment");
        transaction.addToBackStack("dispatchedCaresDetailsFragment");
        titleView.setText(getString(R.string.main_toolbar_dispatched_cares_details_title, refundArrayList.get(0).getLibelleFamilleActes()));
        transaction.commitAllowingStateLoss();
    }

    /**
     * The refund goes into the arguments as a Parcelable under "refund".
     */
    public void showRefundDetails(Refund refund) {
        setToolbarMode(true);  // Show toolbar if missing
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = new RefundDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("refund", refund);

        fragment.setArguments(bundle);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment, "refundDetailsFragment");
        transaction.addToBackStack("refundDetailsFragment");
        titleView.setText(getString(R.string.main_toolbar_refund_details_title));
        transaction.commitAllowingStateLoss();
    }

    public void showSettings() {
        setToolbarMode(true);  // Show toolbar if missing
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = new SettingsFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment, "settingsFragment");
        transaction.addToBackStack("settingsFragment");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Opens the health settings screen under the tag "activateHealthFragment".
     */
    public void showActivateHealth() {
        setToolbarMode(true);  // Show toolbar if missing
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = new HealthSettingsFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment, "activateHealthFragment");
        transaction.addToBackStack("activateHealthFragment");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showInformation() {
        setToolbarMode(true);  // Show toolbar if missing
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = new InformationFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment, "informationFragment");
        transaction.addToBackStack("informationFragment");
        transaction.commitAllowingStateLoss();
    }

    public void showFaq() {
        setToolbarMode(true);  // Show toolbar if missing
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = new FaqFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment, "faqFragment");
        transaction.addToBackStack("faqFragment");
        transaction.commitAllowingStateLoss();
    }

    /**
     * The FAQ search field in the toolbar is hidden while a single answer is shown.
     */
    public void showFaqDetails(String url) {
        setToolbarMode(true);  // Show toolbar if missing
        setFaqSearchVisible(false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = new FaqDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putString("url", url);

        fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment, "faqDetailsFragment");
        transaction.addToBackStack("faqDetailsFragment");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showGlossaryDetails(String url) {
        setToolbarMode(true);  // Show toolbar if missing
        super.showGlossaryDetails(url);
    }

    public void showHennerPresentation() {
        setToolbarMode(true);  // Show toolbar if missing
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = new HennerPresentationFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment, "hennerPresentationFragment");
        transaction.addToBackStack("hennerPresentationFragment");
        transaction.commitAllowingStateLoss();
    }

    public void showGlossary2() {
        setToolbarMode(true);  // Show toolbar if missing
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = new GlossaryFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment, "glossaryFragment");
        transaction.addToBackStack("glossaryFragment");
        transaction.commitAllowingStateLoss();
    }

    /**
     * The member's information was loaded again (new language): the tabs show it, unless the
     * beneficiary is still to be chosen.
     */
    @Override
    public void onMemberInformationsLoaded() {
        if (SessionManager.getInstance().getCurrentBeneficiary() != null) {
            refreshFragments();
        }
    }

    /**
     * Finds the home and refunds pages by the tag used for pager fragments and calls their
     * onResume directly so they load again, then returns to the home tab, which also clears the
     * back stack.
     */
    public void refreshFragments() {
        // Update Dashboard and Refund List Fragments if visible, or activate them to fetch data
        Fragment fragment0 = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        Fragment fragment1 = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        if (fragment0 instanceof DashboardFragment) {
            fragment0.onResume();
        }
        if (fragment1 instanceof RefundListFragment) {
            fragment1.onResume();
        }

        selectTab(0);
    }

    /**
     * Does nothing here; a subclass can override it to react to a new contract.
     */
    public void onContractChanged(Contract newContract) {
        // Default Behaviour is no specific Change
    }

    /**
     * Returns the subtitle view, which in this layout is the FAQ search field.
     */
    public CustomFontTextView getFaqSearchView() {
        return subtitleView;
    }

    public void setFaqSearchVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the field takes no room in the toolbar when hidden.
        subtitleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public CustomFontTextView getTpCardSendView() {
        return tpCardSendView;
    }

    public void setTpCardSendVisible(boolean visible) {
        tpCardSendView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showHealthBook() {
        routeHealthContext(this);
    }

    @Override
    public void showAccount() {
        // Position 4 is the account tab, as in setTabIcons and trackTab.
        selectTab(4);
    }

    @Override
    public void logout() {
        setLoading(true);
        HennerNetApiClient.getInstance(this).logout(new ApiCallback<String>() {

            @Override
            public void onSuccess(String response, String message) {
                if (AccessController.getContext() != null) {
                    if (!(((BaseApplication) getApplication()).getCurrentActivity() instanceof AbstractAuthentActivity)) {
                        Analytics.trackEvent(getApplicationContext(), Screen.Authent.getLabel(), EventAction.ValidateSuccess.getLabel(), "Déconnexion");
                        resetContent(0, null);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (AccessController.getContext() != null) {
                    Analytics.trackEvent(getApplicationContext(), Screen.Authent.getLabel(), EventAction.ValidateFail.getLabel(), "Déconnexion");
                    Toast.makeText(MainActivityBase.this, errorMessage, Toast.LENGTH_LONG).show();
                    setLoading(false);
                }
            }
        });
    }

    @Override
    public void showHennerPass() {
        throw new IllegalStateException("displayHennerPass() not implemented");
    }

    /**
     * Sends the current beneficiary's name, email, title code, ID and birth date, plus the
     * session's client, policy, country and language, to the tracking controller. A beneficiary
     * must already be selected, which is why onCreate calls it right after setBeneficiaryId.
     */
    private void updateAnalyticsUser() {
        SessionManager sessionManager = SessionManager.getInstance();
        Beneficiary beneficiary = sessionManager.getCurrentBeneficiary();
        pushManager.updateUser(beneficiary.getPrenom(), beneficiary.getNom(), beneficiary.getEmail(), beneficiary.getCodeCivilite(), beneficiary.getIdentifiant(),
                beneficiary.getDateNaissance().toDate(), sessionManager.getClientName(), sessionManager.getPolicyNumber(), sessionManager.getCountryCode(), sessionManager.getLanguageCode());
    }

    /**
     * With health authorized and no health IDs stored, the health profile edit screen opens with
     * true; with IDs stored nothing opens; without authorization the health terms screen is shown.
     */
    private void checkHealthState() {
        AppPreferences.init(this, null);
        if (AppPreferences.isHealthAuthorized()) {
            if (AppPreferences.isHealthAuthorized() && AppPreferences.getHealthIds().isEmpty()) {
                setToolbarMode(true);
                showHealthProfileEdit(true);
            } else if (AppPreferences.getHealthIds().isEmpty()) {
                setToolbarMode(true);
                showHealthProfileEdit(AppPreferences.getHealthIds().isEmpty());
            }
        } else {
            showHealthCGU();
        }
    }

    /**
     * Does nothing when the layout has no pager container. Otherwise it binds the adapter and
     * listener, links the tab bar and sets its icons, then shows the tabs.
     */
    protected void setupViewPager() {

        LinearLayout llFragmentPager = findViewById(R.id.ll_fragment_pager);

        if (llFragmentPager != null) {
            viewPager = llFragmentPager.findViewById(R.id.viewpager);
            if (pagerAdapter == null) {
                pagerAdapter = createPagerAdapter();
            }
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(this);

            // The offscreen limit of count minus one keeps every page attached; with five tabs it
            // is four, so refreshFragments and getCurrentFragment can find any page by tag.
            viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);

            TabLayout tabLayout = llFragmentPager.findViewById(R.id.sliding_tabs);
            tabLayout.setupWithViewPager(viewPager);

            setTabIcons(tabLayout);
            tabLayout.setVisibility(View.VISIBLE);
            // Applies the status bar padding to the tab bar.
            applyStatusBarPadding(R.id.sliding_tabs);
            llFragmentPager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setToolbarMode(boolean toolbarModeEnable) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            if (toolbarModeEnable) {

                ab.show();
                loading = true;
                // The title listener is set again each time the toolbar is shown, so a tap on the
                // title stays a back press.
                titleView.setOnClickListener((view) -> onBackPressed());

            } else {
                ab.hide();
                loading = false;
            }
        }
        setTabsVisible(!toolbarModeEnable);
    }

    @Override
    public void showActionBar(boolean isVisible) {
        setToolbarMode(isVisible);
    }

    @Override
    public void setToolbarLabelText(int stringRes) {
        setTitleResource(stringRes);
    }

    /**
     * Looks the pager and tab bar up again by ID rather than using the field, so it works even
     * when setupViewPager found no container.
     */
    private void setTabsVisible(boolean visible) {
        ViewPager viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.sliding_tabs);

        if (viewPager != null) {
            viewPager.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (tabLayout != null) {
            tabLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        Fragment currentFragment = getCurrentFragment();

        // Use Visibility state to detect switching tabs
        if (currentFragment instanceof RefundListFragment) {
            currentFragment.onResume();
        }
    }

    /**
     * Icons follow tab positions: 1 refunds, 2 network, 3 health, 4 account; position 0 and any
     * position past 4 get the home icon.
     */
    private void setTabIcons(TabLayout tabLayout) {

        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            int drawableResId;
            switch (i) {
                case 1:
                    drawableResId = R.drawable.ic_remboursement;
                    break;
                case 2:
                    drawableResId = R.drawable.ic_reseau;
                    break;
                case 3:
                    drawableResId = R.drawable.ic_sante;
                    break;
                case 4:
                    drawableResId = R.drawable.ic_compte;
                    break;
                default:
                    drawableResId = R.drawable.ic_home;
                    break;
            }

            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // getTabAt returns null for an index with no tab, which is skipped.
            if (tab != null)
                tab.setIcon(drawableResId);
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Asks "fragmentUpdater" receivers to refresh the pages at positions 4 and 0.
     */
    public void sendRefreshBroadcast() {
        Intent intent = new Intent("fragmentUpdater");
        intent.putExtra("fragmentNo", new int[] {4, 0});
        sendBroadcast(intent);
    }

    /**
     * Back handling while the health hub page is current. The name of the bottom back stack entry
     * (index 0) picks the case, so at least one entry must exist.
     */
    private void handleBackStack(FragmentManager fragmentManager) {
        AppPreferences.init(this, null);
        // Health terms at the bottom: everything is popped and the tabs come back; if health is
        // now authorized checkHealthState may open the profile edit screen, otherwise the pager
        // moves to the health tab 3.
        if (fragmentManager.getBackStackEntryAt(0).getName() != null && fragmentManager.getBackStackEntryAt(0).getName().equals("healthCGUTag")) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            setToolbarMode(false);
            if (AppPreferences.isHealthAuthorized()) {
                checkHealthState();
            } else {
                viewPager.setCurrentItem(3);
            }
        } else if (fragmentManager.getBackStackEntryAt(0).getName() != null && (fragmentManager.getBackStackEntryAt(0).getName().equals("newsCGUFragment") || fragmentManager.getBackStackEntryAt(0).getName().equals("quizzCGUFragment"))) {
            // With the news or quiz terms at the bottom, a stack of one or two entries is cleared
            // back to the tabs, while a deeper stack goes to the parent class's back handling.
            if (fragmentManager.getBackStackEntryCount() == 1 || fragmentManager.getBackStackEntryCount() == 2) {
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                setToolbarMode(false);
            } else {
                super.onBackPressed();
            }
        } else if (fragmentManager.getBackStackEntryAt(0).getName() != null && fragmentManager.getBackStackEntryAt(0).getName().equals("healthProfileEditFragment")) {
            // Profile edit at the bottom: everything is popped, and the pager moves to the health
            // tab when no health IDs are stored yet.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            setToolbarMode(false);
            if (AppPreferences.getHealthIds().isEmpty())
                viewPager.setCurrentItem(3);
        } else if (fragmentManager.getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            setToolbarMode(false);
        }
    }

    /**
     * Returns null when there is no pager, or when the page at the current position has not been
     * created yet.
     */
    private Fragment getCurrentFragment() {

        if (viewPager == null)
            return null;

        // Pager fragments are looked up by "android:switcher:", the pager ID and the page
        // position.
        String tag = "android:switcher:" + R.id.viewpager + ":" + viewPager.getCurrentItem();

        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Runs for a back press while the toolbar is shown. Back stack entries are read by name, at
     * the bottom (index 0) or at the top (count minus one).
     */
    protected void handleBack() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment currentFragment = getCurrentFragment();

        // Refresh RefundList after viewing Refund Detail or Dashboard
        if (currentFragment instanceof RefundListFragment || currentFragment instanceof DashboardFragment) {
            currentFragment.onResume();
        }

        // The health hub page has its own rules in handleBackStack.
        if (viewPager != null && pagerAdapter.getItem(viewPager.getCurrentItem()) instanceof HealthHubTabsFragment) {
            handleBackStack(fragmentManager);
        } else {
            // The user-bound preferences are reopened only when a user ID is present.
            if (org.apache.commons.lang3.StringUtils.isNotBlank(SessionManager.getInstance().getUserId())) {
                AppPreferences.init(this, getPackageName() + SessionManager.getInstance().getUserId());
            }

            // Go back if possible from NetworkCare or HealthBook
            if (fragmentManager.getBackStackEntryCount() > 1) {
                // Health terms at the bottom: selectTab with the current position clears the whole
                // stack and shows the tabs again on the same page.
                if (viewPager != null && "healthCGUTag".equals(fragmentManager.getBackStackEntryAt(0).getName())) {
                    selectTab(viewPager.getCurrentItem());
                }
                // get back to news or quiz if on more than 1 fragment
                else if (viewPager != null && fragmentManager.getBackStackEntryCount() == 2 &&
                        ("newsCGUFragment".equals(fragmentManager.getBackStackEntryAt(0).getName())
                                || "quizzCGUFragment".equals(fragmentManager.getBackStackEntryAt(0).getName()))) {
                    selectTab(viewPager.getCurrentItem());
                } else if ("networkCareMapFragment".equals(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName()) || "networkCareListFragment".equals(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName())) {
                    // Switch back to Categories Fragment
                    fragmentManager.popBackStackImmediate("networkCareCategoriesFragment", 0);
                } else {
                    // An attachment on top is popped only when its fragment's canGoBack returns
                    // true; otherwise the press does nothing here. The keyboard is hidden before
                    // the pop.
                    if ("AttachmentFragment".equals(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName())) {
                        if (((AttachmentFragment2) fragmentManager.findFragmentByTag("AttachmentFragment")).canGoBack()) {
                            hideKeyboard();
                            fragmentManager.popBackStackImmediate();
                        }

                    } else {
                        fragmentManager.popBackStackImmediate();
                    }
                }
            }
            // Otherwise go back to beneficiary selection or quit the app
            else if (fragmentManager.getBackStackEntryCount() == 1) {
                // With beneficiary selection as the only entry, back leaves: the activity
                // finishes, the session is cleared and the subclass's restart path runs; any other
                // single entry is popped back to the tabs.
                if (fragmentManager.getBackStackEntryAt(0).getName() != null && fragmentManager.getBackStackEntryAt(0).getName().equals("selectBeneficiaryFragment")) {
                    finish();
                    SessionManager.clearSession();
                    getPushMessageEventReceiver2();
                } else {
                    fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                // Both single-entry cases hide the toolbar, which shows the tabs again.
                setToolbarMode(false);
            } else {
                // With an empty back stack, a profile edit screen is named only if the earlier
                // checks failed. The lookup at count minus one is made only when an entry exists.
                if (fragmentManager.getBackStackEntryCount() > 0 && fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName() != null && fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName().equals("healthProfileEditFragment") && AppPreferences.getHealthIds().size() < 1) {
                    // popBackStack with ID 0 and flag 0 queues a pop down to the entry with ID 0
                    // and keeps that entry; unlike the calls above it does not wait.
                    fragmentManager.popBackStack(0,0);
                } else {
                    // All remaining cases go to the parent class's back handling.
                    super.onBackPressed();
                }
            }
        }
    }

    /**
     * Called at most once, from setupViewPager; the adapter's count sets the offscreen limit, and
     * the icons and tracking assume positions 0 to 4.
     */
    protected abstract TabsPagerAdapter createPagerAdapter();

    public BackHandler getBackHandler() {
        return backHandler;
    }

    /**
     * Called whenever the session is gone: from onResume without a user ID, from onSessionLost,
     * and after beneficiary selection is left with back.
     */
    protected abstract void getPushMessageEventReceiver2();

    @Override
    public void onBackPressed() {
        // loading is set by setToolbarMode, so it is true exactly while a screen is shown over the
        // tabs.
        if(loading) {
            handleBack();
        } else {
            moveToBackground();
        }
    }

    private void moveToBackground(){
        // true moves the whole task to the back, whatever activity is at its root; this activity
        // is not finished and the session stays in memory.
        moveTaskToBack(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(final int position) {
        if (position == 3) {
            AppPreferences.init(this, null);
            int[] value = new int[]{3};
            Intent intent = new Intent("fragmentUpdater");
            intent.putExtra("fragmentNo", value);
            sendBroadcast(intent);
        } else {
            AppPreferences.init(this, getPackageName() + SessionManager.getInstance().getUserId());
            if (position == 2 && AppPreferences.isNetworkFirstAccess()) {
                AppPreferences.setNetworkFirstAccess(false);
            }
        }
        trackTab(position);
    }

    /**
     * Maps positions to screen titles: 1 refunds, 2 network, 3 health home, 4 account; 0 and any
     * other position count as home. Each selection is logged as a screen view and as a tab bar
     * click.
     */
    private void trackTab(int position) {
        String screenName;
        switch (position) {
            case 4:
                screenName = ScreenTitle.Account.getLabel();
                break;
            case 1:
                screenName = ScreenTitle.Refunds.getLabel();
                break;
            case 2:
                screenName = ScreenTitle.NetworkCare.getLabel();
                break;
            case 3:
                screenName = ScreenTitle.HealthHome.getLabel();
                break;
            default:
                screenName = ScreenTitle.Home.getLabel();
                break;
        }
        Analytics.trackScreen(this, screenName);
        Analytics.trackEvent(this, Screen.TabBar.getLabel()
                , EventAction.Click.getLabel(), screenName);
    }

    @Override
    public void onAction() {
        SessionManager.clearCaches();
        finish();
        //show spinner on recreating activity
        getIntent().putExtra("reloadDataToCurrentLanguage", true);
        startActivity(getIntent());
    }

    @Override
    public void onDismiss() {
        ((BaseApplication) getApplication()).getDataStore().clear();
    }

    public void showAffiliateCertificate() {

        requestAffiliateCertificate();
    }

    /**
     * Chains two pickers: a contract, then a language. A null contract or one with a blank
     * external ID, or a null language, hides the overlay and stops; otherwise the overlay is shown
     * and the certificate is downloaded for that contract and language code.
     */
    private void requestAffiliateCertificate() {
        Analytics.trackScreen(this, ScreenTitle.AffiliateCertificate.getLabel());
        new ContractSelector() {
            @Override
            public void onContractSelected(Contract contract) {

                // Check invalid reselection
                if (contract == null || org.apache.commons.lang3.StringUtils.isBlank(contract.getExternalIdentifier())) {
                    setLoading(false);
                    return;
                }

                new LanguageSelector() {
                    @Override
                    public void onLanguageSelected(GenericKeyValueItem language) {
                        if (language == null) {
                            setLoading(false);
                        } else {
                            setLoading(true);
                            downloadAffiliateCertificate(contract.getExternalIdentifier(), language.getCode());
                        }
                    }
                }.show(getContext());

            }
        }.show(this);
    }

    /**
     * On success it tracks the request, hides the overlay and builds a PDF viewing intent from the
     * document's base64 content and file name; if no app can open a PDF, an error dialog is shown.
     * On error it only hides the overlay.
     */
    private void downloadAffiliateCertificate(String contractExternalRef, String languageCode) {

        AffiliateCertificateRequest request = new AffiliateCertificateRequest(contractExternalRef, languageCode);
        HennerNetApiClient.getInstance(this).getAffiliateCertificate(request, new ApiCallback<Document>() {
            @Override
            public void onSuccess(Document response, String message) {
                Analytics.trackEvent(getBaseContext(), Screen.AffiliateCertificate.getLabel(), EventAction.Send.getLabel(), "Demande Certificat");
                setLoading(false);
                Intent pdfIntent = FileUtils.getPdfIntentFromExternalStorage(MainActivityBase.this, response.getBase64Flux(), response.getFileName());
                try {
                    startActivity(pdfIntent);
                } catch (ActivityNotFoundException e) {
                    showErrorDialog(getString(R.string.error_no_pdf_app));
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                setLoading(false);
            }
        });
    }

    /* Forms */

    @Override
    public void showTeletransmission(String url) {
        // Opens the teletransmission form under the contract-management category title, with no
        // contract label and no earlier message (-1).
        showFormTest(url, null, -1L, DemandCategory.MANAGE_CONTRACT.getTitleResId(),
                R.string.form_enable_teletransmission);
    }

    /**
     * Gives the pager its home and refunds tabs, and takes the back press while a screen that the
     * navigator opened over the tabs is shown.
     */
    public class BackHandler implements FragmentProvider {

        @Override
        public Fragment getDefaultFragment() {
            return new DashboardFragment();
        }

        @Override
        public Fragment getHealthFragment() {
            return new RefundListFragment();
        }

        /**
         * @return true when the screen on top was opened by the navigator
         */
        public boolean canHandleBack(FragmentManager fragmentManager) {
            // An empty container gives null, and null fails the instanceof check, so false is
            // returned.
            return fragmentManager.findFragmentById(R.id.fragment) instanceof AppMvpFragment;
        }

        /**
         * Leaves the screen on top; the tabs come back when it was the last one.
         *
         * @return true, the back press is handled
         */
        public boolean onBackPressed() {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // With more than one entry only the top one is removed; otherwise the stack is emptied
            // and the toolbar is hidden.
            if (fragmentManager.getBackStackEntryCount() > 1) {
                fragmentManager.popBackStackImmediate();
            } else {
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                setToolbarMode(false);
            }
            return true;
        }
    }
}
